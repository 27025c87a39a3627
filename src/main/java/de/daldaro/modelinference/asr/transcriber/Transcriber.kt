/*
 * Declares a contract that turns a whole PCM sample buffer and parameters into metadata or text.
 */
package de.daldaro.modelinference.asr.transcriber

import de.daldaro.modelinference.asr.stream.ASRModelStream

interface Transcriber {
  suspend fun getMetadata(pcmAudio: ShortArray, asrParams: ASRParams): ASRModelStream.Metadata
  suspend fun getTranscription(pcmAudio: ShortArray, asrParams: ASRParams): String
}
