/*
 * Keeps the application context in a static field so that the push calls can reach it outside any
 * screen. Both preInit and init set that field, and setPushAlias reads it, so setPushAlias must
 * run after one of them.
 */
package unnamed;

import android.content.Context;

import com.tallarex.szgt.model.UserInfoModel;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

/**
 * The app's push set-up: Umeng's pre-init at every start, the full init once the privacy terms are
 * agreed, and the logged-in user's id as the push alias once a device token has come back.
 */
public class PushManager {
    /** The app key and channel of the push account: placeholders, like the Bugly app id. */
    private static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String CHANNEL = "umeng";

    public static String deviceToken;
    private static Context context;

    public static void preInit(Context ctx) {
        // Storing the application context rather than the passed one keeps the static field from
        // holding on to an Activity.
        context = ctx.getApplicationContext();
        UMConfigure.preInit(context, APP_KEY, CHANNEL);
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    public static void setPushAlias() {
        UserInfoModel info = UserSession.getInstance().getInfo();
        // With no logged-in user there is no id to use as the alias, so nothing is sent.
        if (info == null) {
            return;
        }
        PushAgent.getInstance(context).setAlias(info.getUserId(), "userId",
                (success, message) -> Logger.d("push alias " + success + ": " + message));
    }
}
