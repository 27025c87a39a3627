/*
 * Defines a streaming speech-recognition contract: audio samples are pushed in chunks, interim
 * text is observed as a flow, and final text or metadata is fetched afterwards.
 */
package de.daldaro.modelinference.asr.stream

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Serializable
import kotlin.time.Duration

interface ASRModelStream {
    @Serializable
    data class Metadata(
        val wordTokens: List<WordToken>,
        val encodings: List<Encoding>,
    ) {

        @Serializable
        data class WordToken(
            val text: String,
            val startTime: Duration,
            val endTime: Duration,
        )

        @Serializable
        data class Encoding(
            val shape: LongArray,
            val data: FloatArray,
        )

        val tokens: List<String>
            get() = wordTokens.map { it.text }
        /**
         * Joins token texts with single spaces, so tokens "hi" and "there" give "hi there"; no
         * word tokens give an empty string.
         */
        val text: String
            get() = tokens.joinToString(" ")

        companion object {
            // A getter, so each access builds a new empty instance.
            val empty: Metadata
                get() = Metadata(emptyList(), emptyList())
        }
    }

    suspend fun feedAudioContent(audioData: ShortArray)

    val partialResult: Flow<String>

    suspend fun getFinalMetadata(): Metadata

    suspend fun getFinalTranscription(): String
}
