/*
 * Follows a push tap through the screens by building each activity from the intent the previous
 * one started and checking the extras carried on. The tap path needs stored privacy consent and a
 * logged-in user, both set before the first activity; a message without a body must still reach
 * Splash, only without pushModel.
 */
package com.tallarex.szgt.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tallarex.szgt.ServerRule;
import com.tallarex.szgt.model.UMPushCustomModel;
import com.tallarex.szgt.ui.common.enterh5.EnterH5Activity;
import com.tallarex.szgt.ui.main.MainActivity;
import com.tallarex.szgt.ui.start.splash.SplashActivity;
import com.umeng.message.UmengNotifyClick;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SpUtils;

/**
 * A tapped push for a logged-in user: its custom part goes from the tap screen to Splash as
 * pushModel, from Splash to Main, and Main opens the H5 page it names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTapTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The custom object inside body is what travels as pushModel: its messageId is expected on
     * Splash, and its appId and value on the H5 screen as appId and appUrl.
     */
    private static final String MESSAGE = "{\"display_type\":\"notification\",\"msg_id\":\"uu01\","
            + "\"body\":{\"after_open\":\"go_custom\",\"title\":\"待办\",\"text\":\"关于年度工作总结的通知\","
            + "\"ticker\":\"待办\",\"custom\":{\"type\":\"url\",\"appId\":\"oa\","
            + "\"value\":\"https://h5.app.example:443/oa/doc/1\",\"messageId\":\"m001\"}}}";

    @Test
    public void tapReachesEnterH5ThroughSplashAndMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.getInstance().put("SP_HIDE_FIRST_PRIVACY", true);
        server.login("13800000001");

        Intent tap = new Intent(app, PushMsgActivity.class).putExtra(UmengNotifyClick.MESSAGE_BODY, MESSAGE);
        Robolectric.buildActivity(PushMsgActivity.class, tap).setup();
        // Read at once with no waiting, so the tap screen starts Splash during setup.
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        UMPushCustomModel pushModel = (UMPushCustomModel) splash.getSerializableExtra("pushModel");
        assertEquals("m001", pushModel.getMessageId());

        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        // The pushModel checked here is the one parsed from custom, so its appId must survive both
        // hand-offs.
        Intent main = waitForStart(app, MainActivity.class);
        assertEquals("oa", ((UMPushCustomModel) main.getSerializableExtra("pushModel")).getAppId());

        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent enterH5 = waitForStart(app, EnterH5Activity.class);
        assertEquals("oa", enterH5.getStringExtra("appId"));
        // appUrl carries custom.value unchanged.
        assertEquals("https://h5.app.example:443/oa/doc/1", enterH5.getStringExtra("appUrl"));
    }

    @Test
    public void messageWithoutBodyStillOpensSplash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent tap = new Intent(app, PushMsgActivity.class)
                .putExtra(UmengNotifyClick.MESSAGE_BODY, "{\"display_type\":\"notification\",\"msg_id\":\"uu02\"}");
        Robolectric.buildActivity(PushMsgActivity.class, tap).setup();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // No custom part means no pushModel extra at all.
        assertNull(splash.getSerializableExtra("pushModel"));
    }

    /** Runs the main looper (the splash waits on a timer and the server) until that screen starts. */
    private static Intent waitForStart(Application app, Class<?> screen) throws InterruptedException {
        // 200 rounds with 50 ms sleeps give about ten seconds.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            // Every queued start is drained each round; starts of other screens are skipped and
            // lost.
            while (next != null) {
                if (screen.getName().equals(next.getComponent().getClassName())) {
                    return next;
                }
                next = shadowOf(app).getNextStartedActivity();
            }
            Thread.sleep(50);
        }
        // Always fails, since the value checked is null; the message names the screen that never
        // started.
        assertNotNull(screen.getSimpleName() + " not started", null);
        // Unreachable, but the compiler needs a return.
        return null;
    }
}
