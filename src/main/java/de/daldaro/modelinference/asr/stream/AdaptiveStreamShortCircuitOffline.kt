package de.daldaro.modelinference.asr.stream

import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.Deferred
import kotlin.time.TimedValue

/**
 * Awaits the already-started offline result, logs it as a `no-network-skip` result
 * without an online attempt, and returns the offline output.
 */
internal suspend fun <O : Any> AdaptiveStream.shortCircuitOffline(
    rootSpan: Span,
    offlineDurationDeferred: Deferred<TimedValue<O?>>,
    extractText: (O?) -> String?,
): O? {
    // Suspends until the offline finalize completes; if it failed, await rethrows, so no result is
    // logged and the caller gets the exception.
    val offlineResult = offlineDurationDeferred.await()
    val offlineOutput = offlineResult.value
    logResult(
        AdaptiveStream.ResultMetrics(
            false,
            "no-network-skip",
            extractText(offlineOutput),
            offlineResult.duration.inWholeMilliseconds,
            null,
            null,
        ),
        rootSpan,
    )
    return offlineOutput
}
