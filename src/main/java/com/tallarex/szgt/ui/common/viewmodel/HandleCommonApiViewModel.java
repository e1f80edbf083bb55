/*
 * Provides two network actions that screens can trigger without a layout of their own. getAuthCode
 * fetches a code for an appId and opens WebviewActivity directly, building the URL the same way as
 * EnterH5Activity. pushMsgRead reports a pushed message as read. Neither action shows a dialog or
 * returns a result to the caller; failures are reported only through ResponseErrorHandler and
 * toasts.
 */
package com.tallarex.szgt.ui.common.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tallarex.mvvm.base.BaseViewModel;
import com.tallarex.mvvm.http.BaseResponse;
import com.tallarex.mvvm.http.ResponseThrowable;
import com.tallarex.szgt.model.AuthCodeModel;
import com.tallarex.szgt.request.AuthCodeRequest;
import com.tallarex.szgt.ui.common.webview.WebviewActivity;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppApiRepository;
import io.reactivex.disposables.Disposable;
import unnamed.Logger;
import unnamed.ResponseErrorHandler;
import unnamed.RxSchedulers;
import unnamed.ToastUtil;

public class HandleCommonApiViewModel extends BaseViewModel<AppApiRepository> {

    public HandleCommonApiViewModel(Application application, AppApiRepository repository) {
        super(application, repository);
    }

    /**
     * The caller supplies url, title and a Context, because the activity is started from here. The
     * NEW_TASK flag lets that context be something other than an Activity.
     */
    public void getAuthCode(Context context, String appId, String url, String title) {
        AuthCodeRequest request = new AuthCodeRequest();
        request.appId = appId;
        // The view model is registered through doOnSubscribe(this) and addSubscribe. The empty
        // subscribe consumer and the empty completion action below do nothing.
        addSubscribe(model.getAuthCode(request)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<AuthCodeModel>>() {
                    @Override
                    public void accept(BaseResponse<AuthCodeModel> response) throws Exception {
                        // A non-zero code is passed to the handler with true, and no navigation
                        // follows.
                        if (response.getCode() != 0) {
                            ResponseErrorHandler.responseFail(response, true);
                            return;
                        }
                        // If data is missing or its code is empty, nothing happens and the caller
                        // gets no signal.
                        if (response.getData() != null && !TextUtils.isEmpty(response.getData().getCode())) {
                            String accessUrl = "";
                            if(url.contains("zzsah-oacode-20231225")) {
                                accessUrl = url.replace("zzsah-oacode-20231225", response.getData().getCode());
                            }else {
                                if(url.contains("?")) {
                                    accessUrl = url + "&code=" + response.getData().getCode();
                                }else {
                                    accessUrl = url + "?code=" + response.getData().getCode();
                                }
                            }
                            Logger.d("accessUrl:"+accessUrl);
                            Intent intent = new Intent(context, WebviewActivity.class);
                            intent.putExtra("url", accessUrl);
                            if(!TextUtils.isEmpty(title)) {
                                intent.putExtra("title", title);
                            }
                            // NEW_TASK is needed when context is not an Activity. CLEAR_TOP clears
                            // any activities above an existing WebviewActivity in the target task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a ResponseThrowable gets a toast and the handler; other errors pass
                        // silently.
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

    /**
     * Sends a single-entry map {"id": id}. Even a null id is put in the map and sent.
     */
    public void pushMsgRead(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        addSubscribe(model.pushMsgRead(map)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> response) throws Exception {
                        // A successful body is ignored; only a non-zero code is passed to the
                        // handler.
                        if (response.getCode() != 0) {
                            ResponseErrorHandler.responseFail(response, true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // As with getAuthCode, only a ResponseThrowable is shown and handled.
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
