/*
 * Runs the online finalize under a timeout inside its own trace span. If it succeeds, the pending
 * offline result is cancelled and online metrics are logged. If it fails in any way other than
 * cancellation, the offline result is awaited and returned instead, with the failure reason
 * logged. Both paths report through stream.logResult using the extractText view of the returned
 * string.
 */
package de.daldaro.modelinference.asr.stream

import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.RetryableTimeoutException
import de.daldaro.core.shared.util.isFailure
import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.rethrowCancellationException
import de.daldaro.core.shared.util.withContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlin.time.TimeSource
import kotlin.time.TimedValue
import kotlin.time.measureTimedValue

private class OnlineOrFallbackSpan(
    private val offlineDeferred: Deferred<TimedValue<String>>,
    private val stream: AdaptiveStream,
    private val extractText: (String) -> String,
    private val onlineFinalize: suspend () -> String,
) : suspend (Span) -> String {
    override suspend fun invoke(span: Span): String {
        // This is marked outside measureTimedValue so the catch path can still report how long the
        // online attempt ran before it failed.
        val start = TimeSource.Monotonic.markNow()
        try {
            val value = measureTimedValue {
                stream.tracer.withSpan("AdaptiveStream.getOnlineOrFallback.online") {
                    val timeout = stream.timeoutDuration()
                    // TimeoutCancellationException is a CancellationException, so it is converted
                    // here to keep it apart from real cancellation and label it as a timeout
                    // below.
                    try { withTimeout(timeout) { onlineFinalize() } }
                    catch (_: TimeoutCancellationException) { throw RetryableTimeoutException("Timeout after $timeout") }
                }
            }
            // The offline result is not needed once online has succeeded.
            offlineDeferred.cancel()
            stream.logResult(AdaptiveStream.ResultMetrics(
                usedOnline = true, reason = "online-succeeded",
                offlineText = null, offlineLatencyMs = null,
                onlineText = extractText(value.value),
                onlineLatencyMs = value.duration.inWholeMilliseconds,
            ), span)
            return value.value
        } catch (e: Exception) {
            // Cancellation passes straight through instead of falling back to offline.
            e.rethrowCancellationException()
            val onlineDurationMs = start.elapsedNow().inWholeMilliseconds
            val retryable = !e.isFailure; val timedOut = e is RetryableTimeoutException
            stream.analytics.logIfFailure(e.withContext("AdaptiveStream online sub-stream failed"))
            // If the offline call itself failed, await rethrows that error to the caller.
            val offlineResult = offlineDeferred.await()
            // Timeout is checked first, so a RetryableTimeoutException is labelled "timeout"
            // whatever isFailure reports.
            val status = when { timedOut -> "timeout"; retryable -> "retryable-error"; else -> "error" }
            stream.logResult(AdaptiveStream.ResultMetrics(
                usedOnline = false, reason = status,
                offlineText = extractText(offlineResult.value),
                offlineLatencyMs = offlineResult.duration.inWholeMilliseconds,
                onlineText = null, onlineLatencyMs = onlineDurationMs,
            ), span)
            return offlineResult.value
        }
    }
}
