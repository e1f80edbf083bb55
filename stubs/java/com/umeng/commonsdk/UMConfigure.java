// Stand-in for Umeng common's com.umeng.commonsdk.UMConfigure. The served Umeng common 9.8.9 cannot
// run under Robolectric (its classes fail the JVM's bytecode verifier), and there is no analytics
// service here: init only marks itself done, and the device id is one kept for this install.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean initStatus;

    public static void preInit(Context context, String appkey, String channel) {
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        initStatus = true;
    }

    public static boolean getInitStatus() {
        return initStatus;
    }

    public static String getUMIDString(Context context) {
        SharedPreferences sp = context.getSharedPreferences("umeng_stand_in", Context.MODE_PRIVATE);
        String id = sp.getString("umid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("umid", id).apply();
        }
        return id;
    }
}
