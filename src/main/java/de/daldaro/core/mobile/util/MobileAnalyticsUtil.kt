/*
 * Thin suspend wrappers forward throwables and warnings to the analytics object held by
 * DaldaroCore.instance. logIfFailure passes only throwables for which isFailure() is true on to
 * log.
 */
package de.daldaro.core.mobile.util

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.shared.analytics.DelicateAnalyticsLogApi
import de.daldaro.core.shared.util.isFailure

@DelicateAnalyticsLogApi
suspend fun log(throwable: Throwable) {
    // runCatching catches every Throwable, including a CancellationException raised while logging.
    // Any such error is rethrown in place of the input.
    runCatching {
        DaldaroCore.instance.analytics.log(throwable)
    }.exceptionOrNull()?.let { error ->
        // keep the original throwable attached when logging itself fails
        error.addSuppressed(throwable)
        throw error
    }
}

@OptIn(DelicateAnalyticsLogApi::class)
suspend fun logIfFailure(throwable: Throwable) {
    if (throwable.isFailure()) {
        log(throwable)
    }
}

suspend fun logWarning(name: String, warning: String) {
    DaldaroCore.instance.analytics.logWarning(name, warning)
}
