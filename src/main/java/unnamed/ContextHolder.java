/*
 * Static holder of the application context.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context, set once by BaseApplication.
 */
public final class ContextHolder {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private ContextHolder() {
    }

    public static void init(Context context) {
        // Storing getApplicationContext() rather than the argument keeps no activity alive through
        // this static field.
        ContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        // Returns null until init has run.
        return context;
    }
}
