/*
 * Produces ChunkedStream instances that share one transcriber, tracer and set of chunk settings
 * fixed at construction. Only the scope and ASR parameters vary per call.
 */
package de.daldaro.modelinference.asr.stream.factory

import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.modelinference.asr.stream.ChunkedStream
import de.daldaro.modelinference.asr.transcriber.ASRParams
import de.daldaro.modelinference.asr.transcriber.Transcriber

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope

class ChunkedStreamFactory(
    private val transcriber: Transcriber,
    private val transcriberSupportsGetMetadata: Boolean,
    private val transcriberMaxAudioDurationPerChunk: Duration,
    private val tracer: Tracer,
) : ASRModelStreamFactory {
    /**
     * Each call returns a new ChunkedStream, but the Transcriber object is the same for every
     * stream this factory creates.
     */
    override fun createStream(
        coroutineScope: CoroutineScope,
        asrParams: ASRParams,
    ): ASRModelStream =
        ChunkedStream(
            scope = coroutineScope,
            asrParams = asrParams,
            transcriber = transcriber,
            transcriberSupportsGetMetadata = transcriberSupportsGetMetadata,
            transcriberMaxAudioDurationPerChunk = transcriberMaxAudioDurationPerChunk,
            tracer = tracer,
        )
}
