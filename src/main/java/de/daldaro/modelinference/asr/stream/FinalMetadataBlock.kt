/*
 * Produces final recognition metadata for an adaptive stream, choosing between its online and
 * offline recognizers.
 */
package de.daldaro.modelinference.asr.stream

import de.daldaro.core.shared.tracing.Span
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.time.measureTimedValue

internal class FinalMetadataBlock(private val stream: AdaptiveStream) : suspend (Span) -> ASRModelStream.Metadata {
    override suspend operator fun invoke(parent: Span): ASRModelStream.Metadata {
        // The skip decision has to be settled before onlineSkipped is read on the next line.
        stream.decideOnlineSkipOnce()
        return if (stream.onlineSkipped) {
            coroutineScope {
                // The offline result is timed and its text stored in offlineTranscription while
                // the skipped online stream is released alongside it.
                val offlineJob = async {
                    measureTimedValue {
                        stream.offline.getFinalMetadata()
                            .also { stream.offlineTranscription.value = it.text }
                    }
                }
                launch {
                    stream.releaseSkippedOnlineStream()
                }
                // coroutineScope returns only after the release launch has also completed.
                stream.shortCircuitOffline(offlineJob) { it.text }
            }
        } else {
            // When online was not skipped, both metadata getters and a text selector go to
            // getOnlineOrFallback.
            stream.getOnlineOrFallback(
                stream.online::getFinalMetadata,
                stream.offline::getFinalMetadata,
            ) { it.text }
        }
    }
}
