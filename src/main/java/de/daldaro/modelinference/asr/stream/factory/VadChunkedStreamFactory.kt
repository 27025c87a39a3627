/*
 * Produces VadChunkedStream instances that combine a transcriber with a voice activity detection
 * model. The transcriber, VAD model, tracer, chunk limit, and window and padding sizes are fixed
 * per factory. Only the scope and ASR parameters come from each call.
 */
package de.daldaro.modelinference.asr.stream.factory

import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.modelinference.asr.stream.VadChunkedStream
import de.daldaro.modelinference.asr.transcriber.ASRParams
import de.daldaro.modelinference.asr.transcriber.Transcriber
import de.daldaro.modelinference.asr.toSamples
import de.daldaro.vad.VoiceActivityDetectionModel

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope

class VadChunkedStreamFactory(
    private val transcriber: Transcriber,
    private val transcriberSupportsGetMetadata: Boolean,
    private val transcriberMaxAudioDurationPerChunk: Duration,
    private val vadModel: VoiceActivityDetectionModel,
    private val vadWindowSizeInFrames: Int = 200.toDuration(DurationUnit.MILLISECONDS).toSamples().toInt(),
    private val vadPaddingBeforeSpeech: Int = 400.toDuration(DurationUnit.MILLISECONDS).toSamples().toInt(),
    private val vadPaddingAfterSpeech: Int = 400.toDuration(DurationUnit.MILLISECONDS).toSamples().toInt(),
    private val tracer: Tracer,
) : ASRModelStreamFactory {
    /**
     * Every argument is passed by name, so the order of parameters here can differ from
     * VadChunkedStream's without mixing values up.
     */
    override fun createStream(
        coroutineScope: CoroutineScope,
        asrParams: ASRParams,
    ): ASRModelStream =
        VadChunkedStream(
            scope = coroutineScope,
            asrParams = asrParams,
            transcriber = transcriber,
            vadModel = vadModel,
            tracer = tracer,
            transcriberMaxAudioDurationPerChunk = transcriberMaxAudioDurationPerChunk,
            vadWindowSizeInFrames = vadWindowSizeInFrames,
            vadPaddingBeforeSpeech = vadPaddingBeforeSpeech,
            vadPaddingAfterSpeech = vadPaddingAfterSpeech,
            transcriberSupportsGetMetadata = transcriberSupportsGetMetadata,
        )
}
