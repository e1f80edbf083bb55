/*
 * Hosts the notice detail screen: it inflates activity_noticedetail, binds its view model under
 * BR.viewModel, and styles the status bar with dark icons and a white navigation bar. No data is
 * loaded and no intent extra is read here; the view model from the shared factory only supplies
 * the back command.
 */
package com.tallarex.szgt.ui.work.noticedetail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;

import unnamed.AppViewModelFactory;
import unnamed.NoticeDetailBinding;

public class NoticeDetailActivity extends BaseActivity<NoticeDetailBinding, NoticeDetailViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_noticedetail;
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
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public NoticeDetailViewModel initViewModel() {
        // Scoped to this activity through ViewModelProvider, so the same instance survives
        // configuration changes.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(NoticeDetailViewModel.class);
    }
}
