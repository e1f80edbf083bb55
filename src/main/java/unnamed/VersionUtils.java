/*
 * Reads the app's own versionCode through the package manager, falling back to 0 when its package
 * info cannot be found.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version code.
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    /**
     * The versionCode of the package, or 0 when it cannot be read.
     */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 ask for no extra package details.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
