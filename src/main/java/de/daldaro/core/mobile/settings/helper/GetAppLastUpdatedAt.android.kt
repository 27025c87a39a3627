/*
 * Looks up when the app package was last installed or updated and turns that into an Instant.
 */
package de.daldaro.core.mobile.settings.helper

import de.daldaro.core.mobile.DaldaroInitContext
import kotlin.time.Instant

internal fun getAppLastUpdatedAt(context: DaldaroInitContext): Instant? {
    // Any lookup failure becomes null rather than an exception.
    val packageInfo = runCatching {
        context.androidContext.packageManager.getPackageInfo(
            context.androidContext.packageName,
            0
        )
    }.getOrNull()

    // lastUpdateTime is epoch milliseconds.
    return packageInfo?.let { Instant.fromEpochMilliseconds(it.lastUpdateTime) }
}
