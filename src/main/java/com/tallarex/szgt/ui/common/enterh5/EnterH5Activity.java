/*
 * Reads appId, appUrl and title from the launching intent, asks the view model for an auth code,
 * and once a code arrives opens WebviewActivity on appUrl rewritten to carry that code, then
 * closes itself. The fields must be set in initData before getAuthCode runs, because the request
 * reads appId from the view model field. If appId or appUrl is missing, the screen closes at once
 * and sends no request.
 */
package com.tallarex.szgt.ui.common.enterh5;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.ui.common.webview.WebviewActivity;

import unnamed.AppViewModelFactory;
import unnamed.EnterH5Binding;
import unnamed.Logger;

public class EnterH5Activity extends BaseActivity<EnterH5Binding,EnterH5ViewModel> {

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() to turn off the exit animation, so this short-lived screen
        // closes without animating.
        overridePendingTransition(0, 0);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

        viewModel.appId.set(getIntent().getStringExtra("appId"));
        viewModel.appUrl.set(getIntent().getStringExtra("appUrl"));
        viewModel.title.set(getIntent().getStringExtra("title"));
        // TextUtils.isEmpty counts both null and "" as empty, so an absent extra also closes the
        // screen, and the return keeps getAuthCode from running.
        if(TextUtils.isEmpty(viewModel.appId.get()) || TextUtils.isEmpty(viewModel.appUrl.get())) {
            finish();
            return;
        }

        viewModel.getAuthCode();
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {

        // Runs each time the view model publishes a non-empty code. appUrl is known to be
        // non-empty here because initData only requests a code after checking it.
        viewModel.codeEvent.liveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String code) {
                Logger.d("appUrl:"+viewModel.appUrl.get());
                String accessUrl = "";
                if(viewModel.appUrl.get().contains("zzsah-oacode-20231225")) {
                    accessUrl = viewModel.appUrl.get().replace("zzsah-oacode-20231225", code);
                }else {
                    if(viewModel.appUrl.get().contains("?")) {
                        accessUrl = viewModel.appUrl.get() + "&code=" + code;
                    }else {
                        accessUrl = viewModel.appUrl.get() + "?code=" + code;
                    }
                }
                Logger.d("accessUrl:"+accessUrl);
                Intent intent = new Intent(EnterH5Activity.this, WebviewActivity.class);
                intent.putExtra("url", accessUrl);
                if(!TextUtils.isEmpty(viewModel.title.get())) {
                    intent.putExtra("title", viewModel.title.get());
                }
                // With NEW_TASK and CLEAR_TOP, if a WebviewActivity already sits in the target
                // task, the activities above it are cleared. The finish() that follows removes
                // this screen, so Back never returns to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public EnterH5ViewModel initViewModel() {
        // Built through AppViewModelFactory so that the view model's two-argument constructor
        // receives the repository.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(EnterH5ViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_enterh5;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
