/*
 * Shows the app permission explanation screen. It binds the activity_appper layout to an
 * AppPerViewModel through BR.viewModel, then in initData sets dark status bar text, a white
 * navigation bar and dark navigation icons.
 */
package com.tallarex.szgt.ui.mine.appper;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;

import unnamed.AppPerBaseBinding;
import unnamed.AppViewModelFactory;

public class AppPerActivity extends BaseActivity<AppPerBaseBinding, AppPerViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_appper;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initData() {
        //状态栏设置
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init();
    }

    @Override
    public AppPerViewModel initViewModel() {
        //创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // ViewModelProvider scopes the instance to this activity, so the same view model is
        // returned after a configuration change. The factory supplies its constructor arguments.
        return new ViewModelProvider(this, factory).get(AppPerViewModel.class);
    }
}
