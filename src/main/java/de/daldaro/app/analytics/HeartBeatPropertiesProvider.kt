/*
 * Reports the app version, build number and device API level as heartbeat analytics properties,
 * read fresh from package info on each call.
 */
package de.daldaro.app.analytics

import android.os.Build
import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.shared.analytics.AnalyticsHeartbeatPropertiesProvider
import de.daldaro.core.shared.device.DeviceManager

fun getAppAnalyticsHeartbeatPropertiesProvider(
    context: DaldaroInitContext,
    deviceManager: DeviceManager,
): AnalyticsHeartbeatPropertiesProvider = object : AnalyticsHeartbeatPropertiesProvider {
    override suspend fun invoke(): Map<String, Any> {
        // Any failure looking up the package becomes null, so the heartbeat still goes out with
        // "-" and 0 as fallback values.
        val info =
            runCatching { context.androidContext.packageManager.getPackageInfo(context.androidContext.packageName, 0) }
                .getOrNull()
        return mapOf(
            "appVersion" to (info?.versionName ?: "-"),
            "buildNumber" to (info?.versionCode ?: 0),
            "androidApiLevel" to Build.VERSION.SDK_INT,
        )
    }
}
