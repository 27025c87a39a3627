/*
 * Collects app version and device build details into a flat string map keyed by android/ paths,
 * running on the IO dispatcher.
 */
package de.daldaro.core.mobile.device.metadata

import android.os.Build
import de.daldaro.core.mobile.DaldaroInitContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public suspend fun getPlatformDeviceMetadata(context: DaldaroInitContext): Map<String, String> =
    withContext(Dispatchers.IO) {
        // If the package lookup fails it yields null instead of throwing, so the map is still
        // built.
        val packageInfo = runCatching {
            context.androidContext.packageManager.getPackageInfo(context.androidContext.packageName, 0)
        }.getOrNull()
        // Missing package info or a null version name becomes "-"; for example, a failed lookup
        // sets both version entries to "-".
        val versionName = packageInfo?.versionName ?: "-"
        val buildNumber = packageInfo?.versionCode?.toString() ?: "-"
        mapOf(
            "android/app-version" to versionName,
            "android/build-number" to buildNumber,
            "android/api-level" to Build.VERSION.SDK_INT.toString(),
            "android/system-version" to Build.VERSION.RELEASE,
            "android/device/manufacturer" to Build.MANUFACTURER,
            "android/device/brand" to Build.BRAND,
            "android/device/model" to Build.MODEL,
            "android/device/hardware" to Build.HARDWARE,
        )
    }
