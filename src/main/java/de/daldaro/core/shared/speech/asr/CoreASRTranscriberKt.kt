/*
 * Wraps any Transcriber together with a ModelInfo so that it satisfies CoreASRTranscriber. The
 * extension function is shorthand for getCoreASRTranscriber, and the wrapper forwards both audio
 * calls unchanged.
 */
package de.daldaro.core.shared.speech.asr

import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.modelinference.asr.transcriber.ASRParams
import de.daldaro.modelinference.asr.transcriber.Transcriber

fun Transcriber.asCoreTranscriber(modelInfo: ModelInfo): CoreASRTranscriber = getCoreASRTranscriber(modelInfo = modelInfo, transcriber = this)

fun getCoreASRTranscriber(
    modelInfo: ModelInfo,
    transcriber: Transcriber,
): CoreASRTranscriber {
    val info = modelInfo
    // The getter returns the captured info, so the ModelInfo is fixed when the transcriber is
    // wrapped.
    return object : CoreASRTranscriber {
        override val modelInfo: ModelInfo
            get() = info

        /**
         * Both overrides delegate directly to transcriber, so every result and exception comes
         * from the wrapped transcriber.
         */
        override suspend fun getMetadata(
            pcmAudio: ShortArray,
            asrParams: ASRParams,
        ): ASRModelStream.Metadata = transcriber.getMetadata(pcmAudio, asrParams)

        override suspend fun getTranscription(
            pcmAudio: ShortArray,
            asrParams: ASRParams,
        ): String = transcriber.getTranscription(pcmAudio, asrParams)
    }
}
