/*
 * Starts SplashActivity and GuideActivity under Robolectric and checks which screen each opens by
 * reading the next started intent from the activity's shadow. nextStarted runs the main looper in
 * rounds with real sleeps between them, because the splash countdown needs wall-clock time to
 * pass. findText walks the view tree for an exact text. The SP_HIDE_FIRST_PRIVACY flag in SpUtils
 * chooses between the first-run privacy panel and the later routes. Those later routes then depend
 * on the token that UserSession holds: accepted, refused or absent.
 */
package com.tallarex.szgt.ui.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.tallarex.szgt.ServerRule;
import com.tallarex.szgt.model.UMPushCustomModel;
import com.tallarex.szgt.ui.common.simpleweb.SimpleWebActivity;
import com.tallarex.szgt.ui.login.login.LoginActivity;
import com.tallarex.szgt.ui.main.MainActivity;
import com.tallarex.szgt.ui.start.guide.GuideActivity;
import com.tallarex.szgt.ui.start.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashSet;
import java.util.Set;

import unnamed.SpUtils;
import unnamed.SplashBinding;
import unnamed.UserSession;

/**
 * The start: Splash from the launcher, the privacy panel on a first run, where Splash goes, and Guide.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The launcher action and category matter: the second-start test relies on Splash finishing
     * when launched this way while not task root.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Lets the main looper run, with real time passing for the countdown, until a screen starts. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // Up to 100 rounds with 100 ms sleeps give about ten seconds; after that null is returned,
        // which assertOpens reports as a failure.
        for (int i = 0; i < 100; i++) {
            // Idles first, so work posted since the last round runs before the started intent is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void assertOpens(Class<?> screen, Intent next) {
        // Checks for null first, so a timeout in nextStarted fails here and not with a
        // NullPointerException on getComponent.
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private static TextView findText(View view, String text) {
        // contentEquals compares characters against any CharSequence, so a styled text matches
        // too; the search is depth-first and returns the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void firstRunShowsPrivacyPanelWhoseLinksOpenSimpleWebAndAgreeingOpensLogin() throws Exception {
        // No consent flag is stored, so this is a first run and the privacy text is shown.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        View root = activity.findViewById(android.R.id.content);
        // The binding is found on the content view's first child, where the layout's root was
        // inflated.
        SplashBinding binding = DataBindingUtil.findBinding(((ViewGroup) root).getChildAt(0));
        assertTrue(binding.policyText.isShown());
        Spanned policy = (Spanned) binding.policyText.getText();
        Set<String> urls = new HashSet<>();
        // Each ClickableSpan is clicked in turn and must start SimpleWebActivity; the url extras
        // go into a set, so the order of the spans does not matter.
        for (ClickableSpan link : policy.getSpans(0, policy.length(), ClickableSpan.class)) {
            link.onClick(binding.policyText);
            Intent web = nextStarted(activity);
            assertOpens(SimpleWebActivity.class, web);
            urls.add(web.getStringExtra("url"));
        }
        assertEquals(Set.of("https://h5.app.example:443/setting/userProtocol",
                "https://h5.app.example:443/setting/secret"), urls);

        // Agreeing stores the flag, hides the panel and goes on to Login with mainInit true.
        findText(root, "同意").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SpUtils.getInstance().getBoolean("SP_HIDE_FIRST_PRIVACY"));
        assertFalse(binding.policyText.isShown());
        Intent next = nextStarted(activity);
        assertOpens(LoginActivity.class, next);
        assertTrue(next.getBooleanExtra("mainInit", false));
    }

    @Test
    public void disagreeingGoesOnToLoginWithoutStoringConsent() throws Exception {
        // Disagreeing also reaches Login, but with mainInit false and the flag still unset, so a
        // later run shows the panel again.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        findText(activity.findViewById(android.R.id.content), "不同意").performClick();
        Intent next = nextStarted(activity);
        assertOpens(LoginActivity.class, next);
        assertFalse(next.getBooleanExtra("mainInit", false));
        assertFalse(SpUtils.getInstance().getBoolean("SP_HIDE_FIRST_PRIVACY"));
    }

    @Test
    public void laterRunWithAcceptedTokenOpensMainWithRefreshedToken() throws Exception {
        // With consent already stored, the route depends only on the token.
        SpUtils.getInstance().put("SP_HIDE_FIRST_PRIVACY", true);
        // login returns the token held before Splash runs; afterwards the stored token must differ
        // and keep its Bearer prefix, showing that Splash refreshed it before opening Main.
        String oldToken = server.login("13800000001");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        assertOpens(MainActivity.class, nextStarted(activity));
        assertNotEquals(oldToken, UserSession.getInstance().getToken());
        assertTrue(UserSession.getInstance().getToken().startsWith("Bearer "));
    }

    @Test
    public void laterRunWithRefusedTokenOpensLoginHandingOnPushAndDeepLink() throws Exception {
        SpUtils.getInstance().put("SP_HIDE_FIRST_PRIVACY", true);
        // A token the server does not know is refused, which sends Splash to Login.
        UserSession.getInstance().setToken("Bearer nobody");
        UMPushCustomModel push = new UMPushCustomModel();
        // The pushModel extra is passed on as it is, and the urlparam value from the data Uri
        // reaches Login as urlScheme.
        Intent intent = launcher().putExtra("pushModel", push)
                .setData(Uri.parse("szgt://open?urlparam=http://127.0.0.1/page"));
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Intent next = nextStarted(activity);
        assertOpens(LoginActivity.class, next);
        assertNotNull(next.getSerializableExtra("pushModel"));
        assertEquals("http://127.0.0.1/page", next.getStringExtra("urlScheme"));
    }

    @Test
    public void withNoTokenTheCountdownCountsAndMovesOnToLogin() throws Exception {
        SpUtils.getInstance().put("SP_HIDE_FIRST_PRIVACY", true);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get();
        View root = activity.findViewById(android.R.id.content);
        TextView skip = null;
        // Polls up to 30 times, 100 ms apart, for the skip label showing 2 seconds, proving the
        // countdown updates its text as it falls; only then is the move to Login awaited.
        for (int i = 0; i < 30 && skip == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            skip = findText(root, "跳过 2S");
        }
        assertNotNull(skip);
        assertOpens(LoginActivity.class, nextStarted(activity));
    }

    @Test
    public void shortcutOpensMainAtOnce() {
        // A shortCuts extra skips the splash: Main is already started when setup returns, with no
        // looper idling, the extra is copied and Splash finishes.
        Intent intent = launcher().putExtra("shortCuts", "notice");
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertOpens(MainActivity.class, next);
        assertEquals("notice", next.getStringExtra("shortCuts"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondLauncherStartOnRunningTaskOnlyFinishes() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher());
        // Set before setup so the lifecycle calls already see a task that is not rooted here;
        // Splash then finishes and starts nothing, even after the looper runs.
        shadowOf(controller.get()).setIsTaskRoot(false);
        SplashActivity activity = controller.setup().get();
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void guideRecordsInstalledVersionAndOpensMain() {
        Intent intent = new Intent().putExtra("mainInit", true);
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
        // The default of -1 tells a missing SP_FIRST_INSTALL_VERSION apart from the 1 that Guide
        // must have stored in the szgt_sp preferences.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("szgt_sp", 0)
                .getInt("SP_FIRST_INSTALL_VERSION", -1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertOpens(MainActivity.class, next);
        // mainInit is handed on from Guide's own intent to Main.
        assertTrue(next.getBooleanExtra("mainInit", false));
        assertTrue(activity.isFinishing());
    }
}
