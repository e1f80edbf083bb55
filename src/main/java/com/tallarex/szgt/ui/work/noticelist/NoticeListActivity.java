/*
 * Hosts the notice list screen. It styles the system bars, passes the appId extra to the view
 * model and loads the first page. A keyboard search or Enter press becomes a fresh page-1 query.
 * The view model owns the paging state and the list, so this activity only drives the refresh
 * layout: it stops its spinners and switches load-more on or off when the view model's UI events
 * fire. The BaseActivity hooks below supply the layout, the binding variable and a view model
 * built through AppViewModelFactory.
 */
package com.tallarex.szgt.ui.work.noticelist;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;

import unnamed.NoticeListBinding;
import unnamed.AppViewModelFactory;

public class NoticeListActivity extends BaseActivity<NoticeListBinding, NoticeListViewModel> {
    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

        // Load-more starts off and is switched on only by the loadMoreEnabled observer, once a
        // response returns a full page.
        binding.refreshLayout.setEnableLoadMore(false);
        // appId must be set before the first request because getMessageList sends it as a query
        // parameter; a missing extra leaves it null.
        viewModel.appId = getIntent().getStringExtra("appId");
        viewModel.getMessageList();
        //绑定软键盘的搜索键
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // Resetting page to 1 makes the response handler clear the list before adding
                // results, so a search replaces the list instead of appending to it.
                viewModel.page = 1;
                viewModel.getMessageList();
                viewModel.clearVisible.set(true);
                return true;
            }
            // Some keyboards report Enter as a key event rather than the search action id, and
            // event is null for plain action-id callbacks, so it is checked first. Only key down
            // is handled, so one press triggers one reload.
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                viewModel.page = 1;
                viewModel.getMessageList();
                viewModel.clearVisible.set(true);
                return true;
            }
            // Returning false leaves any other editor action to the text field's default handling.
            return false;
        });
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        //监听下拉刷新完成
        viewModel.uiChangeObservable.finishRefresh.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishRefresh();
            }
        });
        //监听上拉加载完成
        viewModel.uiChangeObservable.finishLoadMore.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishLoadMore();
            }
        });
        //加载更多标志
        viewModel.uiChangeObservable.loadMoreEnabled.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The event's value is ignored; the flag comes from hasMoreData, which the view
                // model sets before it emits.
                binding.refreshLayout.setEnableLoadMore(viewModel.hasMoreData);
            }
        });
    }

    @Override
    public NoticeListViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // ViewModelProvider scoped to this activity returns the same instance across configuration
        // changes, so paging state survives a rotation.
        return new ViewModelProvider(this, factory).get(NoticeListViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_noticelist;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
