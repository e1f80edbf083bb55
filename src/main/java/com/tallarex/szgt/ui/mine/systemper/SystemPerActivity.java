/*
 * Shows whether the app holds camera and storage permissions, and sends the user to the system
 * app-details settings page to change them. Both rows share one click handler, openSystemSetting.
 * The activity writes the results of hasPermission into the view model's two observable flags,
 * which the bound layout reads. The check runs in onResume rather than once at start, so a change
 * made in system settings shows up as soon as the user returns.
 */
package com.tallarex.szgt.ui.mine.systemper;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;

import unnamed.AppViewModelFactory;
import unnamed.SystemPerBinding;

/**
 * @description : 系统权限管理
 */
public class SystemPerActivity extends BaseActivity<SystemPerBinding, SystemPerViewModel> {

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_systemper;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.c_FFFFFF).navigationBarDarkIcon(true).init();
        // The camera and storage rows open the same settings page; the displayed state is
        // refreshed by onResume when the user comes back.
        binding.cameraLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSystemSetting();
            }
        });
        binding.storageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSystemSetting();
            }
        });
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is re-read on every resume. On Android 13 (TIRAMISU) and later, storage counts as
        // granted if any one of the three media-read permissions is held: images granted with
        // audio and video denied still gives true. Older versions check WRITE_EXTERNAL_STORAGE
        // alone.
        viewModel.cameraPermission.set(hasPermission(Manifest.permission.CAMERA));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModel.storagePermission.set(hasPermission(Manifest.permission.READ_MEDIA_IMAGES) || hasPermission(Manifest.permission.READ_MEDIA_AUDIO) || hasPermission(Manifest.permission.READ_MEDIA_VIDEO));
        } else {
            viewModel.storagePermission.set(hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        }
    }

    private boolean hasPermission(String permission) {
        // Only PERMISSION_GRANTED gives true; a denied result gives false.
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void openSystemSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI points the details screen at this app's own package, so the user
        // lands on its own settings page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    @Override
    public SystemPerViewModel initViewModel() {
        // The shared factory supplies the repository that the view model constructor needs.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(SystemPerViewModel.class);
    }
}
