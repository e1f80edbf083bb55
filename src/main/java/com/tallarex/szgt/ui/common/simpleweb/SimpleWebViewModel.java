/*
 * Toolbar view model for the web screen. It hides the right-hand text and icon, starts with an
 * empty title, and exposes a loading flag plus an event for the left button.
 */
package com.tallarex.szgt.ui.common.simpleweb;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;

import com.tallarex.szgt.ui.base.ToolbarViewModel;

import unnamed.EventLiveData;

public class SimpleWebViewModel extends ToolbarViewModel {

    public static class ToggleEvent {
        public EventLiveData<Boolean> liveData = new EventLiveData<>();
    }

    public ToggleEvent toggleEvent = new ToggleEvent();

    public ObservableField<Boolean> loading = new ObservableField<>(false);

    public SimpleWebViewModel(Application application) {
        super(application);
        initToolbar();
    }

    @Override
    protected void onLeftClick() {
        // Flips the stored value on each click: null becomes true, and later clicks alternate. The
        // observer ignores the value itself.
        toggleEvent.liveData.setValue(toggleEvent.liveData.getValue() == null || !toggleEvent.liveData.getValue());
    }

    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setTitleText("");
    }

    public void setTitle(String title) {
        setTitleText(title);
    }
}
