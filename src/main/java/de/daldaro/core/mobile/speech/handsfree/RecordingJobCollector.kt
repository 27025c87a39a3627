/*
 * Forwards each emitted audio chunk to two channels, wrapping it as stream data for the first.
 */
package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.modelinference.asr.DataOrEndOfStream
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

internal class RecordingJobCollector(
    private val speechSessionChannel: Channel<DataOrEndOfStream<ShortArray>>,
    private val vadChannel: Channel<ShortArray>,
) : FlowCollector<ShortArray> {
    override suspend fun emit(value: ShortArray) {
        speechSessionChannel.send(DataOrEndOfStream.Data(value))
        // Runs only after the first send completes, so either full channel stalls the emitter.
        vadChannel.send(value)
    }
}
