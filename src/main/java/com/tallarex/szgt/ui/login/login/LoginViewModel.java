/*
 * Holds the login form state and the three network calls behind it, starting with the phone last
 * used for a successful login. getImgCode pairs a fresh random captchaId with a captcha image
 * request and keeps the returned bytes. getSmsCodeCaptcha sends the typed captcha, that id and the
 * phone to request an SMS code. enterLogin validates the form and calls appLogin with the phone,
 * SMS code and device id, and a successful login saves the token and phone, then opens
 * MainActivity. Each request shows a progress dialog on subscribe and dismisses it on every
 * outcome, and results reach the activity through LoginUiEvents.
 */
package com.tallarex.szgt.ui.login.login;

import android.app.Application;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tallarex.mvvm.base.BaseViewModel;
import com.tallarex.mvvm.http.BaseResponse;
import com.tallarex.mvvm.http.ResponseThrowable;
import com.tallarex.szgt.model.AppLoginModel;
import com.tallarex.szgt.request.AppLoginRequest;
import com.tallarex.szgt.ui.common.simpleweb.SimpleWebActivity;
import com.tallarex.szgt.ui.main.MainActivity;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.ResponseBody;

import unnamed.ActionNoArg;
import unnamed.AppApiRepository;
import unnamed.Command;
import unnamed.EventLiveData;
import unnamed.ResponseErrorHandler;
import unnamed.RxSchedulers;
import unnamed.SpUtils;
import unnamed.ToastUtil;
import unnamed.UserSession;
import io.reactivex.disposables.Disposable;

public class LoginViewModel extends BaseViewModel<AppApiRepository> {

    /**
     * Initialised to false so the toggle and the agreement checks, which unbox get(), start from a
     * non-null value.
     */
    public ObservableField<Boolean> agreeChecked = new ObservableField<>(false);
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<String> captcha = new ObservableField<>();
    public ObservableField<String> smsCode = new ObservableField<>();
    /**
     * Raw bytes of the latest captcha image, replaced on each successful getImgCode and read by
     * the activity when captchaLoaded fires.
     */
    public byte[] captchaImage;
    /**
     * Filled by the activity from the UMID. While it is empty, enterLogin stops with a network
     * error toast.
     */
    public String deviceId = "";

    /**
     * Id sent with the latest captcha image request. getSmsCodeCaptcha sends the same id with the
     * typed text, so both refer to that image request.
     */
    private String captchaId;

    public LoginUiEvents events = new LoginUiEvents();

    public LoginViewModel(@NonNull Application application, AppApiRepository apiRepository) {
        super(application, apiRepository);
        // SP_LAST_PHONE is written only after a successful login, with the trimmed phone.
        phone.set(SpUtils.getInstance().getString("SP_LAST_PHONE"));
    }

    //刷新验证码的点击事件
    public Command refreshCaptchaCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            getImgCode();
        }
    });

    //登录的点击事件
    public Command loginCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            enterLogin();
        }
    });

    //勾选同意协议的点击事件
    public Command toggleAgreeCommand = new Command(new ActionNoArg() {
        @Override
        public void call() {
            agreeChecked.set(!agreeChecked.get());
        }
    });

    private void enterLogin() {
        // Order decides which toast shows: device id, agreement, phone presence, phone format,
        // then SMS code. The image captcha is neither checked nor sent here; it is only used when
        // requesting the SMS code.
        if(TextUtils.isEmpty(deviceId)){
            ToastUtil.showShort("网络异常，请稍后重试");
            return;
        }
        if (!agreeChecked.get()) {
            ToastUtil.showShort("请勾选同意协议");
            return;
        }

        if (TextUtils.isEmpty(phone.get())) {
            ToastUtil.showShort("请输入您的手机号");
        } else if (phone.get().trim().length() != 11 || ! phone.get().trim().startsWith("1")) {
            ToastUtil.showShort("请输入正确的手机号");
        } else if (TextUtils.isEmpty(smsCode.get())) {
            ToastUtil.showShort("请输入您的验证码");
        } else {
            AppLoginRequest request = new AppLoginRequest();
            request.type = 0;
            // The phone is trimmed but the SMS code is sent as typed, and the device id is the
            // UMID fetched by the activity.
            request.cellphone = phone.get().trim();
            request.smsCode = smsCode.get();
            request.device = deviceId;

            appLogin(request);
        }
    }

    //接口 - 登录
    public void appLogin(AppLoginRequest request) {
        addSubscribe(model.appLogin(request)
                .compose(RxSchedulers.schedulersTransformer())         //线程调度
                .compose(RxSchedulers.exceptionTransformer())          // 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog opens on subscription and is closed in the success, error and
                        // completion handlers, so it closes on whichever path ends the request.
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<AppLoginModel>>() {
                               @Override
                               public void accept(BaseResponse<AppLoginModel> response) throws Exception {
                                   dismissDialog();
                                   // Code 0 with data saves the phone and stores the token as
                                   // token type, a space, then access token (type T and token X
                                   // give "T X"). It then opens MainActivity and finishes this
                                   // screen. Code 0 with null data only closes the dialog.
                                   if (response.getCode() == 0) {
                                       if (response.getData() != null) {
                                           SpUtils.getInstance().put("SP_LAST_PHONE", phone.get().trim());

                                           UserSession.getInstance().setToken(response.getData().getTokenType() + " " + response.getData().getAccessToken());
                                           //进入主页
                                           startActivity(MainActivity.class);
                                           finish();
                                       }
                                   } else {
                                       // Every non-zero code clears the typed captcha and loads a
                                       // new image. 10001 toasts login failed, 10002 toasts
                                       // invalid code, and others go to ResponseErrorHandler.
                                       if(response.getCode() == 10001){
                                           ToastUtil.showLong("登录失败");
                                           captcha.set("");
                                           getImgCode();
                                       }else if(response.getCode() == 10002){
                                           ToastUtil.showLong("无效验证码");
                                           captcha.set("");
                                           getImgCode();
                                       }else {
                                           ResponseErrorHandler.responseFail(response, true);
                                           captcha.set("");
                                           getImgCode();
                                       }

                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   dismissDialog();
                                   // Only ResponseThrowable errors produce a toast and go to the
                                   // error handler; other throwables only close the dialog.
                                   if (throwable instanceof ResponseThrowable) {
                                       ToastUtil.showShort(((ResponseThrowable) throwable).message);
                                       ResponseErrorHandler.responseThrowable(throwable);
                                   }
                               }
                           }
                        , new Action() {
                            @Override
                            public void run() throws Exception {
                                dismissDialog();
                            }
                        }
                ));
    }

    public SpannableString getAgreeContent() {
        // Span offsets are character indexes into this text: 7 to 15 covers 《用户服务协议》, and 16 to 22
        // covers 《隐私政策》 up to the end. Changing the text means recomputing them.
        SpannableString spannableString = new SpannableString("我已阅读并同意《用户服务协议》及《隐私政策》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://h5.portal.example:443/setting/userProtocol");
                bundle.putString("title", "用户服务协议");
                // Each span opens SimpleWebActivity with the page url and title passed in the
                // bundle.
                startActivity(SimpleWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drawn in blue without an underline instead of the default link style.
                ds.setColor(Color.parseColor("#3296FA"));
                ds.setUnderlineText(false);
            }
        }, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://h5.portal.example:443/setting/secret");
                bundle.putString("title", "隐私政策");
                startActivity(SimpleWebActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3296FA"));
                ds.setUnderlineText(false);
            }
        }, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void getImgCode() {
        Map<String, Object> map = new HashMap<>();
        // A new random id replaces the previous one before the request is sent, so an SMS request
        // made after a refresh uses the new id.
        captchaId = UUID.randomUUID().toString();
        map.put("captchaId", captchaId);
        addSubscribe(model.getImgCode(map)
                .compose(RxSchedulers.schedulersTransformer())         //线程调度
                .compose(RxSchedulers.exceptionTransformer())          // 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<ResponseBody>() {
                               @Override
                               public void accept(ResponseBody response) throws Exception {
                                   dismissDialog();
                                   // bytes() reads the whole body into memory. The array must be
                                   // set before the event is posted so the observer loads the new
                                   // image.
                                   captchaImage = response.bytes();

                                   // Flips the stored Boolean instead of posting a fixed value:
                                   // null or false becomes true, and true becomes false. The
                                   // observer ignores the value itself.
                                   events.captchaLoaded.setValue((events.captchaLoaded.getValue() == null || ! events.captchaLoaded.getValue()));
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   dismissDialog();
                                   if (throwable instanceof ResponseThrowable) {
                                       ToastUtil.showShort(((ResponseThrowable) throwable).message);
                                       ResponseErrorHandler.responseThrowable(throwable);
                                   }
                               }
                           }
                        , new Action() {
                            @Override
                            public void run() throws Exception {
                                dismissDialog();
                            }
                        }
                ));
    }

    public void getSmsCodeCaptcha() {
        Map<String, Object> params = new HashMap<>();
        params.put("captcha", captcha.get());
        params.put("captchaId", captchaId);
        // Expects phone to be non-null, which the activity checks before calling this.
        params.put("cellphone", phone.get().trim());

        addSubscribe(model.getSmsCodeCaptcha(params)
                .compose(RxSchedulers.schedulersTransformer())         //线程调度
                .compose(RxSchedulers.exceptionTransformer())          // 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog();
                    }
                })
                .subscribe(new Consumer<BaseResponse<String>>() {
                               @Override
                               public void accept(BaseResponse<String> response) throws Exception {
                                   dismissDialog();
                                   // Code 0 flips smsCodeSent to start the countdown and shows any
                                   // non-empty data text. Other codes show only a non-empty msg
                                   // and, unlike a failed login, keep the current captcha.
                                   if (response.getCode() == 0) {
                                       events.smsCodeSent.setValue((events.smsCodeSent.getValue() == null || ! events.smsCodeSent.getValue()));
                                       if (! TextUtils.isEmpty(response.getData())) {
                                           ToastUtil.showShort(response.getData());
                                       }

                                   } else {
                                       if (! TextUtils.isEmpty(response.getMsg())) {
                                           ToastUtil.showShort(response.getMsg());
                                       }
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   dismissDialog();
                                   if (throwable instanceof ResponseThrowable) {
                                       ToastUtil.showShort(((ResponseThrowable) throwable).message);
                                       ResponseErrorHandler.responseThrowable(throwable);
                                   }
                               }
                           }
                        , new Action() {
                            @Override
                            public void run() throws Exception {
                                dismissDialog();
                            }
                        }
                ));
    }

    /**
     * Events the activity observes. Each of its observers ignores the Boolean value and acts only
     * on the change.
     */
    public static class LoginUiEvents {
        public EventLiveData<Boolean> captchaLoaded = new EventLiveData<>();
        public EventLiveData<Boolean> smsCodeSent = new EventLiveData<>();
        public EventLiveData<Boolean> loginSucceeded = new EventLiveData<>();
    }
}
