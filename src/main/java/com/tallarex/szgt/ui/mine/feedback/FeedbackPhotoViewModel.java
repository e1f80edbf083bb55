/*
 * Item model for one image slot; a slot whose photo path is null acts as the add button. Tapping
 * it fires the parent's permission event or shows the photo as the preview. Deleting removes the
 * slot, restores the placeholder and decrements the parent's image count.
 */
package com.tallarex.szgt.ui.mine.feedback;

import androidx.databinding.ObservableField;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import unnamed.Command;
import unnamed.ItemViewModel;
import unnamed.StringUtils;

/**
 * FileName: FeedbackPhotoViewModel.java
 * Description: 意见反馈上传图片
 */
public class FeedbackPhotoViewModel extends ItemViewModel<FeedbackViewModel> {

    //图片
    public ObservableField<Photo> photo = new ObservableField<>();

    public FeedbackPhotoViewModel(FeedbackViewModel viewModel, Photo data) {
        super(viewModel);
        photo.set(data);
    }

    //条目点击事件
    public Command clickCommand = new Command(() -> {
        if (StringUtils.isNull(photo.get().path)) {
            // Flips the value on each tap, starting from true when it is still null.
            parent.uiEvents.permissionEvent.setValue(parent.uiEvents.permissionEvent.getValue() == null || !parent.uiEvents.permissionEvent.getValue());
        } else {
            //打开预览
            parent.previewPath.set(photo.get().path);
        }
    });

    public Command deleteCommand = new Command(() -> {
        parent.imageItems.remove(this);
        parent.addEmptyImg();
        parent.imageCount.set(parent.imageCount.get()-1);
    });

}
