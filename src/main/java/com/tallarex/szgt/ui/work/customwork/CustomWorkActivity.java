/*
 * Shows the custom-work screen for one catalog, whose code arrives as the "code" intent extra and
 * is stored on the view model before the service list is requested. Later reloads happen on resume
 * only when the view model has counted refresh messages since the last load, so returning from
 * another screen refetches at most once.
 */
package com.tallarex.szgt.ui.work.customwork;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;

import unnamed.AppViewModelFactory;
import unnamed.CustomWorkBinding;

public class CustomWorkActivity extends BaseActivity<CustomWorkBinding, CustomWorkViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_customwork;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.color_white)
                .navigationBarDarkIcon(true)
                .init();
        viewModel.catalogCode = getIntent().getStringExtra("code");
        // An absent or empty code skips the first request, leaving both lists empty.
        if(!TextUtils.isEmpty(viewModel.catalogCode)) {
            viewModel.getServiceById();
        }
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void onResume() {
        super.onResume();
        // E.g. three refresh messages while away give refreshCount 3; it is reset to 0 first, then
        // a single reload runs.
        if(viewModel.refreshCount > 0) {
            viewModel.refreshCount = 0;
            viewModel.getServiceById();
        }
    }

    @Override
    public CustomWorkViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(CustomWorkViewModel.class);
    }
}
