/*
 * Gives every view model two shared services. The first is a CompositeDisposable that collects
 * RxJava subscriptions and clears them when the view model is cleared; requests pass
 * doOnSubscribe(this), so accept adds each subscription as it starts. The second is a set of
 * one-shot events through which the view model asks its screen to show or hide the loading dialog,
 * open an activity, finish or go back. The two-argument constructor supplies the repository; the
 * one-argument one leaves it null.
 */
package com.tallarex.mvvm.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import unnamed.BaseRepository;
import unnamed.EventLiveData;
import unnamed.RxBus;

/**
 * The base of every screen's view model: holds the repository, collects the subscriptions of its
 * calls (it is itself the Consumer for doOnSubscribe(this)) and asks its screen for UI actions
 * through the events of {@link UIChangeLiveData}, which BaseActivity and BaseFragment carry out.
 */
public class BaseViewModel<M extends BaseRepository> extends AndroidViewModel implements Consumer<Disposable> {

    /**
     * Keys of the map carried by startActivityEvent; BaseActivity and BaseFragment read the values
     * back under the same keys.
     */
    public static final String CLASS = "CLASS";
    public static final String BUNDLE = "BUNDLE";

    /**
     * Null when the one-argument constructor is used, so subclasses that call the repository must
     * use the two-argument one.
     */
    protected M model;
    private final UIChangeLiveData uc = new UIChangeLiveData();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BaseViewModel(@NonNull Application application) {
        this(application, null);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    public void addSubscribe(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    @Override
    public void accept(Disposable disposable) {
        // Called by doOnSubscribe(this) as each request starts, so every request is disposed when
        // the view model is cleared.
        addSubscribe(disposable);
    }

    public void showDialog() {
        uc.showDialogEvent.call();
    }

    public void dismissDialog() {
        uc.dismissDialogEvent.call();
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // The class is always put; a null bundle leaves BUNDLE out, and the screen then reads null
        // for it.
        Map<String, Object> params = new HashMap<>();
        params.put(CLASS, clz);
        if (bundle != null) {
            params.put(BUNDLE, bundle);
        }
        uc.startActivityEvent.setValue(params);
    }

    public void finish() {
        uc.finishEvent.call();
    }

    public void onBackPressed() {
        uc.onBackPressedEvent.call();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every collected subscription but leaves the composite usable, so requests
        // still running no longer call back into a cleared view model.
        compositeDisposable.clear();
        // Drops RxBus registrations made with this view model as subscriber, such as
        // WorkViewModel's MSG_REFRESH_WORK.
        RxBus.getDefault().unregister(this);
    }

    /**
     * The UI actions a view model asks of its screen.
     */
    public static final class UIChangeLiveData {
        /**
         * The Void events carry no value; the fact that they fired is the whole message.
         */
        private final EventLiveData<Void> showDialogEvent = new EventLiveData<>();
        private final EventLiveData<Void> dismissDialogEvent = new EventLiveData<>();
        private final EventLiveData<Map<String, Object>> startActivityEvent = new EventLiveData<>();
        private final EventLiveData<Void> finishEvent = new EventLiveData<>();
        private final EventLiveData<Void> onBackPressedEvent = new EventLiveData<>();

        public EventLiveData<Void> getShowDialogEvent() {
            return showDialogEvent;
        }

        public EventLiveData<Void> getDismissDialogEvent() {
            return dismissDialogEvent;
        }

        public EventLiveData<Map<String, Object>> getStartActivityEvent() {
            return startActivityEvent;
        }

        public EventLiveData<Void> getFinishEvent() {
            return finishEvent;
        }

        public EventLiveData<Void> getOnBackPressedEvent() {
            return onBackPressedEvent;
        }
    }
}
