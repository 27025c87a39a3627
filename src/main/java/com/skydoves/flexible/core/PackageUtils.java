package com.skydoves.flexible.core;

import android.content.pm.PackageManager;

public abstract class PackageUtils {
    /**
     * Looks up the package, throwing {@link PackageManager.NameNotFoundException} if it is not installed.
     */
    public static void ensurePackageExists(PackageManager packageManager, String packageName, PackageManager.PackageInfoFlags packageInfoFlags)
            throws PackageManager.NameNotFoundException {
        // The result is discarded. The call is made only so that a missing package throws.
        packageManager.getPackageInfo(packageName, packageInfoFlags);
    }
}
