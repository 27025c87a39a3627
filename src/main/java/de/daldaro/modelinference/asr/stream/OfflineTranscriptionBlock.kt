/*
 * Runs the offline recognizer's final transcription, saves the text into offlineTranscription, and
 * returns it paired with the elapsed time.
 */
package de.daldaro.modelinference.asr.stream

import kotlinx.coroutines.CoroutineScope
import kotlin.time.TimedValue
import kotlin.time.measureTimedValue

internal class OfflineTranscriptionBlock(private val stream: AdaptiveStream) :
    suspend (CoroutineScope) -> TimedValue<String> {
    override suspend operator fun invoke(localMdcScope: CoroutineScope): TimedValue<String> =
        measureTimedValue {
            stream.offline.getFinalTranscription()
                .also { stream.offlineTranscription.value = it }
        }
}
