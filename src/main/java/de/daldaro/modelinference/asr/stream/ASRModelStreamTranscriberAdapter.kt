/*
 * Each call wraps a one-shot transcription in a new stream, tied to that call's own coroutine
 * scope, and feeds it the whole PCM buffer at once before reading the final result.
 */
package de.daldaro.modelinference.asr.stream

import de.daldaro.modelinference.asr.stream.factory.ASRModelStreamFactory
import de.daldaro.modelinference.asr.transcriber.ASRParams
import de.daldaro.modelinference.asr.transcriber.Transcriber
import kotlinx.coroutines.coroutineScope

/**
 * Transcriber which is backed by an ASR Model Stream.
 */
class ASRModelStreamTranscriberAdapter(
	private val factory: ASRModelStreamFactory,
) : Transcriber {

	override suspend fun getMetadata(
		pcmAudio: ShortArray,
		asrParams: ASRParams,
	): ASRModelStream.Metadata = coroutineScope {
		// The call returns only after any coroutines launched in this scope have finished.
		val stream = factory.createStream(this, asrParams)

		// The final result is requested only after all audio has been fed.
		stream.feedAudioContent(pcmAudio)
		stream.getFinalMetadata()
	}

	override suspend fun getTranscription(
		pcmAudio: ShortArray,
		asrParams: ASRParams,
	): String = coroutineScope {
		val stream = factory.createStream(this, asrParams)

		stream.feedAudioContent(pcmAudio)
		stream.getFinalTranscription()
	}
}
