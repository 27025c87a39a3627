/*
 * Adapts a one-shot Transcriber to ASRModelStream by buffering every fed chunk and transcribing
 * the concatenated audio only when a final result is requested.
 */
package de.daldaro.modelinference.asr.transcriber

import de.daldaro.modelinference.asr.stream.ASRModelStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class TranscriberStream(private val transcriber: Transcriber, private val asrParams: ASRParams = ASRParams()) :
  ASRModelStream {
  private val chunks = mutableListOf<ShortArray>();

  private fun getFullAudio(): ShortArray {
    // Sized to the total sample count; with no chunks fed this is an empty array.
    val concatenatedArray = ShortArray(chunks.sumOf { it.size })
    var currentIndex = 0
    chunks.forEach { chunk ->
      chunk.copyInto(concatenatedArray, currentIndex)
      currentIndex += chunk.size
    }
    return concatenatedArray
  }

  override suspend fun feedAudioContent(audioData: ShortArray) {
    chunks.add(audioData)
  }

  override suspend fun getFinalMetadata(): ASRModelStream.Metadata {
    // Each final call rebuilds the full buffer and reruns the transcriber, since chunks are never
    // cleared.
    return transcriber.getMetadata(getFullAudio(), asrParams)
  }

  override suspend fun getFinalTranscription(): String {
    return transcriber.getTranscription(getFullAudio(), asrParams)
  }

  /**
   * No incremental results; emits a single empty string.
   */
  override val partialResult: Flow<String>
    get() = flowOf("")
}
