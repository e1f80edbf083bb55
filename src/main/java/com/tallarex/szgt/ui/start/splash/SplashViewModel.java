/*
 * Supplies SplashActivity with its login state and its user-driven events. On creation it starts a
 * token refresh if a token is stored, which moves enterStatus from -1 to 0 and then to 1 or 2 and
 * raises tokenEvent. It builds the privacy notice text with two clickable links. Its commands
 * close the screen, accept the notice (saving the choice and raising mainInitEvent) or decline it
 * (raising gifEndEvent). Each event is raised by flipping its Boolean, so every raise sets a new
 * value.
 */
package com.tallarex.szgt.ui.start.splash;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tallarex.mvvm.base.BaseViewModel;
import com.tallarex.mvvm.http.BaseResponse;
import com.tallarex.szgt.model.AppLoginModel;
import com.tallarex.szgt.request.RefreshTokenRequest;
import com.tallarex.szgt.ui.common.simpleweb.SimpleWebActivity;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import io.reactivex.disposables.Disposable;
import unnamed.Command;
import unnamed.EventLiveData;
import unnamed.RxSchedulers;
import unnamed.SpUtils;
import unnamed.UserSession;

/**
 * @description : 闪屏页
 */
public class SplashViewModel extends BaseViewModel<AppApiRepository> {

    public ObservableField<Boolean> privacyVisible = new ObservableField<>(false);
    public ObservableField<SpannableString> policyContent = new ObservableField<>();
    public ObservableField<String> skipText = new ObservableField<>();
    /**
     * Stays -1 when no token is stored, since no refresh starts; the activity treats -1 like 2 and
     * opens the login screen.
     */
    public int enterStatus = -1; //0：获取token，1：登录成功，2：登录失败
    public SplashEvents events = new SplashEvents();

    public SplashViewModel(@NonNull Application application, AppApiRepository repository) {
        super(application, repository);
        // Only a non-empty stored token triggers a refresh, and this runs once, when the view
        // model is first created.
        if (!TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            refreshToken();
        }
    }

    public static class SplashEvents {
        public EventLiveData<Boolean> mainInitEvent = new EventLiveData<>();
        public EventLiveData<Boolean> gifEndEvent = new EventLiveData<>();
        public EventLiveData<Boolean> tokenEvent = new EventLiveData<>();
    }

    public void initPolicyContent() {
        // The span offsets below are fixed character positions in this text, start inclusive and
        // end exclusive, so changing the text means recomputing them. The first link and first
        // color share the range 21 to 29; the second pair shares 30 to 36.
        SpannableString spannableString = new SpannableString("关于您个人信息的相关问题，您可以查看完整版《用户服务协议》及《隐私政策》。");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://h5.app.example:443/setting/userProtocol");
                bundle.putString("title", "用户服务协议");
                startActivity(SimpleWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default underline; the link color comes from the ForegroundColorSpan
                // set below.
                ds.setUnderlineText(false);
            }
        }, 21, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://h5.app.example:443/setting/secret");
                bundle.putString("title", "隐私政策");
                startActivity(SimpleWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 30, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3296FA")), 21, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3296FA")), 30, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Setting the field hands the finished text to whatever is bound to policyContent.
        policyContent.set(spannableString);
    }

    public void refreshToken() {
        RefreshTokenRequest params = new RefreshTokenRequest();
        // Registered through addSubscribe, which ties this request to the view model.
        addSubscribe(model.refreshToken(params)
                .compose(RxSchedulers.schedulersTransformer())
                .compose(RxSchedulers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Set at subscription, before any result arrives, so enter() waits on this
                        // request.
                        enterStatus = 0;
                    }
                })
                .subscribe(new Consumer<BaseResponse<AppLoginModel>>() {
                               @Override
                               public void accept(BaseResponse<AppLoginModel> baseResponse) throws Exception {
                                   // Success needs all three: code 0, a data object and a
                                   // non-empty access token. The token is stored as type and token
                                   // joined by a space, so type "Bearer" and token "abc" give
                                   // "Bearer abc". Any other response sets status 2.
                                   if (baseResponse.getCode() == 0 && baseResponse.getData() != null && !TextUtils.isEmpty(baseResponse.getData().getAccessToken())) {
                                       UserSession.getInstance().setToken(baseResponse.getData().getTokenType() + " " + baseResponse.getData().getAccessToken());
                                       enterStatus = 1;
                                   } else {
                                       enterStatus = 2;
                                   }
                                   // Raised in both outcomes, so the activity re-checks entry
                                   // whatever the result.
                                   events.tokenEvent.setValue(events.tokenEvent.getValue() == null || !events.tokenEvent.getValue());
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // A failed request is treated like a rejected token: status 2,
                                   // which leads to the login screen.
                                   enterStatus = 2;
                                   events.tokenEvent.setValue(events.tokenEvent.getValue() == null || !events.tokenEvent.getValue());
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {
                               }
                           }
                ));
    }

    public Command finishCommand = new Command<>(new ActionNoArg() {
        @Override
        public void call() {
            finish();
        }
    });

    public Command agreeCommand = new Command<>(new ActionNoArg() {
        @Override
        public void call() {
            privacyVisible.set(false);
            // Saved before the event is raised, so later launches skip the notice.
            SpUtils.getInstance().put("SP_HIDE_FIRST_PRIVACY", true);
            events.mainInitEvent.setValue(events.mainInitEvent.getValue() == null || !events.mainInitEvent.getValue());
        }
    });

    public Command disagreeCommand = new Command<>(new ActionNoArg() {
        @Override
        public void call() {
            // Declining does not save the flag, so the notice appears again on the next launch. It
            // only lets entry proceed past the animation gate.
            events.gifEndEvent.setValue(events.gifEndEvent.getValue() == null || !events.gifEndEvent.getValue());
        }
    });


}
