/*
 * Drives the app screen by screen: each started intent becomes a Robolectric activity, the looper
 * runs five seconds of virtual time, the decor view is drawn into a PNG numbered by order, and
 * playUser may tap through it. nextStarted gives the next intent, and the loop ends when none
 * comes within its wait. StandInServer must be up and szgt.baseUrl set before the first activity,
 * so the app's client reaches it.
 */
package com.tallarex.szgt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import org.robolectric.RuntimeEnvironment;

import com.tallarex.szgt.server.StandInServer;
import com.tallarex.szgt.ui.login.login.LoginActivity;
import com.tallarex.szgt.ui.login.login.LoginViewModel;
import com.tallarex.szgt.ui.start.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.LoginBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The start, not a test: runs the app under Robolectric from the manifest's launcher against the
 * server stand-in, lets the main looper run, and writes a PNG of each screen that opens to
 * target/screens/. With -Dstart.phone=PHONE it also plays the user: agrees to the privacy terms and
 * logs in with the SMS code the stand-in sends. Run it with the commands in README.md.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server pick a free port; its base URL is read back below.
        StandInServer server = StandInServer.start(0);
        System.setProperty("szgt.baseUrl", server.getBaseUrl());
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // n numbers the screens from 1; a null intent from the launcher or from nextStarted ends
        // the loop.
        for (int n = 1; intent != null; n++, intent = nextStarted(app)) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // idleFor advances the looper's clock, so timers due within five seconds run before
            // the capture.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Example: the second screen, if it is LoginActivity, is saved as 2-LoginActivity.png.
            File png = new File(dir, n + "-" + screen.getSimpleName() + ".png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println(screen.getName() + " -> " + png);
            String phone = System.getProperty("start.phone");
            if (phone != null) {
                playUser(activity, phone, server);
            }
        }
        server.stop();
    }

    private static void playUser(Activity activity, String phone, StandInServer server) throws Exception {
        if (activity instanceof SplashActivity) {
            // The match is found even when hidden, so isShown guards the click.
            View agree = findText(activity.getWindow().getDecorView(), "同意");
            if (agree != null && agree.isShown()) {
                agree.performClick();
            }
        } else if (activity instanceof LoginActivity) {
            // The binding is looked up on the first child of the content view, where the layout's
            // root sits.
            LoginBinding binding = DataBindingUtil.findBinding(
                    ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
            ((ViewGroup) binding.textTitle.getParent()).getChildAt(0).performClick();
            binding.etPhone.setText(phone);
            // captchaId is private in LoginViewModel, so reflection reads it to ask the server for
            // the matching captcha answer.
            Field captchaId = LoginViewModel.class.getDeclaredField("captchaId");
            captchaId.setAccessible(true);
            binding.etCaptcha.setText(server.captchaCode((String) captchaId.get(binding.getViewModel())));
            // The SMS code arrives from other threads, so the loop below waits up to five seconds,
            // idling the looper, for the server to record a code.
            binding.countDownView.performClick();
            for (int i = 0; i < 50 && server.lastSmsCode(phone) == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            binding.etSmsCode.setText(server.lastSmsCode(phone));
            ViewGroup form = (ViewGroup) binding.layoutCode.getParent();
            // Clicks the view that follows layoutCode in its parent form.
            form.getChildAt(form.indexOfChild(binding.layoutCode) + 1).performClick();
        }
    }

    /** The next screen the app starts, waiting up to 10 s for the work that leads to it. */
    private static Intent nextStarted(Application app) throws InterruptedException {
        // Each try idles the looper so posted work can start the activity, then sleeps so
        // background threads progress; 100 tries of 100 ms give the 10 s wait.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static View findText(View view, String text) {
        // Depth-first: returns the first TextView in layout order whose text equals text exactly,
        // visible or not.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
