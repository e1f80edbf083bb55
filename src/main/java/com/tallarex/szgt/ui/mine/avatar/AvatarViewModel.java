/*
 * Backs the avatar change screen. It exposes the current avatar URL, a selection flag and a toggle
 * event that the activity watches to open the picker. Saving takes two requests in order.
 * uploadFile sends the image, and a success code with a non-empty returned path becomes an
 * UpdateUserInfoRequest. updateUserInfo then broadcasts MSG_REFRESH_USERINFO on RxBus and closes
 * the screen. Both requests use the shared scheduler and exception transformers and are registered
 * through addSubscribe.
 */
package com.tallarex.szgt.ui.mine.avatar;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.tallarex.mvvm.http.BaseResponse;
import com.tallarex.mvvm.http.ResponseThrowable;
import com.tallarex.szgt.model.UpFileModel;
import com.tallarex.szgt.request.UpdateUserInfoRequest;
import com.tallarex.szgt.ui.base.ToolbarViewModel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import okhttp3.MultipartBody;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import unnamed.Command;
import unnamed.EventLiveData;
import unnamed.ResponseErrorHandler;
import unnamed.RxBus;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;
import io.reactivex.disposables.Disposable;

public class AvatarViewModel extends ToolbarViewModel<AppApiRepository> {

    //用户头像地址
    public ObservableField<String> avatarUrl = new ObservableField<>();

    //检测图片是否选择
    public ObservableField<Boolean> photoSelected = new ObservableField<>(false);

    //图片选择按钮的点击事件
    public ToggleEvent toggleEvent = new ToggleEvent();

    //图片选择按钮的点击动作执行内容
    public Command toggleCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            // Null counts as false, so the first click posts true, the second false, and so on.
            // Only the posting matters to the activity, not the value.
            toggleEvent.value.setValue(toggleEvent.value.getValue() == null || !toggleEvent.value.getValue());
        }
    });

    public AvatarViewModel(Application application, AppApiRepository apiRepository) {
        super(application, apiRepository);
        initToolbar();
    }

    /**
     * A holder for the event LiveData, so the activity observes toggleEvent.value.
     */
    public static class ToggleEvent {
        public EventLiveData<Boolean> value = new EventLiveData<>();
    }

    public void initToolbar() {
        setRightTextVisible(View.GONE);
        setRightIconVisible(View.GONE);
        setLeftFinishVisible(View.GONE);
        setTitleText("更改头像");
    }

    /**
     * Sends only the fields set on the request, here the avatar path from uploadFile. A non-zero
     * code goes to the error handler and the screen stays open. Code 0 triggers the refresh
     * broadcast and then finish.
     */
    public void updateUserInfo(UpdateUserInfoRequest request) {
        addSubscribe(model.updateUserInfo(request)
            .compose(RxSchedulers.schedulersTransformer())
            .compose(RxSchedulers.exceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                    // The progress dialog opened here is dismissed on success, on error and on
                    // completion, so whichever ends the stream hides it.
                    showDialog();
                }
            })
            .subscribe(new Consumer<BaseResponse<Object>>() {
                @Override
                public void accept(BaseResponse<Object> response) throws Exception {
                    dismissDialog();
                    if (response.getCode() != 0) {
                        ResponseErrorHandler.responseFail(response, true);
                    } else {
                        // 更新成功
                        RxBus.getDefault().sendNoMsg("MSG_REFRESH_USERINFO");
                        finish();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    dismissDialog();
                    // Only ResponseThrowable errors produce a toast and reach the handler. Any
                    // other error just closes the dialog.
                    if (throwable instanceof ResponseThrowable) {
                        ToastUtil.showShort(((ResponseThrowable) throwable).message);
                        ResponseErrorHandler.responseThrowable(throwable);
                    }
                }
            }, new Action() {
                @Override
                public void run() throws Exception {
                    dismissDialog();
                }
            }));
    }

    /**
     * Unlike updateUserInfo, this shows no progress dialog of its own, so the dialog appears only
     * during the second request.
     */
    public void uploadFile(MultipartBody.Part part) {
        addSubscribe(model.uploadFile(part)
            .compose(RxSchedulers.schedulersTransformer())
            .compose(RxSchedulers.exceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
                }
            })
            .subscribe(new Consumer<BaseResponse<UpFileModel>>() {
                @Override
                public void accept(BaseResponse<UpFileModel> response) throws Exception {
                    if (response.getCode() != 0) {
                        ResponseErrorHandler.responseFail(response, true);
                    } else {
                        // If the code is 0 but the data is null or the path is empty, nothing else
                        // happens and the avatar is not updated.
                        if (response.getData() != null
                            && !TextUtils.isEmpty(response.getData().getPath())) {
                            //修改用户头像
                            UpdateUserInfoRequest request = new UpdateUserInfoRequest();
                            request.avatar = response.getData().getPath();
                            updateUserInfo(request);
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // As in updateUserInfo, only ResponseThrowable errors are shown to the user.
                    if (throwable instanceof ResponseThrowable) {
                        ToastUtil.showShort(((ResponseThrowable) throwable).message);
                        ResponseErrorHandler.responseThrowable(throwable);
                    }
                }
            }, new Action() {
                @Override
                public void run() throws Exception {

                }
            }));
    }
}
