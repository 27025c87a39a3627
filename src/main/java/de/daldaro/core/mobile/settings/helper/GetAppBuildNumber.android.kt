/*
 * Reads the installed app's version code from the package manager and returns it as text, or null
 * when the package lookup fails.
 */
package de.daldaro.core.mobile.settings.helper

import android.content.pm.PackageManager
import android.os.Build
import de.daldaro.core.mobile.DaldaroInitContext

fun getAppBuildNumber(context: DaldaroInitContext): String? {
    return try {
        val androidCtx = context.androidContext
        val packageInfo = androidCtx.packageManager
            .getPackageInfo(androidCtx.packageName, 0)
        // From API 28, the long version code is used because the int versionCode is deprecated
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode.toString()
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toString()
        }
    } catch (_: PackageManager.NameNotFoundException) {
        null
    }
}
