/*
 * Gets WorkManager from the application context and cancels two named unique works, stopping
 * anything previously enqueued under those names.
 */
package de.daldaro.sdk.util

import androidx.work.WorkManager
import de.daldaro.sdk.api.DaldaroSDKInitContext

internal fun platformInit(
    initContext: DaldaroSDKInitContext,
) {
    val context = initContext.application.applicationContext
    val workManager = WorkManager.getInstance(context)
    workManager.cancelUniqueWork("de.daldaro.sdk.deviceProperties")
    workManager.cancelUniqueWork("de.daldaro.sdk.deviceHeartbeat")
}
