package de.daldaro.modelinference.asr.stream

import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.rethrowCancellationException
import de.daldaro.core.shared.util.withContext
import kotlin.time.TimeSource
import kotlin.time.TimedValue

/**
 * Runs the offline sub-stream's finalize, times it and publishes its text to
 * [offlineTranscription]. A failure is logged with context and then rethrown;
 * cancellation passes through unlogged.
 */
internal suspend fun <O : Any> AdaptiveStream.offlineDeferred(
    offlineFinalize: suspend () -> O?,
    extractText: (O?) -> String?,
): TimedValue<O?> {
    try {
        val offlineStartMark = TimeSource.Monotonic.markNow()
        val offlineOutput = offlineFinalize()
        // Published only on success; a failing finalize leaves the earlier transcription value
        // untouched.
        offlineTranscription.value = extractText(offlineOutput)
        return TimedValue(offlineOutput, offlineStartMark.elapsedNow())
    } catch (e: Exception) {
        // Cancellation is rethrown before logging, so a cancelled stream is never reported as an
        // offline failure.
        e.rethrowCancellationException()
        analytics.logIfFailure(e.withContext("AdaptiveStream offline sub-stream failed"))
        throw e
    }
}
