/*
 * Wraps another ASR stream so that audio feeding and partial results pass straight through, while
 * final results are run through a speech post-processor. Each string the post-processor returns
 * becomes one word token. The wrapped model's info is attached to every post-processing request.
 */
package de.daldaro.core.mobile.speech.asr.postprocessors

import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.core.shared.speech.session.SpeechSession
import de.daldaro.modelinference.asr.stream.ASRModelStream
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow

@Suppress("detekt:UnusedPrivateMember")
internal class ASRModelStreamWithPostProcessor(
    private val asrModelStream: ASRModelStream,
    private val asrModelStreamModelInfo: ModelInfo,
    private val postProcessor: SpeechPostProcessor,
) : ASRModelStream {
    override suspend fun feedAudioContent(audioData: ShortArray) =
        asrModelStream.feedAudioContent(audioData)

    /**
     * Each call fetches the wrapped stream's final metadata and pairs it with the model info as a
     * session result for the post-processor. Every string in the result's final list becomes one
     * word token, and the wrapped stream's encodings are passed on unchanged.
     */
    override suspend fun getFinalMetadata(): ASRModelStream.Metadata {
        val metadata = asrModelStream.getFinalMetadata()
        val speechSessionResult =
            SpeechSession.Result(
                model = asrModelStreamModelInfo,
                asrMetadata = metadata,
            )
        val final = postProcessor.processSingleSession(speechSessionResult).final

        val words =
            final.map {
                ASRModelStream.Metadata.WordToken(
                    // TODO: how to retrieve timing information?
                    text = it,
                    startTime = 0.seconds,
                    endTime = 0.seconds,
                )
            }
        return ASRModelStream.Metadata(
            encodings = metadata.encodings,
            wordTokens = words,
        )
    }

    /**
     * Goes through getFinalMetadata, so every call fetches the wrapped metadata again and repeats
     * the post-processing.
     */
    override suspend fun getFinalTranscription(): String = getFinalMetadata().text

    override val partialResult: Flow<String> get() = asrModelStream.partialResult
}
