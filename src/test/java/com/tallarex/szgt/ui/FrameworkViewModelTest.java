package com.tallarex.szgt.ui;

import static com.tallarex.szgt.ScreenViews.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tallarex.szgt.ServerRule;
import com.tallarex.szgt.ui.login.login.LoginViewModel;
import com.tallarex.szgt.ui.main.mine.MineViewModel;
import com.tallarex.szgt.ui.start.splash.SplashViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import unnamed.AppViewModelFactory;
import unnamed.UserSession;

/**
 * The start and login view models as AppViewModelFactory builds them, and the refused-session
 * rule they rest on, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkViewModelTest {

    private static final String PHONE = "13800000001";

    @Rule
    public ServerRule server = new ServerRule();

    private <T extends androidx.lifecycle.ViewModel> T create(Class<T> type) {
        return AppViewModelFactory.getInstance(RuntimeEnvironment.getApplication()).create(type);
    }


    @Test
    public void splashRefreshesStoredTokenAndDecidesForMain() throws Exception {
        String old = server.login(PHONE);

        SplashViewModel vm = create(SplashViewModel.class);
        await(() -> vm.enterStatus != 0);

        assertEquals(1, vm.enterStatus);
        String token = UserSession.getInstance().getToken();
        assertTrue(token.startsWith("Bearer "));
        assertNotEquals(old, token);
    }

    @Test
    public void splashGoesToLoginWhenServerRefusesToken() throws Exception {
        UserSession.getInstance().setToken("Bearer unknown");

        SplashViewModel vm = create(SplashViewModel.class);
        await(() -> vm.enterStatus != 0);

        assertEquals(2, vm.enterStatus);
    }

    @Test
    public void loginWithWrongSmsCodeShowsMessageAndStays() throws Exception {
        LoginViewModel vm = create(LoginViewModel.class);
        requestSmsCode(vm);
        byte[] firstImage = vm.captchaImage;

        vm.smsCode.set("000000".equals(server.server.lastSmsCode(PHONE)) ? "111111" : "000000");
        vm.deviceId = "device-1";
        vm.agreeChecked.set(true);
        vm.loginCommand.execute();
        await(() -> vm.captchaImage != firstImage);

        assertTrue(ShadowToast.showedToast("无效验证码"));
        assertNull(vm.getUC().getStartActivityEvent().getValue());
        assertEquals("", UserSession.getInstance().getToken());
    }

    @Test
    public void wrongCaptchaShowsServerMessage() throws Exception {
        LoginViewModel vm = create(LoginViewModel.class);
        vm.getImgCode();
        await(() -> vm.captchaImage != null);

        vm.phone.set(PHONE);
        vm.captcha.set("wrong");
        vm.getSmsCodeCaptcha();
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertTrue(ShadowToast.showedToast("图形验证码错误"));
        assertNull(server.server.lastSmsCode(PHONE));
    }

    @Test
    public void refusedSessionLeadsToLogin() throws Exception {
        UserSession.getInstance().setToken("Bearer unknown");

        create(MineViewModel.class);
        Application app = RuntimeEnvironment.getApplication();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tallarex.szgt.ui.login.login.LoginActivity", next.getComponent().getClassName());
    }

    private void requestSmsCode(LoginViewModel vm) throws Exception {
        vm.getImgCode();
        await(() -> vm.captchaImage != null);
        Field idField = LoginViewModel.class.getDeclaredField("captchaId");
        idField.setAccessible(true);
        String captchaId = (String) idField.get(vm);

        vm.phone.set(PHONE);
        vm.captcha.set(server.server.captchaCode(captchaId));
        vm.getSmsCodeCaptcha();
        await(() -> server.server.lastSmsCode(PHONE) != null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
