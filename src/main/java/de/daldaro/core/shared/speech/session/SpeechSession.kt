/*
 * Describes a speech recognition session that exposes a live partial transcript and a deferred
 * final result, which pairs the model info with the ASR stream metadata and re-exposes its tokens.
 */
package de.daldaro.core.shared.speech.session

import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.modelinference.asr.stream.ASRModelStream
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.StateFlow

interface SpeechSession {
    data class Result(val model: ModelInfo, val asrMetadata: ASRModelStream.Metadata) {
        val tokens: List<String> get() = asrMetadata.tokens

        companion object {
            /**
             * Builds a new Result on every access from the empty model and metadata values.
             */
            val empty: Result
                get() = Result(
                    model = ModelInfo.empty,
                    asrMetadata = ASRModelStream.Metadata.empty,
                )
        }
    }

    val finalResult: Deferred<Result>

    val partialResult: StateFlow<List<String>>
}
