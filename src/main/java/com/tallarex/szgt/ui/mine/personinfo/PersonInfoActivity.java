/*
 * Shows the personal information screen. BaseActivity is given its layout, the binding variable id
 * and a view model built through the shared AppViewModelFactory. initData styles the system bars
 * with dark status-bar text, a light gray navigation bar and dark navigation icons.
 */
package com.tallarex.szgt.ui.mine.personinfo;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.mvvm.base.BaseActivity;

import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import unnamed.AppViewModelFactory;
import unnamed.PersonInfoBinding;

public class PersonInfoActivity extends BaseActivity<PersonInfoBinding, PersonInfoViewModel> {
    @Override
    public void initData() {
        // The 0.2f is ImmersionBar's status-bar alpha, used when the device cannot draw dark
        // status-bar text.
        ImmersionBar.with(PersonInfoActivity.this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.gray_fdfdfd)
                .navigationBarDarkIcon(true)
                .init();
    }


    @Override
    public void initParam() {
        super.initParam();

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_personinfo;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public PersonInfoViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // The provider is scoped to this activity, so the same PersonInfoViewModel survives
        // configuration changes; the factory supplies the Application and repository constructor
        // arguments.
        return new ViewModelProvider(this, factory).get(PersonInfoViewModel.class);
    }
}
