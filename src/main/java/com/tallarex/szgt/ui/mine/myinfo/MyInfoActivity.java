/*
 * Hosts the personal info screen by binding the activity_myinfo layout to a MyInfoViewModel
 * through the viewModel variable. initData sets a dark-text status bar and a white navigation bar
 * with dark icons. The view model comes from the app factory with this activity as owner, so user
 * info loaded in its constructor survives configuration changes.
 */
package com.tallarex.szgt.ui.mine.myinfo;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;

import unnamed.AppViewModelFactory;
import unnamed.MyInfoBindingBase;

public class MyInfoActivity extends BaseActivity<MyInfoBindingBase, MyInfoViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_myinfo;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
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
    public MyInfoViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(MyInfoViewModel.class);
    }

}
