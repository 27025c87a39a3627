/*
 * Supplies analytics heartbeat properties: each invoke reads the host app's package info and
 * returns a map of SDK version, app version, build numbers and Android API level.
 */
package de.daldaro.sdk.analytics

import android.os.Build

import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.shared.analytics.AnalyticsHeartbeatPropertiesProvider
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.sdk.BuildKonfig

fun getSdkHeartbeatPropertiesProvider(context: DaldaroInitContext, deviceManager: DeviceManager): AnalyticsHeartbeatPropertiesProvider =
    object : AnalyticsHeartbeatPropertiesProvider {
        override suspend fun invoke(): Map<String, Any> {
            // Any Throwable from the lookup becomes null, so the map still builds with "-" as the
            // app version and 0 for both build numbers.
            val packageInfo = try {
                context.androidContext.packageManager.getPackageInfo(
                    context.androidContext.packageName,
                    0
                )
            } catch (e: Throwable) {
                null
            }
            return mapOf(
                "sdkVersion" to BuildKonfig.sdkVersion,
                "appVersion" to (packageInfo?.versionName ?: "-"),
                "buildNumber" to (packageInfo?.versionCode ?: 0),
                "appBuildNumber" to (packageInfo?.versionCode ?: 0),
                "androidApiLevel" to Build.VERSION.SDK_INT
            )
        }
    }
