/*
 * Detects HMS Core by asking the package manager for its package.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Huawei Mobile Services checks.
 */
public class HmsUtils {

    /** Whether HMS Core (package com.huawei.hwid) is installed on this device. */
    public static boolean isHasHMSCore(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which the
            // catch turns into false; flags 0 request no extra details.
            context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
