// Stand-in for Umeng common's com.umeng.analytics.MobclickAgent (the served one cannot run under
// Robolectric, see UMConfigure; no analytics service here): nothing to save before the process ends.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onKillProcess(Context context) {
    }
}
