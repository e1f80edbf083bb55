/*
 * Lets the user pick one image, crop it and upload it as the new avatar. initData shows the
 * current avatar and wires the upload click. Each toggleEvent from the view model runs a
 * permission check. That check opens the album directly, or first shows an explanatory popup whose
 * confirm also opens it. A chosen photo goes into the clip view and sets photoSelected. Clicking
 * clipShadowLayout clips the image, compresses it and hands it to the view model's uploadFile.
 */
package com.tallarex.szgt.ui.mine.avatar;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AppViewModelFactory;
import unnamed.AvatarBindingBase;
import unnamed.BitmapUtils;
import unnamed.GlideEngine;
import unnamed.ImageUrlHelper;
import unnamed.ScreenUtils;
import unnamed.UserSession;

public class AvatarActivity extends BaseActivity<AvatarBindingBase, AvatarViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_avatar;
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
        //状态栏设置
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.mine_background)
            .navigationBarDarkIcon(true)
            .init();

        //头像赋值
        viewModel.avatarUrl.set(ImageUrlHelper.getIconUrl(UserSession.getInstance().getInfo().getAvatar()));

        //上传裁剪后的头像
        binding.clipShadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipped bitmap is compressed at quality 100 and sent as form field "file",
                // with filename file.png and type image/png. The rest of the flow continues in the
                // view model's uploadFile.
                byte[] file = BitmapUtils.compressImage(binding.clipViewLayout.clip(), 100);
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", "file.png", RequestBody.create(MediaType.parse("image/png"), file));
                viewModel.uploadFile(part);
            }
        });
    }

    @Override
    public AvatarViewModel initViewModel() {
        //创建ViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(AvatarViewModel.class);
    }

    @Override
    public void initViewObservable() {
        // The observer ignores the Boolean itself. Every posted value, true or false, means one
        // button click.
        viewModel.toggleEvent.value.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean item) {
                selectImageCheckPermission();
            }
        });
    }

    /**
     * check if the permission is granted
     */
    private void selectImageCheckPermission() {
        // From Android 13 (TIRAMISU) on, image reading uses READ_MEDIA_IMAGES; below it,
        // WRITE_EXTERNAL_STORAGE is checked. CAMERA is checked in both branches. If either
        // permission is missing, the popup is shown instead of opening the album.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openPhotoAlbum();
            } else {
                showPermissionPopup();
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                openPhotoAlbum();
            } else {
                showPermissionPopup();
            }
        }
    }

    private void openPhotoAlbum() {
        //打开相册选择图片
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
            .setFileProviderAuthority("com.tallarex.szgt.fileprovider")
            .complexSelector(true, 0, 1)
            .start(new SelectCallback() {
                @Override
                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                    // Only the first photo is used. A null or empty result leaves the clip view
                    // and photoSelected unchanged, and cancelling does nothing.
                    if (photos != null && photos.size() > 0) {
                        String realPath = photos.get(0).path;
                        Uri sourceUri = Uri.fromFile(new File(realPath));
                        binding.clipViewLayout.setImageSrc(sourceUri);
                        viewModel.photoSelected.set(true);
                    }
                }

                @Override
                public void onCancel() {
                }
            });
    }

    private void showPermissionPopup() {
        XPopup.Builder builder = new XPopup.Builder(this)
            .maxWidth((int) (ScreenUtils.getScreenWidth(this) * 0.8));
        // The content explains that changing the avatar needs the camera and storage. The only
        // button reads "Got it", and confirming opens the album.
        builder.asConfirm(null, "更改头像需要使用相机和存储功能进行拍摄或相册选择", null, "我知道了", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                openPhotoAlbum();
            }
        }, null, true).show();
    }

}
