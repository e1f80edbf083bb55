/*
 * Sets up the toolbar for the third-party information sharing list: it sets the title and hides
 * the right text, the right icon and the left finish control.
 */
package com.tallarex.szgt.ui.mine.infoshare;

import android.app.Application;
import android.view.View;

import com.tallarex.szgt.ui.base.ToolbarViewModel;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import unnamed.Command;

public class InfoShareViewModel extends ToolbarViewModel<AppApiRepository> {

    public InfoShareViewModel(Application application, AppApiRepository repository) {
        super(application, repository);
        new Command<>(new ActionNoArg() {
            @Override
            public void call() {
                finish();
            }
        });
        // The toolbar is configured in the constructor, so the title is already set by the time
        // the bound layout first reads it.
        initToolbar();
    }

    /**
     * 初始化Toolbar
     */
    public void initToolbar() {
        //初始化标题
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("第三方信息共享清单");

    }

}
