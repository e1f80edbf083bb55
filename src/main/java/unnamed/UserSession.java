/*
 * Wraps the private user_session preferences: the token as a plain string and the user info as
 * Gson JSON. Writes use apply, so readers see them at once while the disk write happens later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tallarex.szgt.model.UserInfoModel;

/**
 * The logged-in user: the token sent in the Authorization header ("tokenType accessToken") and the
 * user's info, kept in SharedPreferences so they outlive the process.
 */
public final class UserSession {

    private final SharedPreferences sp;

    private UserSession(Context context) {
        sp = context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    /**
     * Every instance reads and writes the same store of the current application.
     */
    public static UserSession getInstance() {
        return new UserSession(ContextHolder.getContext());
    }

    public String getToken() {
        // An empty string, not null, when no token was ever saved.
        return sp.getString("token", "");
    }

    public void setToken(String token) {
        sp.edit().putString("token", token).apply();
    }

    public UserInfoModel getInfo() {
        return new Gson().fromJson(sp.getString("info", null), UserInfoModel.class);
    }

    public void setInfo(UserInfoModel info) {
        // Putting null removes the key, so getInfo then reads null and Gson yields a null model.
        sp.edit().putString("info", info == null ? null : new Gson().toJson(info)).apply();
    }
}
