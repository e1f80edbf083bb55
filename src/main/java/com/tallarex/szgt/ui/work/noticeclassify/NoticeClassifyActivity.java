/*
 * Shows the notice category list; initData makes no request, so each onResume, including the
 * first, asks the view model to fetch the list anew. The screen styles its system bars and gets
 * its view model from the shared factory.
 */
package com.tallarex.szgt.ui.work.noticeclassify;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;

import unnamed.AppViewModelFactory;
import unnamed.NoticeClassifyBindingBase;

public class NoticeClassifyActivity extends BaseActivity<NoticeClassifyBindingBase, NoticeClassifyViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_noticeclassify;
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
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground; the diff-backed list then redraws only rows
        // whose app id or total changed.
        viewModel.getNoticeList();
    }

    @Override
    public NoticeClassifyViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(NoticeClassifyViewModel.class);
    }
}
