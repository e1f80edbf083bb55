/*
 * Runs the SMS login screen. On start it clears the stored token and user info, closes other
 * activities through the app manager, and runs SDK setup off the main thread when launched with
 * "mainInit". It then obtains a device id and requests the first image captcha. It reacts to
 * LoginViewModel events: a new captcha image is drawn, a sent SMS code starts the 60 second
 * countdown, and a login success hides the keyboard and finishes. A global layout listener infers
 * keyboard visibility to hide the phone panel and scroll to the code field, and focus listeners
 * force that scroll again.
 */
package com.tallarex.szgt.ui.login.login;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.szgt.BR;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.R;
import com.tallarex.szgt.view.CountDownTextView;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import unnamed.AppManagerProvider;
import unnamed.AppViewModelFactory;
import unnamed.KeyboardUtils;
import unnamed.LocationService;
import unnamed.LoginBinding;
import unnamed.Logger;
import unnamed.PushManager;
import unnamed.Task;
import unnamed.ThreadUtils;
import unnamed.ToastUtil;
import unnamed.UserSession;
import unnamed.AndroidSchedulers;

public class LoginActivity extends
        BaseActivity<LoginBinding, LoginViewModel> {

    /**
     * True while the layout listener last saw the keyboard up. It limits scrolling to the pass
     * where the keyboard first appears, instead of every layout pass while it stays open.
     */
    private boolean lastShowKeyboard = false;
    /**
     * Set by any focus change in the three inputs and cleared by the next layout pass that sees
     * the keyboard, so moving between fields triggers one more scroll.
     */
    private boolean focusChanged = false;

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public LoginViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(LoginViewModel.class);
    }

    @Override
    public void initViewObservable() {
        viewModel.events.captchaLoaded.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Glide.with(LoginActivity.this)
                        .load(viewModel.captchaImage)
                        .dontAnimate()
                        .into(binding.imageView);
            }
        });

        viewModel.events.smsCodeSent.observe(this,new Observer() {
            @Override
            public void onChanged(Object value) {
                // 60 with the interval unit set to seconds below gives a 60 second countdown,
                // during which the start and finish listeners keep the button disabled.
                binding.countDownView.startCountDown(60L);
            }
        });

        viewModel.events.loginSucceeded.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                KeyboardUtils.hide(LoginActivity.this);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f) //改变状态栏字体颜色为黑色,false 字体颜色为白色
                .navigationBarColor(R.color.ffffff)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .init();
        // Entering the login screen always logs out: the token becomes empty and the user info
        // null before any other setup.
        UserSession.getInstance().setToken("");
        UserSession.getInstance().setInfo(null);
        AppManagerProvider.getAppManager().finishOtherAllActivity(LoginActivity.class);
        // SDK setup runs only when the extra is true (it defaults to false), inside doInIOThread
        // so it stays off the main thread. The UI callback does nothing with the result.
        if(getIntent().getBooleanExtra("mainInit", false)){
            ThreadUtils.executeAsyncTask(new Task<String, Boolean>("") {
                @Override
                public Boolean doInIOThread(String inData) {
                    initX5();
                    initLBS();
                    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
                    PushManager.init(getApplicationContext());
                    PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
                    // 注册推送服务
                    mPushAgent.register(new UPushRegisterCallback() {
                        @Override
                        public void onSuccess(String deviceToken) {
                            Logger.d("push注册成功 deviceToken:" + deviceToken);
                            // The device token is stored on PushManager before setPushAlias is
                            // called. A failed registration is only logged and not retried here.
                            PushManager.deviceToken = deviceToken;
                            PushManager.setPushAlias();
                        }

                        @Override
                        public void onFailure(String code, String desc) {
                            Logger.d("push注册失败 code:" + code + ", desc:" + desc);
                        }
                    });

                    return true;
                }

                @Override
                public void doInUIThread(Boolean result) {

                }
            });

        }

        // The device id must be present before login, since enterLogin refuses to proceed while it
        // is empty.
        fetchDeviceId();
        viewModel.getImgCode();
        // LinkMovementMethod lets the clickable spans in the agreement text receive taps, and the
        // transparent highlight stops a coloured background from showing on the tapped span.
        binding.textTitle.setMovementMethod(LinkMovementMethod.getInstance());
        binding.textTitle.setText(viewModel.getAgreeContent());
        binding.textTitle.setHighlightColor(Color.TRANSPARENT);
        binding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){

            @Override
            public void onGlobalLayout() {
                Rect visibleFrame = new Rect();
                binding.scrollView.getWindowVisibleDisplayFrame(visibleFrame);
                int screenHeight = binding.scrollView.getRootView().getHeight();
                // The keyboard counts as shown when the strip below the visible frame exceeds 15%
                // of the root height. For a 2000 px root, a frame bottom of 1200 leaves 800 > 300
                // (shown), while a bottom of 1900 leaves 100 (hidden).
                int heightDifference = screenHeight - (visibleFrame.bottom);
                //大于屏幕高度15%，为键盘弹出状态
                boolean visible = heightDifference > screenHeight * 0.15;
                if(visible){
                    binding.layoutPhone.setVisibility(View.GONE);
                    // Scrolls unless the keyboard was already up on the previous pass and no field
                    // changed focus since. So it scrolls when the keyboard first opens or focus
                    // moves, but not on repeated layout passes.
                    boolean isScrollToEnd = false;
                    if(lastShowKeyboard && !focusChanged){
                        isScrollToEnd = false;
                    }else {
                        isScrollToEnd = true;
                    }
                    if(!lastShowKeyboard){
                        lastShowKeyboard = true;
                    }
                    if(focusChanged){
                        focusChanged = false;
                    }
                    if(isScrollToEnd){
                        // Posted with a 100 ms delay so the scroll runs after this layout pass, in
                        // which the phone panel was just hidden.
                        binding.scrollView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.scrollView.smoothScrollTo(0, binding.layoutCode.getBottom());
                            }
                        }, 100);
                    }
                }else {
                    binding.layoutPhone.setVisibility(View.VISIBLE);
                    lastShowKeyboard = false;
                }
            }
        });

        // hasFocus is ignored, so both gaining and losing focus set the flag.
        binding.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                focusChanged = true;
            }
        });

        binding.etCaptcha.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                focusChanged = true;
            }
        });

        binding.etSmsCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                focusChanged = true;
            }
        });

        binding.countDownView.setNormalText("获取验证码")
                .setCountDownText("重发(", "s)")
                .setCloseKeepCountDown(false)
                .setCountDownClickable(false)
                .setShowFormatTime(false)
                .setIntervalUnit(TimeUnit.SECONDS)
                .setOnCountDownStartListener(new CountDownTextView.OnCountDownStartListener() {
                    @Override
                    public void onStart() {
                        binding.countDownView.setEnabled(false);
                    }
                })
                .setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }
                })
                .setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {
                    @Override
                    public void onFinish() {
                        binding.countDownView.setEnabled(true);
                    }
                })
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order: agreement ticked, phone not empty, trimmed phone
                        // exactly 11 characters starting with "1", captcha not empty, and only
                        // then is the SMS code requested. An 11-digit number starting with 1
                        // passes even with surrounding spaces, while one starting with 2 fails.
                        if (viewModel.agreeChecked.get()) {
                            if (TextUtils.isEmpty(viewModel.phone.get())) {
                                ToastUtil.showShort("请输入您的手机号");
                                return;
                            }

                            if (viewModel.phone.get().trim().length() != 11 || ! viewModel.phone.get().trim().startsWith("1")) {
                                ToastUtil.showShort("请输入正确的手机号");
                                return;
                            }

                            if(TextUtils.isEmpty(viewModel.captcha.get())) {
                                ToastUtil.showShort("请输入图形验证码");
                                return;
                            }
                            viewModel.getSmsCodeCaptcha();

                        }else {
                            ToastUtil.showShort("请勾选同意协议");
                        }
                    }
                });
    }

    private void initX5(){
        // The TBS settings map is applied before initX5Environment, and downloading is allowed
        // without Wi-Fi. The init callbacks only log.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);


        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Logger.d("开启TBS===X5加速成功");
            }

            @Override
            public void onCoreInitFinished() {
                Logger.d("开启TBS===X5加速失败");

            }
        };

        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    private void initLBS(){
        LocationService.getInstance().init(getApplicationContext());
    }

    private void fetchDeviceId(){
        // An empty UMID starts a retry, and the retry calls this method again, so it keeps polling
        // once a second until a non-empty id arrives.
        viewModel.deviceId = UMConfigure.getUMIDString(this);
        if(TextUtils.isEmpty(viewModel.deviceId)){
            reGetDeviceId();
        }
    }

    // 设备号未取到时，1秒后在主线程重试
    private void reGetDeviceId(){
        // The timer subscription goes through the view model's addSubscribe, and fetchDeviceId
        // runs in doOnComplete after the timer's single emission.
        viewModel.addSubscribe(Observable.timer(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(this::fetchDeviceId)
                .subscribe());
    }
}
