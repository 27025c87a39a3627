/*
 * Sends one INIT_CORE analytics event with the measured core and native loader initialization
 * durations when invoked from a coroutine.
 */
package de.daldaro.core.mobile

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope

internal class InitCoreAnalyticsLogger(
    private val daldaroCore: DaldaroCore,
    private val coreInitDuration: Duration,
    private val nativeLoaderInitDuration: Duration,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        daldaroCore.analytics.log(
            "INIT_CORE",
            mapOf(
                "duration" to coreInitDuration.toInt(DurationUnit.MILLISECONDS),
                "nativeLoaderInitDuration" to
                    nativeLoaderInitDuration.toInt(DurationUnit.MILLISECONDS),
            ),
        )
    }
}
