/*
 * Combines a non-streaming and a streaming model factory into a HybridStream, and is marked
 * deprecated in favour of AdaptiveStreamFactory.
 */
package de.daldaro.modelinference.asr.stream.factory

import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.modelinference.asr.stream.HybridStream
import de.daldaro.modelinference.asr.transcriber.ASRParams

import kotlinx.coroutines.CoroutineScope

@Deprecated("use AdaptiveStreamFactory instead")
class HybridStreamFactory(
    private val nonStreamingModel: ASRModelStreamFactory,
    private val streamingModel: ASRModelStreamFactory,
) : ASRModelStreamFactory {
    /**
     * Arguments are passed by position, so swapping the two factories would swap their roles
     * inside HybridStream.
     */
    override fun createStream(
        coroutineScope: CoroutineScope,
        asrParams: ASRParams,
    ): ASRModelStream =
        HybridStream(
            nonStreamingModel.createStream(coroutineScope, asrParams),
            streamingModel.createStream(coroutineScope, asrParams),
        )
}
