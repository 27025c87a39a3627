/*
 * Defines the single contract the stream factories here implement: build an ASRModelStream from a
 * coroutine scope and ASR parameters.
 */
package de.daldaro.modelinference.asr.stream.factory

import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.modelinference.asr.transcriber.ASRParams

import kotlinx.coroutines.CoroutineScope

interface ASRModelStreamFactory {
    fun createStream(coroutineScope: CoroutineScope, asrParams: ASRParams): ASRModelStream
}
