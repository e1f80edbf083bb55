package com.tallarex.szgt.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tallarex.szgt.view.SmartHeaderCommon;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LocationService;
import unnamed.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class AppApplicationTest {

    @Test
    public void firstRunStartsOnlyWhatNeedsNoConsent() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        assertFalse(SpUtils.getInstance().getBoolean("SP_HIDE_FIRST_PRIVACY"));
        SmartRefreshLayout layout = new SmartRefreshLayout(app);
        layout.onFinishInflate();
        assertTrue(layout.getRefreshHeader() instanceof SmartHeaderCommon);
        assertFalse(UMConfigure.getInitStatus());
    }

    @Test
    public void afterConsentTheSdksStart() throws Exception {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        SpUtils.getInstance().put("SP_HIDE_FIRST_PRIVACY", true);
        app.onCreate();
        assertNotNull(LocationService.getInstance().location);
    }
}
