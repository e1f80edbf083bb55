/*
 * Runs the feedback screen: it styles the system bars, binds FeedbackViewModel through the shared
 * factory, and turns the view model's permission event into a photo picker. Tapping the empty slot
 * fires uiEvents.permissionEvent. The observer here checks storage and camera grants, shows a
 * notice first if either is missing, and then opens the album limited to the free slots. Picked
 * photos are appended to imageItems, the placeholder is moved back to the end and imageCount is
 * refreshed. A back press closes an open preview before it leaves the screen.
 */
package com.tallarex.szgt.ui.mine.feedback;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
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

import java.util.ArrayList;

import unnamed.AppViewModelFactory;
import unnamed.FeedbackBinding;
import unnamed.GlideEngine;
import unnamed.ScreenUtils;
import unnamed.StringUtils;

/**
 * FileName: FeedbackActivity.java
 * Description: 意见反馈
 */
public class FeedbackActivity extends BaseActivity<FeedbackBinding, FeedbackViewModel> {

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).navigationBarColor(R.color.gray_fdfdfd).navigationBarDarkIcon(true).init();
    }

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public void initViewObservable() {
        // The Boolean carried by the event is ignored; only the firing matters.
        viewModel.uiEvents.permissionEvent.observe(this, aBoolean -> {
            if (ContextCompat.checkSelfPermission(FeedbackActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(FeedbackActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                //打开相册
                openPhotoAlbum();
            } else {
                // With a permission missing, the dialog only informs: confirming still calls
                // openPhotoAlbum, and no permission is requested here.
                new XPopup.Builder(FeedbackActivity.this)
                        .maxWidth((int) (ScreenUtils.getScreenWidth(FeedbackActivity.this)*0.8))
                        .asConfirm(null, "反馈提交图片需要使用相机和存储功能进行拍摄或相册选择", null, "我知道了", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                openPhotoAlbum();
                            }
                        }, null, true).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A non-empty previewPath means the preview is showing, so back clears it instead of
        // finishing.
        if (StringUtils.isNull(viewModel.previewPath.get())) {
            super.onBackPressed();
        } else {
            //关闭预览
            viewModel.previewPath.set(null);
        }
    }

    private void openPhotoAlbum() {
        // Free slots are 3 minus the photos already chosen; the placeholder's null path is not
        // counted. With two photos picked, count is 1.
        int count = 3;
        for (FeedbackPhotoViewModel item : viewModel.imageItems) {
            if (!StringUtils.isNull(item.photo.get().path)) {
                count -= 1;
            }
        }
        EasyPhotos.createAlbum(this, true, false, GlideEngine.getInstance())
                .setFileProviderAuthority("com.tallarex.szgt.fileprovider")
                .setCount(count)
                .start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // New photos land after the placeholder, so it is removed and re-added to
                        // move it last. The count is set in between so the placeholder is not
                        // included.
                        if (photos != null && photos.size() > 0) {
                            for (Photo photo : photos) {
                                FeedbackPhotoViewModel item = new FeedbackPhotoViewModel(viewModel, photo);
                                viewModel.imageItems.add(item);
                            }
                            viewModel.removeEmptyImg();
                            viewModel.imageCount.set(viewModel.imageItems.size());
                            viewModel.addEmptyImg();
                        }
                    }

                    // addEmptyImg only appends when the last item holds a real photo, so calling
                    // it on cancel cannot add a second placeholder.
                    @Override
                    public void onCancel() {
                        //重新把没有图片的item添加进去
                        viewModel.addEmptyImg();
                    }
                });
    }

    @Override
    public FeedbackViewModel initViewModel() {
        return new ViewModelProvider(this, AppViewModelFactory.getInstance(getApplication())).get(FeedbackViewModel.class);
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_feedback;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }
}
