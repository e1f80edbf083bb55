/*
 * Toolbar view model for the app permission explanation page. On construction it hides the right
 * text, the right icon and the left finish control, and sets the title to the app permission
 * description.
 */
package com.tallarex.szgt.ui.mine.appper;

import android.app.Application;
import android.view.View;

import com.tallarex.szgt.ui.base.ToolbarViewModel;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import unnamed.Command;

public class AppPerViewModel extends ToolbarViewModel<AppApiRepository> {

    public AppPerViewModel(Application application, AppApiRepository apiRepository) {
        super(application, apiRepository);
        new Command<>(new ActionNoArg() {
            @Override
            public void call() {
                finish();
            }
        });
        initToolbar();
    }

    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("应用权限说明");
    }
}
