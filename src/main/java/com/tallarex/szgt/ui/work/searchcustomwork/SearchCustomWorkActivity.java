/*
 * Hosts the search screen for the services of one catalog. It reads the catalog code extra and,
 * when one is present, loads that catalog's services. When the keyboard's search or Enter key is
 * pressed, it runs the view model's in-memory keyword filter. The BaseActivity hooks below supply
 * the layout, the binding variable and the view model.
 */
package com.tallarex.szgt.ui.work.searchcustomwork;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;

import unnamed.AppViewModelFactory;
import unnamed.SearchCustomWorkBinding;

public class SearchCustomWorkActivity extends BaseActivity<SearchCustomWorkBinding, SearchCustomWorkViewModel> {
    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // The extra named "code" is stored as catalogId; without it nothing loads and the list
        // stays empty, so a search has nothing to filter.
        viewModel.catalogId = getIntent().getStringExtra("code");
        if (!TextUtils.isEmpty(viewModel.catalogId)){
            viewModel.getServiceById();
        }

        //绑定软键盘的搜索键
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // search filters the items already loaded; no request is made.
                viewModel.search();
                return true;
            }
            // Enter is handled on key down only, covering keyboards that send a key event instead
            // of the search action id.
            if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                viewModel.search();
                return true;
            }
            // Other editor actions fall through to the text field's default handling.
            return false;
        });
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public SearchCustomWorkViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(SearchCustomWorkViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_customwork_search;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
