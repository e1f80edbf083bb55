/*
 * Backs the notice detail screen with a single back command that closes the page through the base
 * finish call.
 */
package com.tallarex.szgt.ui.work.noticedetail;

import android.app.Application;

import com.tallarex.mvvm.base.BaseViewModel;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import unnamed.Command;

public class NoticeDetailViewModel extends BaseViewModel<AppApiRepository> {

    public NoticeDetailViewModel(Application application, AppApiRepository apiRepository) {
        super(application, apiRepository);
    }

    //返回按钮
    public Command backCommand = new Command<>(new ActionNoArg() {
        @Override
        public void call() {
            finish();
        }
    });

}
