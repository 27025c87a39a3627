package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.modelinference.asr.DataOrEndOfStream
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands every recorded chunk to the speech session and, unchanged, to voice activity detection.
 */
internal class AudioCollector(
    private val speechSessionChannel: Channel<DataOrEndOfStream<ShortArray>>,
    private val vadChannel: Channel<ShortArray>,
) : FlowCollector<ShortArray> {
    override suspend fun emit(value: ShortArray) {
        speechSessionChannel.send(DataOrEndOfStream.Data(value))
        vadChannel.send(value)
    }
}
