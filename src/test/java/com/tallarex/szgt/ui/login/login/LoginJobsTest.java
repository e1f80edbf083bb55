/*
 * Runs the login screen against the rule's server. open() builds LoginActivity, fetches its
 * binding and view model, and waits for the first captcha. Helpers read the private captchaId by
 * reflection so the server's answer for that id can be typed. They find the agree icon and the
 * login button by their positions next to bound views. waitFor handles timing throughout: it idles
 * the main looper and sleeps in steps so replies from io threads are delivered.
 */
package com.tallarex.szgt.ui.login.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.tallarex.szgt.ServerRule;
import com.tallarex.szgt.ui.common.simpleweb.SimpleWebActivity;
import com.tallarex.szgt.ui.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unnamed.AppViewModelFactory;
import unnamed.LoginBinding;
import unnamed.SimpleWebBinding;
import unnamed.SpUtils;
import unnamed.UserSession;

/**
 * Login against the server stand-in: captcha, SMS code, log in, the agreement pages, and that
 * opening Login logs out.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * Every login and SMS request uses this phone, and the server's last SMS code is looked up by
     * it.
     */
    private static final String PHONE = "13800000001";

    @Rule
    public ServerRule rule = new ServerRule();

    private LoginActivity activity;
    private LoginBinding binding;
    private LoginViewModel vm;

    private void open() {
        activity = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        binding = (LoginBinding) bindingOf(activity);
        vm = new ViewModelProvider(activity, AppViewModelFactory.getInstance(activity.getApplication())).get(LoginViewModel.class);
        // Blocks until a captcha image has arrived, so every test starts with a captchaId set.
        waitFor("captcha loaded", () -> vm.captchaImage != null);
    }

    private static ViewDataBinding bindingOf(Activity activity) {
        // The bound layout is the first child of the content frame; findBinding returns its
        // binding, or null.
        return DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Runs the main looper, letting io threads answer, until the condition holds (at most 5 s). */
    private static void waitFor(String what, BooleanSupplier condition) {
        // 100 rounds of 50 ms give the 5 s bound. The final idle and check run after the loop, so
        // a condition met during the last sleep still passes.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(what, condition.getAsBoolean());
    }

    private static void waitForToast(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    private String captchaId() throws Exception {
        // captchaId is private to the view model, and the server keys captcha answers by it.
        Field field = LoginViewModel.class.getDeclaredField("captchaId");
        field.setAccessible(true);
        return (String) field.get(vm);
    }

    private View agreeIcon() {
        // The agree icon is the first child of the agreement text's parent.
        return ((ViewGroup) binding.textTitle.getParent()).getChildAt(0);
    }

    private View loginButton() {
        ViewGroup form = (ViewGroup) binding.layoutCode.getParent();
        // The login button is the sibling right after the SMS-code row.
        return form.getChildAt(form.indexOfChild(binding.layoutCode) + 1);
    }

    /** Ticks the agreement, types phone and captcha and asks for the code. */
    private String sendSmsCode() throws Exception {
        agreeIcon().performClick();
        binding.etPhone.setText(PHONE);
        // The captcha answer is asked of the server for the current id, so it matches the captcha
        // the screen holds.
        binding.etCaptcha.setText(rule.server.captchaCode(captchaId()));
        binding.countDownView.performClick();
        // Waits until the server has recorded a code for the phone, then returns it for typing.
        waitFor("SMS code sent", () -> rule.server.lastSmsCode(PHONE) != null);
        return rule.server.lastSmsCode(PHONE);
    }

    @Test
    public void captchaLoadsForFreshIdAndReloadsOnTap() throws Exception {
        open();
        String first = captchaId();
        assertNotNull(rule.server.captchaCode(first));
        byte[] image = vm.captchaImage;
        waitFor("captcha shown", () -> binding.imageView.getDrawable() != null);

        binding.imageView.performClick();
        // Comparing references to the old byte array detects that a new image arrived; the id must
        // change with it.
        waitFor("new captcha", () -> vm.captchaImage != image);
        assertNotEquals(first, captchaId());
        assertNotNull(rule.server.captchaCode(captchaId()));
    }

    @Test
    public void smsCodeChecksEachShowTheirMessageThenServerSendsCodeAndButtonCountsDown() throws Exception {
        open();
        // Each press fills one more field and must show the next check's toast. The order is:
        // agreement, empty phone, malformed phone (23800000001 differs from PHONE in its first
        // digit), missing captcha. None of them reaches the server.
        binding.countDownView.performClick();
        waitForToast("请勾选同意协议");
        agreeIcon().performClick();
        binding.etPhone.setText("");
        binding.countDownView.performClick();
        waitForToast("请输入您的手机号");
        binding.etPhone.setText("23800000001");
        binding.countDownView.performClick();
        waitForToast("请输入正确的手机号");
        binding.etPhone.setText(PHONE);
        binding.countDownView.performClick();
        waitForToast("请输入图形验证码");
        assertNull(rule.server.lastSmsCode(PHONE));

        binding.etCaptcha.setText(rule.server.captchaCode(captchaId()));
        binding.countDownView.performClick();
        waitForToast("验证码已发送");
        assertNotNull(rule.server.lastSmsCode(PHONE));
        // After a send the button is disabled and its text starts the resend countdown.
        assertFalse(binding.countDownView.isEnabled());
        assertTrue(binding.countDownView.getText().toString().startsWith("重发("));
    }

    @Test
    public void smsCodeRefusedByServerShowsItsMessage() throws Exception {
        open();
        agreeIcon().performClick();
        binding.etPhone.setText(PHONE);
        // A wrong captcha is refused by the server; its message is shown and the button stays
        // enabled for another try.
        binding.etCaptcha.setText("wrong");
        binding.countDownView.performClick();
        waitForToast("图形验证码错误");
        assertNull(rule.server.lastSmsCode(PHONE));
        assertTrue(binding.countDownView.isEnabled());
    }

    @Test
    public void loginWithPhoneAndSmsCodeStoresTokenAndOpensMain() throws Exception {
        open();
        binding.etSmsCode.setText(sendSmsCode());
        loginButton().performClick();
        // Success finishes Login and starts Main. The stored token has the Bearer prefix, and the
        // phone is kept under SP_LAST_PHONE.
        waitFor("Main opened", () -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserSession.getInstance().getToken().startsWith("Bearer "));
        assertEquals(PHONE, SpUtils.getInstance().getString("SP_LAST_PHONE"));
    }

    @Test
    public void wrongSmsCodeShowsMessageClearsAndReloadsCaptcha() throws Exception {
        open();
        String code = sendSmsCode();
        // Picks a six-digit code sure to differ from the real one: 111111 if the real code is
        // 000000, else 000000.
        binding.etSmsCode.setText(code.equals("000000") ? "111111" : "000000");
        String oldId = captchaId();
        loginButton().performClick();
        waitForToast("无效验证码");
        // The failure empties the captcha field, fetches a new captcha id and stores no token.
        assertEquals("", binding.etCaptcha.getText().toString());
        assertNotEquals(oldId, captchaId());
        assertEquals("", UserSession.getInstance().getToken());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreementLinksOpenSimpleWebWhichLoadsShowsTitleGoesBackAndCloses() {
        open();
        Spanned text = (Spanned) binding.textTitle.getText();
        Map<String, Intent> opened = new HashMap<>();
        // Every clickable span in the agreement text is tapped and must start SimpleWebActivity.
        // Keyed by url, the map must end with two distinct pages.
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            link.onClick(binding.textTitle);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(SimpleWebActivity.class.getName(), next.getComponent().getClassName());
            opened.put(next.getStringExtra("url"), next);
        }
        assertEquals(2, opened.size());
        assertTrue(opened.containsKey("https://h5.portal.example:443/setting/secret"));
        String url = "https://h5.portal.example:443/setting/userProtocol";
        // The user-agreement intent is replayed into a SimpleWebActivity. It loads the url and
        // shows its initial title, and the page's title then replaces it.
        SimpleWebActivity web = Robolectric.buildActivity(SimpleWebActivity.class, opened.get(url)).setup().get();
        SimpleWebBinding webBinding = (SimpleWebBinding) bindingOf(web);
        ShadowWebView page = shadowOf(webBinding.webView);
        assertEquals(url, page.getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("用户服务协议", webBinding.toolbar.titleView.getText().toString());
        page.getWebChromeClient().onReceivedTitle(webBinding.webView, "协议全文");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("协议全文", webBinding.toolbar.titleView.getText().toString());

        // Toolbar back goes back in history while there is history, and closes the screen
        // otherwise.
        page.setCanGoBack(true);
        webBinding.toolbar.backView.performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        page.setCanGoBack(false);
        webBinding.toolbar.backView.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void openingLoginEndsTheSessionAndClosesOtherScreens() {
        // A logged-in session and another open screen exist before Login opens. Opening Login must
        // empty the token, clear the user info and finish the other screen.
        rule.login(PHONE);
        Activity other = Robolectric.buildActivity(SimpleWebActivity.class,
                new Intent().putExtra("url", "about:blank")).setup().get();
        open();
        assertEquals("", UserSession.getInstance().getToken());
        assertNull(UserSession.getInstance().getInfo());
        assertTrue(other.isFinishing());
    }
}
