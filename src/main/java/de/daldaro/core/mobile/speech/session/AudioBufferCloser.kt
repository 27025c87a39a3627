/*
 * Extension on an audio-chunk flow collector that only closes the given file-based audio buffer
 * and emits nothing.
 */
package de.daldaro.core.mobile.speech.session

import de.daldaro.modelinference.asr.DataOrEndOfStream
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<DataOrEndOfStream<ShortArray>>.closeAudioBuffer(
    data: FileBasedAudioBuffer,
    cause: Throwable?
) {
    data.close()
}
