/*
 * Checks that the app's SDK setup waits for privacy consent: with SP_HIDE_FIRST_PRIVACY unset,
 * onCreate leaves UMConfigure uninitialised, and once the flag is stored true a second onCreate
 * initialises it.
 */
package com.tallarex.szgt.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tallarex.szgt.view.SmartHeaderCommon;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void theSdksWaitForConsent() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        assertFalse(SpUtils.getInstance().getBoolean("SP_HIDE_FIRST_PRIVACY"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        activity.setContentView(layout);
        // A new SmartRefreshLayout already gets SmartHeaderCommon as its header before any consent
        // is given.
        assertTrue(layout.getRefreshHeader() instanceof SmartHeaderCommon);

        // the stand-in's flag is static: a consented start of an earlier test in this JVM may have set it
        Field initStatus = UMConfigure.class.getDeclaredField("initStatus");
        initStatus.setAccessible(true);
        // Cleared so the first onCreate is judged from false.
        initStatus.setBoolean(null, false);
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        app.onCreate();
        assertFalse(UMConfigure.getInitStatus());

        SpUtils.getInstance().put("SP_HIDE_FIRST_PRIVACY", true);
        app.onCreate();
        // Polls up to five seconds, 50 sleeps of 100 ms, since the initialisation may finish on
        // another thread.
        for (int i = 0; i < 50 && !UMConfigure.getInitStatus(); i++) {
            Thread.sleep(100);
        }
        assertTrue(UMConfigure.getInitStatus());
    }
}
