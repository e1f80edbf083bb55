/*
 * Runs the organization contacts screen and connects the view model's breadcrumb path, content
 * list and name search to the layout. initData loads the top organization level, turns off
 * pull-to-refresh and load-more, and starts a search from the keyboard's search action or the
 * Enter key. initViewObservable answers view model events by scrolling the breadcrumb list or
 * changing the load-more state. The back key climbs one level of the breadcrumb path and falls
 * through to the default only when one entry is left.
 */
package com.tallarex.szgt.ui.contacts.organiza;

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
import com.tallarex.szgt.bean.OrganizaNavigationBean;

import unnamed.AppViewModelFactory;
import unnamed.OrganizaBinding;

public class OrganizaActivity extends BaseActivity<OrganizaBinding, OrganizaViewModel> {
    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // A null code requests the top level, and the view model builds the root breadcrumb from
        // that response.
        viewModel.getOrgList(null);
        binding.refreshLayout.setEnableRefresh(false);
        // Load-more stays off until a search fires loadMoreEnabledEvent with hasMore true, which
        // happens only after a full page comes back.
        binding.refreshLayout.setEnableLoadMore(false);
        // Both branches reset to page 1 so the new search replaces the results instead of
        // appending to them. Returning true consumes the key.
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                viewModel.page=1;
                viewModel.userSearch();
                return true;
            } else if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                viewModel.page=1;
                viewModel.userSearch();
                return true;
            } else {
                return false;
            }
        });
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.scrollEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The Boolean only alternates so that each post differs. The row scrolled to is
                // the last breadcrumb, which is the current level.
                binding.navigationList.scrollToPosition(viewModel.navigationStack.size()-1);
            }
        });
        viewModel.uiEvents.finishLoadMoreEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishLoadMore();
            }
        });
        viewModel.uiEvents.loadMoreEnabledEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Reads hasMore instead of the event value, because the value only toggles.
                binding.refreshLayout.setEnableLoadMore(viewModel.hasMore);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK&&event.getAction()==KeyEvent.ACTION_DOWN){
            // With more than one breadcrumb, Back pops the current level, reselects its parent and
            // reloads the parent's content by the same rule as selectNavigation. With only the
            // root left, the default handling closes the screen.
            if (viewModel.navigationStack.size()>1){
                viewModel.navigationStack.remove(viewModel.navigationStack.size()-1);
                viewModel.navigationStack.get(viewModel.navigationStack.size()-1).selected.set(true);
                OrganizaNavigationBean bean = viewModel.navigationStack.get(viewModel.navigationStack.size() - 1).navigationBean.get();
                if (bean.isTypeHasChild()){
                    viewModel.getOrgList(bean.getCode());
                }else viewModel.getUserListByCode(bean.getCode());
                binding.navigationList.scrollToPosition(viewModel.navigationStack.size()-1);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public OrganizaViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(this.getApplication());
        // ViewModelProvider scopes the instance to this activity, so it survives configuration
        // changes.
        return new ViewModelProvider(this, factory).get(OrganizaViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_organiza;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
