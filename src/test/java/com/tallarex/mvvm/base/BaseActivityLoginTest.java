package com.tallarex.mvvm.base;

import static com.tallarex.szgt.ScreenViews.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tallarex.szgt.ServerRule;
import com.tallarex.szgt.ui.login.login.LoginActivity;
import com.tallarex.szgt.ui.login.login.LoginViewModel;
import com.tallarex.szgt.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import unnamed.SpUtils;
import unnamed.UserSession;

/**
 * The login screen as the launcher opens it: what its view model asks after a good login (start
 * the main screen, finish) is what BaseActivity carries out.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityLoginTest {

    private static final String PHONE = "13800000001";

    @Rule
    public ServerRule server = new ServerRule();


    @Test
    public void goodLoginOpensMainAndClosesLogin() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginViewModel vm = activity.viewModel;
        await(() -> vm.captchaImage != null);
        Field idField = LoginViewModel.class.getDeclaredField("captchaId");
        idField.setAccessible(true);
        vm.phone.set(PHONE);
        vm.captcha.set(server.server.captchaCode((String) idField.get(vm)));
        vm.getSmsCodeCaptcha();
        await(() -> server.server.lastSmsCode(PHONE) != null);
        shadowOf(Looper.getMainLooper()).idle();

        vm.smsCode.set(server.server.lastSmsCode(PHONE));
        vm.agreeChecked.set(true);
        vm.deviceId = "device-1";
        vm.loginCommand.execute();
        await(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserSession.getInstance().getToken().startsWith("Bearer "));
        assertEquals(PHONE, SpUtils.getInstance().getString("SP_LAST_PHONE"));
    }
}
