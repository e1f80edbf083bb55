/*
 * Backs the ApplyForActivity layout. Its only addition to BaseViewModel is closeCommand, whose
 * action calls finish() to close the screen, and the repository is passed straight to the base
 * class.
 */
package com.tallarex.szgt.ui.work.applyfor;

import android.app.Application;

import androidx.annotation.NonNull;

import com.tallarex.mvvm.base.BaseViewModel;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import unnamed.Command;

public class ApplyForViewModel extends BaseViewModel<AppApiRepository> {


    public ApplyForViewModel(@NonNull Application application, AppApiRepository repository) {
        super(application, repository);
    }
    //关闭界面的命令
    public Command closeCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            finish();
        }
    });
}
