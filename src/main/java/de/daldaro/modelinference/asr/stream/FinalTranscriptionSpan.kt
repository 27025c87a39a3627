/*
 * Produces the final transcript for an AdaptiveStream. It either takes the offline result
 * directly, with offline logging running alongside, or hands both final-transcription calls to
 * getOnlineOrFallback.
 */
package de.daldaro.modelinference.asr.stream

import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

private class FinalTranscriptionSpan(private val stream: AdaptiveStream) : suspend (Span) -> String {
    override suspend fun invoke(span: Span): String {
        // This is called before onlineSkipped is read, so the check below sees the decision it
        // makes.
        stream.decideOnlineSkipOnce()
        if (stream.onlineSkipped) {
            // coroutineScope returns only after both the offline call and the logging job finish.
            return coroutineScope {
                val offlineDeferred = async { stream.offline.getFinalTranscriptionWithMetadata() }
                launch { stream.launchOfflineLogging() }
                stream.shortCircuitOffline(offlineDeferred) { it }
            }
        }
        return stream.getOnlineOrFallback(
            stream.online::getFinalTranscription,
            stream.offline::getFinalTranscription,
            { it },
        )
    }
}
