/*
 * Runs the launch splash: it decides where the app goes next and holds there until an animation
 * gate and a login-state gate both open. initData handles early exits, captures a push payload and
 * a URL parameter, then shows the privacy notice or starts the GIF and countdown. The animation
 * gate opens when the GIF ends, the GIF fails, the countdown hits zero or the notice is declined.
 * The login gate is the view model's enterStatus, set by its token refresh. Every path calls
 * enter(), which acts once.
 */
package com.tallarex.szgt.ui.start.splash;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.tallarex.szgt.BR;
import com.umeng.message.PushAgent;
import com.tallarex.mvvm.base.BaseActivity;
import com.tallarex.szgt.R;
import com.tallarex.szgt.model.UMPushCustomModel;
import com.tallarex.szgt.ui.login.login.LoginActivity;
import com.tallarex.szgt.ui.main.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

import unnamed.AppViewModelFactory;
import unnamed.Logger;
import unnamed.SignatureChecker;
import unnamed.SpUtils;
import unnamed.SplashBinding;

/**
 * @description : 闪屏页
 */
public class SplashActivity extends BaseActivity<SplashBinding, SplashViewModel> {

    private UMPushCustomModel pushModel;
    private String urlScheme;
    private Timer timer;
    /**
     * Set only when the user accepts the privacy notice on this launch, then forwarded to the next
     * screen.
     */
    private boolean mainInit = false;
    /**
     * Seconds left on the skip countdown; each timer tick lowers it by one.
     */
    private int currentTime = 3;
    /**
     * Guards enter() so the next screen opens at most once, even though several callbacks call it.
     */
    private boolean alreadyEnter = false;
    /**
     * The animation gate; enter() does nothing until this is true.
     */
    private boolean animationDone = false;

    @Override
    public void initParam() {
        super.initParam();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.c_FFFFFF).navigationBarDarkIcon(true).init();
        // Called before the early exits, so it runs even for shortcut and duplicate launches.
        PushAgent.getInstance(this).onAppStart();
        // A shortcut launch goes straight to MainActivity with the shortcut value and skips every
        // other step. The timer is never created on this path.
        String shortCuts = getIntent().getStringExtra("shortCuts");
        if (!TextUtils.isEmpty(shortCuts)) {
            Bundle bundle = new Bundle();
            bundle.putString("shortCuts", shortCuts);
            startActivity(MainActivity.class, bundle);
            finish();
            return;
        }
        // If the app already has a task and the launcher sends a fresh MAIN/LAUNCHER intent, this
        // splash would sit on top of the existing screens, so it closes itself instead.
        if (!isTaskRoot()) {
            Intent mainIntent = getIntent();
            String action = mainIntent.getAction();
            if (mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                Logger.d("防止重复启动");
                finish();
                return;
            }
        }
        SignatureChecker signatureChecker = new SignatureChecker(this, "SHA1");
        if (!signatureChecker.check()) {
            Logger.e("签名不正确");
        }
        // Null when the launch did not come from a push; enter() forwards it only when present.
        pushModel = (UMPushCustomModel) getIntent().getSerializableExtra("pushModel");
        Uri uri = getIntent().getData();
        if (uri != null) {
            String query = uri.getQuery();
            if (!TextUtils.isEmpty(query)) {
                // Only a query beginning with "urlparam=" is used, and the value is everything
                // after those 9 characters: "urlparam=abc&x=1" gives "abc&x=1".
                if (query.startsWith("urlparam=")) {
                    urlScheme = query.substring(query.indexOf("urlparam=") + "urlparam=".length());
                    Logger.d(urlScheme + "");
                }
            }
        }

        // Created before either branch because loadGif schedules on it, whether it is called now
        // or after the notice is accepted.
        timer = new Timer();
        // Until the notice has been accepted once, the notice is shown and the GIF and countdown
        // wait for agreeCommand; after that they start at once.
        boolean hidePrivacy = SpUtils.getInstance().getBoolean("SP_HIDE_FIRST_PRIVACY");
        if (!hidePrivacy) {
            viewModel.initPolicyContent();
            // LinkMovementMethod makes the clickable spans respond to taps; the transparent color
            // hides the highlight drawn behind a tapped link.
            binding.policyText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.policyText.setHighlightColor(Color.TRANSPARENT);
            viewModel.privacyVisible.set(true);
        } else {
            loadGif();
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        viewModel.events.mainInitEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object t) {
                // Accepting the notice records mainInit for the next screen and only now starts
                // the animation and countdown.
                mainInit = true;
                loadGif();
            }
        });
        viewModel.events.gifEndEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object t) {
                // The decline path opens the animation gate without playing the GIF, so entry then
                // depends only on enterStatus.
                animationDone = true;
                enter();
            }
        });
        viewModel.events.tokenEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object t) {
                // The token result may arrive before or after the animation finishes; enter()
                // checks both gates either way.
                enter();
            }
        });
    }

    /**
     * Returns with no effect while any gate is closed: already entered, animation not done, or
     * enterStatus 0 (refresh running). Status 1 opens MainActivity. Status 2, or -1 when no
     * refresh was started, opens LoginActivity. Example: there is no saved token and the countdown
     * hits zero, so enterStatus is still -1 and LoginActivity opens.
     */
    private void enter() {
        if (alreadyEnter) {
            return;
        }
        if (!animationDone) {
            return;
        }
        if (viewModel.enterStatus == 0) {
            return;
        }
        // Set before anything else, so a later callback returns early instead of opening a second
        // screen.
        alreadyEnter = true;
        // Cancelling stops further countdown ticks from calling enter again after the handoff.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        Bundle bundle = new Bundle();
        if (mainInit) {
            bundle.putBoolean("mainInit", true);
        }
        if (pushModel != null) {
            bundle.putSerializable("pushModel", pushModel);
        }
        // Only a URL parameter starting with "http" is forwarded; other values are dropped.
        if (!TextUtils.isEmpty(urlScheme) && urlScheme.startsWith("http")) {
            bundle.putString("urlScheme", urlScheme);
        }
        if (viewModel.enterStatus == 1) {
            startActivity(MainActivity.class, bundle);
        } else {
            startActivity(LoginActivity.class, bundle);
        }
        finish();
    }

    /**
     * Must run at most once per activity, because countdownTask is a single TimerTask and
     * Timer.schedule rejects a task that is already scheduled. It also needs timer to be non-null,
     * so it must run before enter() or onDestroy clears it.
     */
    private void loadGif() {
        // The "跳过 nS" countdown runs while the animation shows, one tick a second.
        timer.schedule(countdownTask, 1000, 1000);
        Glide.with(this)
                .asGif()
                .load(R.drawable.splash_bg)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // A failed load counts as the animation finishing, so the launch is not
                        // stuck waiting for a GIF that never plays.
                        animationDone = true;
                        enter();
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // A single loop lets the animation reach its end, so onAnimationEnd fires
                        // and opens the gate.
                        resource.setLoopCount(1);
                        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationStart(Drawable drawable) {
                                super.onAnimationStart(drawable);
                            }

                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                super.onAnimationEnd(drawable);
                                animationDone = true;
                                enter();
                                // Unregistered after the first end, so this callback does not run
                                // again for the same drawable.
                                resource.unregisterAnimationCallback(this);
                            }
                        });
                        // Returning false lets Glide set the drawable into splashImage as usual.
                        return false;
                    }
                })
                .into(binding.splashImage);
    }

    /**
     * Runs on the timer's background thread and hops to the UI thread, because it touches
     * view-model fields and enter(). Trace from 3: after 1s it shows "跳过 2S", after 2s "跳过 1S",
     * and after 3s it reaches 0 and opens the gate. If enterStatus is still 0 then, ticks keep
     * going below zero and retry enter each second until it succeeds.
     */
    TimerTask countdownTask = new TimerTask() {
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    currentTime -= 1;
                    if (currentTime > 0) {
                        viewModel.skipText.set("跳过 " + currentTime + "S");
                    } else {
                        animationDone = true;
                        enter();
                    }
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticks once the activity is gone, so countdownTask no longer touches it.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public SplashViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(SplashViewModel.class);
    }

}
