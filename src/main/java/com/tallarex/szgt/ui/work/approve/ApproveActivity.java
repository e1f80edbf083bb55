/*
 * Shows a refreshable list of alert messages for the WorkRemindModel passed in the launching
 * Intent. initData stores that model in the view model, shows its name as the title and starts the
 * first load. initViewObservable stops the refresh spinner each time the view model fires
 * refreshEvent.
 */
package com.tallarex.szgt.ui.work.approve;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.WorkRemindModel;

import unnamed.ActivityApproveBinding;
import unnamed.AppViewModelFactory;

public class ApproveActivity extends BaseActivity<ActivityApproveBinding, ApproveViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_approve;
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
        //沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        //禁用上拉加载更多
        binding.refreshLayout.setEnableLoadMore(false);
        //读取上个界面传过来的数据
        viewModel.remindModel = (WorkRemindModel) getIntent().getSerializableExtra("model");
        viewModel.title.set(viewModel.remindModel.getName());
        viewModel.jobAlertList();
    }

    @Override
    public void initViewObservable() {
        //监听刷新结束事件
        viewModel.uiEvents.refreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // jobAlertList fires this event on its success, error and completion paths, so the
                // spinner stops whatever the outcome.
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public ApproveViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        return new ViewModelProvider(this, AppViewModelFactory.getInstance(getApplication())).get(ApproveViewModel.class);
    }
}
