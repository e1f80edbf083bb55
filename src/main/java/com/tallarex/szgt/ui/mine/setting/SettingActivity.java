/*
 * Runs the settings screen and does the work its view model asks for that needs an Activity
 * context. On start it puts "V" plus the installed version name into the title view and fills the
 * view model's cacheSize field. It observes two view model events. A clear-cache event frees
 * Glide's memory cache, deletes the app's cache directory and recomputes the size. A
 * version-update event opens an AppUpdaterPopup that can't be dismissed by back or by touching
 * outside it. The cache helpers share getCacheFiles, so the size shown always describes the same
 * directory that gets cleaned.
 */
package com.tallarex.szgt.ui.mine.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.dialog.AppUpdaterPopup;
import com.tallarex.szgt.model.VersionUpdateModel;

import java.io.File;

import unnamed.AppViewModelFactory;
import unnamed.CacheUtils;
import unnamed.ContextHolder;
import unnamed.SettingBindingBase;
import unnamed.ToastUtil;

public class SettingActivity extends BaseActivity<SettingBindingBase, SettingViewModel> {

    /**
     * 清除缓存
     */
    private void clearCache() {
        try {
            // Glide's clearMemory must be called on the main thread, so it is skipped when this
            // method runs on any other thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                //如果在主线程中调用
                Glide.get(this).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //清除缓存文件
        boolean isClean = CacheUtils.cleanCustomCacheDir(getCacheFiles());
        if (isClean) {
            ToastUtil.showShort("清除成功");
        }
        getCacheSizeAndRefresh();
    }

    private File[] getCacheFiles() {
        // Only the app's internal cache directory is returned, as a one-element array, which is
        // the form the CacheUtils methods take.
        return new File[]{new File(getCacheDir().getPath())};
    }

    /**
     * 获取缓存大小并刷新
     */
    private void getCacheSizeAndRefresh() {
        try {
            // On any exception the field falls back to "0KB", so the screen never keeps a stale
            // size after a failed read.
            viewModel.cacheSize.set(CacheUtils.getCacheSize(getCacheFiles()));
        } catch (Exception e) {
            viewModel.cacheSize.set("0KB");
            e.printStackTrace();
        }
    }

    private String getCurAppVersionName() {
        // Stays null if the package lookup fails, in which case null is what reaches the title
        // view.
        String versionName = null;
        PackageManager packageManager = ContextHolder.getContext().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(ContextHolder.getContext().getPackageName(), 0);
            StringBuilder stringBuilder = new StringBuilder();
            // For example, a versionName of 1.4.0 yields "V1.4.0".
            stringBuilder.append("V");
            stringBuilder.append(packageInfo.versionName);
            versionName = stringBuilder.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    @Override
    public void initData() {
        ImmersionBar.with(SettingActivity.this)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
        // The title view shows the installed version here, not a screen title.
        binding.titleView.setText(getCurAppVersionName());
        getCacheSizeAndRefresh();
    }

    @Override
    public void initParam() {
        super.initParam();

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public SettingViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(SettingViewModel.class);
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.clearCacheEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                // The Boolean is ignored; any new value means "clear now". The view model flips
                // the value on each click so every click posts a change.
                clearCache();
            }
        });

        viewModel.uiEvents.versionUpdateEvent.observe(this, new Observer<VersionUpdateModel>() {
            @Override
            public void onChanged(VersionUpdateModel versionUpdateModel) {
                // dismissOnBackPressed(false) and dismissOnTouchOutside(false) leave the popup's
                // own controls as the only way to close it.
                AppUpdaterPopup popup = new AppUpdaterPopup(SettingActivity.this, versionUpdateModel);
                new XPopup.Builder(SettingActivity.this)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(popup)
                        .show();
            }
        });
    }
}
