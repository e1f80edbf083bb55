/*
 * Holds the contact shown on the user info screen in an observable field, which the activity fills
 * from its intent. It also offers a bindable command that finishes the screen.
 */
package com.tallarex.szgt.ui.contacts.userinfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tallarex.mvvm.base.BaseViewModel;
import com.tallarex.szgt.model.UserInfoModel;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import unnamed.Command;

public class UserInfoViewModel extends BaseViewModel<AppApiRepository> {


    public ObservableField<UserInfoModel> userInfo = new ObservableField<>();

    public UserInfoViewModel(@NonNull Application application, AppApiRepository apiRepository) {
        super(application, apiRepository);
    }

    public Command finishCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            finish();
        }
    });
}
