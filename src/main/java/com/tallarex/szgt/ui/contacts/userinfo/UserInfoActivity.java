/*
 * Shows one contact's details, taken from the serialized UserInfoModel in the intent extra "model"
 * and stored in the view model's observable field for the layout to bind. Two click handlers read
 * that field back: one copies the cellphone to the system clipboard and the other hands it to
 * IntentUtils to start a call. Both do nothing when the model is missing or the number is empty.
 */
package com.tallarex.szgt.ui.contacts.userinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.UserInfoModel;

import unnamed.AppViewModelFactory;
import unnamed.IntentUtils;
import unnamed.ToastUtil;
import unnamed.UserInfoBinding;

public class UserInfoActivity extends
        BaseActivity<UserInfoBinding, UserInfoViewModel> {

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_userinfo;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public UserInfoViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        // A factory is required because UserInfoViewModel only has a constructor taking the
        // Application and an AppApiRepository. The provider scoped to this activity keeps one
        // instance for it.
        return new ViewModelProvider(this, factory).get(UserInfoViewModel.class);
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //改变状态栏字体颜色为黑色,false 字体颜色为白色
                .navigationBarColor(R.color.ffffff)
                .navigationBarDarkIcon(true)
                .init();
        // getSerializableExtra returns null when the extra is absent, which leaves the field null,
        // so both click handlers check for null before reading the number.
        viewModel.userInfo.set((UserInfoModel) getIntent().getSerializableExtra("model"));
        //获取剪贴板管理器：
        final ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping "复制" (titleText) copies the cellphone to the clipboard. Nothing happens when
        // there is no model or the number is empty.
        binding.titleText.setOnClickListener(v -> {
            if (viewModel.userInfo.get() != null &&  ! TextUtils.isEmpty(viewModel.userInfo.get().getCellphone())) {
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText(null, viewModel.userInfo.get().getCellphone());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtil.showLong("已复制到剪切板");
            }
        });

        binding.shadowLayout.setOnClickListener(v -> {
            if (viewModel.userInfo.get() != null &&  ! TextUtils.isEmpty(viewModel.userInfo.get().getCellphone())) {
                IntentUtils.openPhoneCall(this, viewModel.userInfo.get().getCellphone());
            }
        });
    }
}
