// Stand-in for Huawei push's com.huawei.hms.push.HmsMessaging (no HMS here): auto-init has nothing to start.
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private static HmsMessaging instance;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    /**
     * The flag is ignored here; in HMS, true makes the SDK fetch a push token automatically.
     */
    public void setAutoInitEnabled(boolean enabled) {
        // no HMS here: nothing to start
    }
}
