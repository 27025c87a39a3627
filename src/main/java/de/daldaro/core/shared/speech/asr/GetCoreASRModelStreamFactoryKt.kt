/*
 * Wraps any ASRModelStreamFactory together with a ModelInfo so that it satisfies
 * CoreASRModelStreamFactory; asCoreFactory is shorthand for getCoreASRModelStreamFactory.
 */
package de.daldaro.core.shared.speech.asr

import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.modelinference.asr.stream.factory.ASRModelStreamFactory
import de.daldaro.modelinference.asr.transcriber.ASRParams
import kotlinx.coroutines.CoroutineScope

fun ASRModelStreamFactory.asCoreFactory(modelInfo: ModelInfo): CoreASRModelStreamFactory = getCoreASRModelStreamFactory(modelInfo, this)

fun getCoreASRModelStreamFactory(
    modelInfo: ModelInfo,
    streamFactory: ASRModelStreamFactory,
): CoreASRModelStreamFactory =
    object : CoreASRModelStreamFactory {
        // Passes the coroutine scope and parameters through unchanged, so each stream is the one
        // the wrapped factory creates.
        override fun createStream(
            coroutineScope: CoroutineScope,
            asrParams: ASRParams,
        ): ASRModelStream = streamFactory.createStream(coroutineScope, asrParams)

        override val modelInfo: ModelInfo
            get() = modelInfo
    }
