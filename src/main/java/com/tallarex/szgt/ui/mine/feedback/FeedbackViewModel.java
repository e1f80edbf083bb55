/*
 * Holds the feedback form state and drives submission: it loads the problem types, tracks the
 * chosen type, the text and its length, and up to three image slots plus one shared placeholder.
 * Submitting checks type and text, then compresses each chosen image. The images are uploaded one
 * at a time, each success starting the next through uploadIndex. The returned paths are joined
 * with commas and the feedback request is posted. The loading dialog shown at submit is dismissed
 * on the final response or when an upload ends with an error code, an error, or no path.
 * uploadIndex and uploadedUrls are shared across the upload chain and reset at its start and end.
 */
package com.tallarex.szgt.ui.mine.feedback;

import android.app.Application;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tallarex.mvvm.http.ResponseThrowable;
import com.tallarex.szgt.BR;
import com.tallarex.szgt.R;
import com.tallarex.szgt.request.InsertFeedBackRequest;
import com.tallarex.szgt.ui.base.ToolbarViewModel;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.AppApiRepository;
import unnamed.Command;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import io.reactivex.disposables.Disposable;
import unnamed.EventLiveData;
import unnamed.FeedbackTypeViewModel;
import unnamed.ImageUtils;
import unnamed.Logger;
import unnamed.ResponseErrorHandler;
import unnamed.RxBus;
import unnamed.RxSchedulers;
import unnamed.StringUtils;
import unnamed.ToastUtil;

/**
 * FileName: FeedbackViewModel.java
 * Description: 意见反馈
 */
public class FeedbackViewModel extends ToolbarViewModel<AppApiRepository> {

    //问题类型
    public ObservableList<FeedbackTypeViewModel> typeItems = new ObservableArrayList<>();
    public ItemBinding<FeedbackTypeViewModel> typeItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_feedback_type);
    //当前选中的问题类型
    public FeedbackTypeViewModel selectedType;
    //问题说明
    public ObservableField<String> content = new ObservableField<>();
    //问题说明字数
    public ObservableField<Integer> contentLength = new ObservableField<>(0);
    //上传的图片
    public ObservableList<FeedbackPhotoViewModel> imageItems = new ObservableArrayList<>();
    public ItemBinding<FeedbackPhotoViewModel> imageItemBinding = ItemBinding.of(BR.viewModel, R.layout.item_feedback_img);
    //上传照片的张数
    public ObservableField<Integer> imageCount = new ObservableField<>(0);
    //预览图片
    public ObservableField<String> previewPath = new ObservableField<>();
    //最大输入字数
    public int maxContentLength = 500;
    //图片上传列表
    public int uploadIndex = 0;
    /**
     * Server paths are collected in upload order, so the joined string follows the order of the
     * images in imageItems.
     */
    public List<String> uploadedUrls = new ArrayList<>();

    public FeedbackViewModel(Application application, AppApiRepository appApiRepository) {
        super(application, appApiRepository);
        initToolbar();
        getFeedbackType();
        //初始化一个没有图片的item
        Photo photo = new Photo(null, null, null, 0L, 0, 0, 0, 0L, 0L, null);
        emptyPhotoItem = new FeedbackPhotoViewModel(this, photo);
        // emptyPhotoItem must be assigned before this call, because addEmptyImg appends that
        // field.
        addEmptyImg();
    }

    //没有图片的item
    private FeedbackPhotoViewModel emptyPhotoItem;
    //添加没有图片的item
    public void addEmptyImg() {
        //如果已存在3个item不再添加
        if (imageItems.size() < 3) {
            // The placeholder is added only when the list is empty or ends with a real photo,
            // which keeps it single and last. For example, [A, B] becomes [A, B, empty], while [A,
            // B, C] stays as it is because size is 3.
            if (imageItems.size() == 0 || !StringUtils.isNull(imageItems.get(imageItems.size() - 1).photo.get().path)) {
                imageItems.add(emptyPhotoItem);
            }
        }
    }
    //删除没有图片的item
    public void removeEmptyImg() {
        // Checking with contains first makes this a no-op when the placeholder is already absent.
        if (emptyPhotoItem != null && imageItems.contains(emptyPhotoItem)) {
            imageItems.remove(emptyPhotoItem);
        }
    }

    /**
     * 获取反馈类型
     */
    public void getFeedbackType() {
        Map<String, Object> params = new HashMap<>();
        params.put("dictType", "FEEDBAKECO");
        addSubscribe(model.getFeedbackType(params)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(response -> {
                    // A non-zero code counts as failure and leaves the current types untouched.
                    if (response.getCode() != 0) {
                        ResponseErrorHandler.responseFail(response, true);
                        return;
                    }
                    // The list is cleared only after a successful response, so each load replaces
                    // the types rather than appending.
                    typeItems.clear();
                    if (response.getData() != null && response.getData().size() > 0) {
                        for (int i = 0; i < response.getData().size(); i++) {
                            FeedbackTypeViewModel item = new FeedbackTypeViewModel(FeedbackViewModel.this, response.getData().get(i));
                            typeItems.add(item);
                        }
                    }
                }, throwable -> {
                    // Only ResponseThrowable errors produce a toast and handling here.
                    if (throwable instanceof ResponseThrowable) {
                        ToastUtil.showShort(((ResponseThrowable) throwable).message);
                        ResponseErrorHandler.responseThrowable(throwable);
                    }
                }, () -> {
                }));
    }

    /**
     * 选择问题类型
     */
    public void selectType(FeedbackTypeViewModel viewModel) {
        // This unchecks the previous type so that only one stays checked. It does not set the new
        // item's flag; submitCommand also requires that flag to be true.
        if (selectedType != null && selectedType != viewModel) {
            selectedType.checked.set(false);
        }
        selectedType = viewModel;
    }

    /**
     * 初始化Toolbar
     */
    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("我要反馈");
    }

    /**
     * 提交按钮的点击事件
     */
    public Command submitCommand = new Command(() -> {
        // Tapping a type again can leave selectedType set but unchecked, and that case is rejected
        // here.
        if (selectedType == null || !selectedType.checked.get()) {
            ToastUtil.showShort("请正确选择问题类型");
        } else if (StringUtils.isNull(content.get())) {
            ToastUtil.showShort("请填写问题说明");
        } else {
            // The dialog stays open through the uploads and is closed in insertFeedBack, or when an
            // upload fails.
            showDialog();
            //检查是否有图片上传
            List<byte[]> list = new ArrayList<>();
            for (FeedbackPhotoViewModel item : imageItems) {
                if (!StringUtils.isNull(item.photo.get().path)) {
                    //压缩图片
                    byte[] bytes = ImageUtils.compressImage(ImageUtils.imageToBitmap(item.photo.get().path), 2048);
                    list.add(bytes);
                }
            }
            if (list.size() > 0) {
                // State is reset so a new submission starts at the first image with an empty path
                // list.
                uploadIndex = 0;
                uploadedUrls = new ArrayList<>();
                uploadFile(list);
            } else {
                // With no images, imgUrl is null and the request carries no image URL.
                insertFeedBack(null);
            }
        }
    });

    /**
     * 文件上传
     */
    public void uploadFile(List<byte[]> files) {
        // Each call uploads only files[uploadIndex]; the next upload starts only after this one
        // returns a path.
        byte[] bytes = files.get(uploadIndex);
        // Every image is sent as image/png named file.png, whatever its source format.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), bytes);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", "file.png", requestFile);
        addSubscribe(model.uploadFile(body)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(response -> {
                    if (response.getCode() != 0) {
                        dismissDialog();
                        ResponseErrorHandler.responseFail(response, true);
                        return;
                    }
                    if (response.getData() != null && !TextUtils.isEmpty(response.getData().getPath())) {
                        uploadedUrls.add(response.getData().getPath());
                        // After the last image, the paths are joined: a and b give "a,b," and
                        // setLength drops the trailing comma to give "a,b". The list has at least
                        // one entry here, so the trim cannot go negative.
                        if (files.size() - 1 == uploadIndex) {
                            StringBuilder sb = new StringBuilder("");
                            for (int i = 0; i < uploadedUrls.size(); i++) {
                                sb.append(uploadedUrls.get(i));
                                sb.append(",");
                            }
                            sb.setLength(sb.length() - 1);
                            insertFeedBack(sb.toString());
                            // Reset only after the request is handed off; insertFeedBack has
                            // already received the joined string.
                            uploadIndex = 0;
                            uploadedUrls.clear();
                        } else {
                            uploadIndex++;
                            //上传下一张
                            uploadFile(files);
                        }
                    } else {
                        // A response without a path ends the chain and closes the dialog without
                        // submitting.
                        dismissDialog();
                    }
                }, throwable -> {
                    if (throwable instanceof ResponseThrowable) {
                        ToastUtil.showShort(((ResponseThrowable) throwable).message);
                        ResponseErrorHandler.responseThrowable(throwable);
                        dismissDialog();
                    }
                }, () -> {
                }));
    }

    /**
     * 提交反馈
     */
    public void insertFeedBack(String imgUrl) {
        InsertFeedBackRequest request = new InsertFeedBackRequest();
        // selectedType is non-null here because submitCommand checks it before any call path
        // reaches this method.
        request.setType(selectedType.typeModel.get().getDictKey());
        request.setOpinionContent(content.get());
        if (!StringUtils.isNull(imgUrl)) {
            Logger.d("上传的图片URL" + imgUrl);
            request.setImageUrl(imgUrl);
        }

        addSubscribe(model.insertFeedBack(request)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(response -> {
                    // Dismissed before the code check, so a failed submission also closes the
                    // dialog.
                    dismissDialog();
                    if (response.getCode() != 0) {
                        ResponseErrorHandler.responseFail(response, true);
                        return;
                    }
                    ToastUtil.showLong("感谢您的支持，我们会尽快回复处理！");
                    // The refresh message is posted on the bus before this screen finishes.
                    RxBus.getDefault().sendNoMsg("MSG_REFRESH_FEEDBACK_LIST");
                    finish();
                }, throwable -> {
                    if (throwable instanceof ResponseThrowable) {
                        ToastUtil.showShort(((ResponseThrowable) throwable).message);
                        ResponseErrorHandler.responseThrowable(throwable);
                        dismissDialog();
                    }
                }, () -> {
                }));
    }

    /**
     * 问题说明输入监听
     */
    public TextWatcher contentWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Editing s here calls afterTextChanged again, so removing one trailing character at a
            // time repeats until the length is at most 500. A paste of 503 characters takes three
            // passes.
            if (s.length() > maxContentLength) {
                s.delete(s.length() - 1, s.length());
            }
            contentLength.set(s.length());
        }
    };

    /**
     * A single instance holds the one-shot UI events that FeedbackActivity observes.
     */
    public UiEvents uiEvents = new UiEvents();

    // 封装一个界面发生改变的观察者
    public static class UiEvents {
        public EventLiveData<Boolean> permissionEvent = new EventLiveData<>();
    }

}
