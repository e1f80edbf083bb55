/*
 * Exposes one event, startMainEvent, which GuideActivity observes to leave the guide, and
 * toggleCommand, which raises it.
 */
package com.tallarex.szgt.ui.start.guide;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tallarex.mvvm.base.BaseViewModel;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import unnamed.Command;
import unnamed.EventLiveData;

/**
 * @description : 引导页
 */
public class GuideViewModel extends BaseViewModel<AppApiRepository> {

    public GuideEvents events = new GuideEvents();

    public GuideViewModel(@NonNull Application application, AppApiRepository repository) {
        super(application, repository);
    }

    public static class GuideEvents {
        public EventLiveData<Boolean> startMainEvent = new EventLiveData<>();
    }

    public Command toggleCommand = new Command<>(new ActionNoArg() {
        @Override
        public void call() {
            // Flips the value on each raise: null becomes true, then false, then true, and so on.
            // Every raise therefore sets a value different from the previous one.
            events.startMainEvent.setValue(events.startMainEvent.getValue() == null || !events.startMainEvent.getValue());
        }
    });

}
