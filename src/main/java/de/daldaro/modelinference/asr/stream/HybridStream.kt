/*
 * Feeds every audio chunk to both a streaming and a non-streaming stream and shows live partial
 * text from the streaming one only. At the end it finishes the streaming stream first, discards
 * that result, and returns the non-streaming result.
 */
package de.daldaro.modelinference.asr.stream

import kotlinx.coroutines.flow.Flow

/**
 * Streaming implementation of ASRModel that also performs a final non-streaming transcription once it's done.
 */
@Deprecated("use AdaptiveStream instead")
class HybridStream(
    private val nonStreaming: ASRModelStream,
    private val streaming: ASRModelStream,
) : ASRModelStream {
    override suspend fun feedAudioContent(audioData: ShortArray) {
        nonStreaming.feedAudioContent(audioData)
        streaming.feedAudioContent(audioData)
    }

    override val partialResult: Flow<String>
        get() = streaming.partialResult

    override suspend fun getFinalMetadata(): ASRModelStream.Metadata {
        streaming.getFinalMetadata()
        return nonStreaming.getFinalMetadata()
    }

    override suspend fun getFinalTranscription(): String {
        streaming.getFinalTranscription()
        return nonStreaming.getFinalTranscription()
    }
}
