/*
 * Wraps the private preferences file named szgt_sp of the context from ContextHolder. Renaming the
 * file would leave earlier settings behind in the old one.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store (SharedPreferences).
 */
public final class SpUtils {

    private final SharedPreferences sp;

    private SpUtils(Context context) {
        sp = context.getSharedPreferences("szgt_sp", Context.MODE_PRIVATE);
    }

    /**
     * The platform caches the preferences per name, so every instance reads and writes the same
     * store of the current application.
     */
    public static SpUtils getInstance() {
        return new SpUtils(ContextHolder.getContext());
    }

    public void put(String key, boolean value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after it already sees the value.
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * A missing key reads as false here and as the empty string in getString.
     */
    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }
}
