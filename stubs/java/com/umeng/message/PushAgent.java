// Stand-in for Umeng push's com.umeng.message.PushAgent (no push service here): registration
// answers with the device id kept for this install as the device token, and setting an alias is
// answered as done.
package com.umeng.message;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;

public class PushAgent {
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    public void onAppStart() {
    }

    public void register(UPushRegisterCallback callback) {
        callback.onSuccess(UMConfigure.getUMIDString(context));
    }

    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        callback.onMessage(true, type + ":" + alias);
    }
}
