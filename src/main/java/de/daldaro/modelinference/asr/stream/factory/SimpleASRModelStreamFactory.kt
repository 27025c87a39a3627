/*
 * Adapts a plain lambda to ASRModelStreamFactory, so a stream builder can be given inline without
 * declaring a class.
 */
package de.daldaro.modelinference.asr.stream.factory

import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.modelinference.asr.transcriber.ASRParams

import kotlinx.coroutines.CoroutineScope

class SimpleASRModelStreamFactory(
    private val factory: (
        coroutineScope: CoroutineScope,
        asrParams: ASRParams,
    ) -> ASRModelStream,
) : ASRModelStreamFactory {
    /**
     * Forwards both arguments unchanged and returns whatever the lambda builds.
     */
    override fun createStream(
        coroutineScope: CoroutineScope,
        asrParams: ASRParams,
    ): ASRModelStream = factory(
        coroutineScope,
        asrParams,
    )
}
