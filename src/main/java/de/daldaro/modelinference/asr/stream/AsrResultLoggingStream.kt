/*
 * Wraps another ASR stream so that finishing a transcription also reports one analytics event.
 * Audio passes straight to the delegate while this class counts the samples. Either final call
 * times only the delegate's own final call with a monotonic clock. It then builds the event
 * properties from the text, that sample count, the coroutine's form session id and the fixed
 * analytics context, and returns the delegate's result unchanged. Each final call logs its own
 * event.
 */
package de.daldaro.modelinference.asr.stream

import de.daldaro.core.shared.tracing.getFormSessionIdOrNull
import de.daldaro.modelinference.asr.samplesToDuration
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.coroutineContext
import kotlin.time.TimeSource

/**
 * Wraps an [ASRModelStream] to log ASR_RESULT events through [posthogLogger] when transcription completes.
 */
class AsrResultLoggingStream(
    private val delegate: ASRModelStream,
    private val analyticsContext: AsrResultAnalyticsContext,
    private val posthogLogger: suspend (event: String, properties: Map<String, Any?>) -> Unit,
) : ASRModelStream {

    /**
     * Running total of fed samples, later reported as audio duration. Nothing here resets it.
     */
    private var audioFrames = 0

    override val partialResult: Flow<String> = delegate.partialResult

    override suspend fun feedAudioContent(audioData: ShortArray) {
        delegate.feedAudioContent(audioData)
        // Counted only after the delegate accepts the data, so a delegate that throws leaves the
        // count unchanged.
        audioFrames += audioData.size
    }

    override suspend fun getFinalMetadata(): ASRModelStream.Metadata {
        val startTime = TimeSource.Monotonic.markNow()
        val result = delegate.getFinalMetadata()
        val elapsed = startTime.elapsedNow()
        logAsrResult(result.text, elapsed.inWholeMilliseconds)
        return result
    }

    override suspend fun getFinalTranscription(): String {
        val startTime = TimeSource.Monotonic.markNow()
        val result = delegate.getFinalTranscription()
        val elapsed = startTime.elapsedNow()
        logAsrResult(result, elapsed.inWholeMilliseconds)
        return result
    }

    private suspend fun logAsrResult(text: String, latencyMs: Long) {
        posthogLogger(
            "ASR_RESULT",
            buildMap {
                put("pipeline", "aligner-encoder")
                put("latencyMs", latencyMs)
                put("length", text.length)
                put("wordCount", countWords(text))
                put("audioDurationMs", audioFrames.samplesToDuration().inWholeMilliseconds)
                // Read from the calling coroutine's context, so the property is left out when the
                // caller carries no session id.
                coroutineContext.getFormSessionIdOrNull()?.let { put("formSessionId", it) }
                analyticsContext.purpose?.let { put("purpose", it) }
                analyticsContext.language?.let { put("language", it) }
                put("entitiesCount", analyticsContext.entitiesCount)
                put("localModel", analyticsContext.localModel)
                put("localModelVersion", analyticsContext.localModelVersion)
            },
        )
    }

    /**
     * Counts maximal runs of non-whitespace: "  hi  there " gives 2, and an empty or blank string
     * gives 0.
     */
    private fun countWords(text: String): Int = Regex("\\S+").findAll(text).count()
}
