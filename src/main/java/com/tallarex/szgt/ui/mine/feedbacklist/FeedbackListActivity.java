/*
 * Hosts the feedback list screen by binding the activity_feedback_list layout to a
 * FeedbackListViewModel under the layout variable viewModel. Loading and paging happen in the view
 * model. The activity only watches its three one-shot events to stop the refresh layout's
 * pull-down and load-more animations, and to switch load-more on or off. Pressing back first
 * clears a selected image, and only leaves the screen when nothing is selected.
 */
package com.tallarex.szgt.ui.mine.feedbacklist;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;

import unnamed.AppViewModelFactory;
import unnamed.FeedbackListBindingBase;
import unnamed.StringUtils;

public class FeedbackListActivity extends BaseActivity<FeedbackListBindingBase, FeedbackListViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feedback_list;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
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
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        //关闭刷新动画
        viewModel.uiEvents.finishRefreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                binding.refreshLayout.finishRefresh();
            }
        });
        viewModel.uiEvents.finishLoadMoreEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                binding.refreshLayout.finishLoadMore();
            }
        });
        // The event's value only flips to force delivery, so the on/off state is read from
        // viewModel.canLoadMore rather than from the event data.
        viewModel.uiEvents.enableLoadMoreEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object data) {
                binding.refreshLayout.setEnableLoadMore(viewModel.canLoadMore);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With an image selected, back only resets selectedImageUrl to null. A second press, with
        // nothing selected, falls through to the normal back behaviour.
        if (StringUtils.isNull(viewModel.selectedImageUrl.get())) {
            super.onBackPressed();
        } else {
            viewModel.selectedImageUrl.set(null);
        }
    }

    @Override
    public FeedbackListViewModel initViewModel() {
        // Using this activity as the ViewModelProvider owner keeps the same view model, and its
        // loaded pages, across configuration changes.
        return new ViewModelProvider(this, AppViewModelFactory.getInstance(getApplication())).get(FeedbackListViewModel.class);
    }

}
