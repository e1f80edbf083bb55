/*
 * Loads the current user's info when the view model is created, and again whenever an RxBus
 * "MSG_REFRESH_USERINFO" message arrives. Each successful result is stored in UserSession and in
 * the userInfo field that the layout observes. finishCommand closes the screen and avatarCommand
 * opens AvatarActivity. Failed requests go to ResponseErrorHandler, and only a ResponseThrowable
 * also shows a toast. On any failure the previously loaded userInfo stays as it was.
 */
package com.tallarex.szgt.ui.mine.myinfo;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.tallarex.mvvm.base.BaseViewModel;
import com.tallarex.mvvm.http.BaseResponse;
import com.tallarex.mvvm.http.ResponseThrowable;
import com.tallarex.szgt.model.UserInfoModel;
import com.tallarex.szgt.ui.mine.avatar.AvatarActivity;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import java.util.HashMap;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import io.reactivex.disposables.Disposable;
import unnamed.Command;
import unnamed.ResponseErrorHandler;
import unnamed.RxBus;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;
import unnamed.UserSession;

public class MyInfoViewModel extends BaseViewModel<AppApiRepository> {
    /**
     * Null until the first successful response, and replaced as a whole on each reload so bound
     * views update.
     */
    public ObservableField<UserInfoModel> userInfo = new ObservableField<>();
    public Command finishCommand = new Command<>(new ActionNoArg() {
        @Override
        public void call() {
            finish();
        }
    });

    public Command avatarCommand = new Command<>(new ActionNoArg() {
        @Override
        public void call() {
            startActivity(AvatarActivity.class);
        }
    });

    public MyInfoViewModel(Application application, AppApiRepository repository) {
        super(application, repository);
        getUserInfo();

        // Lets other code ask for a reload by sending this message, without holding a reference to
        // this view model.
        RxBus.getDefault().register(this, "MSG_REFRESH_USERINFO", new ActionNoArg() {
            @Override
            public void call() {
                getUserInfo();
            }
        });
    }

    public void getUserInfo() {
        // The request is sent with an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        addSubscribe(model.getUserInfo(map)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<UserInfoModel>>() {
                               @Override
                               public void accept(BaseResponse<UserInfoModel> response) throws Exception {
                                   // A non-zero code is passed to ResponseErrorHandler with true,
                                   // and neither the session nor userInfo changes.
                                   if (response.getCode() != 0) {
                                       ResponseErrorHandler.responseFail(response, true);
                                       return;
                                   }
                                   // The session and the screen get the same data object, and null
                                   // data leaves both untouched.
                                   if (response.getData() != null) {
                                       UserSession.getInstance().setInfo(response.getData());
                                       userInfo.set(response.getData());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // Errors other than ResponseThrowable are ignored, with no
                                   // toast and no handler call.
                                   if (throwable instanceof ResponseThrowable) {
                                       ToastUtil.showShort(((ResponseThrowable) throwable).message);
                                       ResponseErrorHandler.responseThrowable(throwable);
                                   }
                               }
                           },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        }));
    }
}
