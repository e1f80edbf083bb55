/*
 * Shows the privacy menu screen, whose entries are driven by PrivacyViewModel commands.
 * BaseActivity receives the layout, the binding variable id and an activity-scoped view model made
 * by AppViewModelFactory. initData gives the system bars dark status-bar text, a white navigation
 * bar and dark navigation icons.
 */
package com.tallarex.szgt.ui.mine.pivacy;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.mvvm.base.BaseActivity;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import unnamed.AppViewModelFactory;
import unnamed.PrivacyBinding;

public class PrivacyActivity extends BaseActivity<PrivacyBinding, PrivacyViewModel> {
    @Override
    public void initData() {
        // statusBarDarkFont's second argument is the status-bar alpha used on devices that cannot
        // show dark status-bar text.
        ImmersionBar.with(PrivacyActivity.this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }


    @Override
    public void initParam() {
        super.initParam();

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public PrivacyViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // The factory supplies the Application and AppApiRepository that PrivacyViewModel's
        // constructor needs.
        return new ViewModelProvider(this, factory).get(PrivacyViewModel.class);
    }
}
