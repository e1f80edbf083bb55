/*
 * Shows the third-party information sharing list screen. It inflates activity_infoshare and binds
 * it to an InfoShareViewModel through the viewModel variable. The status bar uses dark text and
 * the navigation bar uses white_smoke with dark icons. The view model comes from the app's
 * factory, with this activity as its owner.
 */
package com.tallarex.szgt.ui.mine.infoshare;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;

import unnamed.AppViewModelFactory;
import unnamed.InfoShareBaseBinding;

public class InfoShareActivity extends BaseActivity<InfoShareBaseBinding, InfoShareViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_infoshare;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }


    @Override
    public void initData() {
        // The navigation bar colour here is white_smoke, unlike the plain white set by the
        // feedback and personal info screens.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.white_smoke)
                .navigationBarDarkIcon(true)
                .init();

    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public InfoShareViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(InfoShareViewModel.class);
    }

}
