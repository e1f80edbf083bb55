/*
 * Sets up the toolbar for the personal information screen so that only a title shows, and does
 * this once, from the constructor.
 */
package com.tallarex.szgt.ui.mine.personinfo;

import android.app.Application;
import android.view.View;

import com.tallarex.szgt.ui.base.ToolbarViewModel;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import unnamed.Command;

public class PersonInfoViewModel extends ToolbarViewModel<AppApiRepository> {

    public PersonInfoViewModel(Application application, AppApiRepository apiRepository) {
        super(application, apiRepository);
        new Command(new ActionNoArg() {
            @Override
            public void call() {
                finish();
            }
        });
        initToolbar();
    }

    /**
     * Hides the right text, the right icon and the left finish button, so the toolbar shows
     * nothing but the title set below.
     */
    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("个人信息采集清单");
    }
}
