/*
 * Sends PCM audio to a remote inference service and returns the transcribed text. getTranscription
 * converts the samples to bytes, then calls the service inside a tracing span, a timer and a retry
 * loop. On success it logs timing and cache details to analytics. modelSelector and asrMode are
 * fixed at construction and used for every request.
 */
package de.daldaro.core.shared.speech.asr

import de.daldaro.audio.toByteArrayLittleEndian
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.core.shared.modelmanager.toModelInfo
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.isFailure
import de.daldaro.inferenceservice.InferenceService
import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.inferenceservice.models.transcriber.ASRMode
import de.daldaro.inferenceservice.models.transcriber.AudioFormat
import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.modelinference.asr.transcriber.ASRParams

import java.util.concurrent.CancellationException

import kotlin.math.pow
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlin.time.toDuration

import kotlinx.coroutines.delay

class InferenceServiceTranscriber(
    private val inferenceService: InferenceService,
    private val modelSelector: ModelSelector,
    private val analytics: Analytics,
    private val tracer: Tracer,
    private val asrMode: ASRMode = ASRMode.RAW,
) : CoreASRTranscriber {
    /**
     * Runs block and reruns it when it throws an error whose isFailure() is false and attempt is 0
     * or 1, so block runs at most three times. Because the function is inline, block can call
     * suspend functions.
     */
    private suspend inline fun <R> retry(block: () -> R): R {
        val maxDelay = 10.toDuration(DurationUnit.SECONDS)
        val initialDelay = 1.toDuration(DurationUnit.SECONDS)

        var attempt = 0
        while (true) {
            try {
                return block()
            } catch (ex: Throwable) {
                // Cancellation is rethrown at once so a cancelled coroutine stops instead of being
                // retried.
                if (ex is CancellationException) throw ex

                // Only retry on non-permanent failures,
                // we limit the number of retries to 2
                val retry = !ex.isFailure() && attempt <= 1

                if (retry) {
                    // Attempt 0 waits 1 s and attempt 1 waits 2 s, so the 10 s cap is never
                    // reached with the current retry limit.
                    val nextDelay = initialDelay * 2.0.pow(attempt)
                    // Exponential backoff with max delay of 10 seconds
                    delay(minOf(nextDelay, maxDelay))
                }

                // On the third failure, or on any error where isFailure() is true, the original
                // exception propagates to the caller.
                if (!retry) throw ex else attempt++
            }
        }
    }

    override suspend fun getMetadata(
        pcmAudio: ShortArray,
        asrParams: ASRParams,
    ): ASRModelStream.Metadata {
        TODO("Not yet implemented")
    }

    override val modelInfo: ModelInfo
        get() = modelSelector.toModelInfo()

    override suspend fun getTranscription(pcmAudio: ShortArray, asrParams: ASRParams): String {
        // Samples are converted to little-endian bytes, which is the byte layout the service
        // receives as AudioFormat.PCM.
        val rawAudio = pcmAudio.toByteArrayLittleEndian()

        val serviceResponse =
            tracer.withSpan(
                "InferenceServiceTranscriber.getTranscription",
                {
                    setAttribute("modelSelector", modelSelector.toString())
                    setAttribute("asrMode", asrMode.toString())
                    setAttribute("audio.frameCount", pcmAudio.size)
                    // A null language is recorded as "unknown" only in the span; the service still
                    // receives null.
                    setAttribute("language", asrParams.language ?: "unknown")
                },
            ) {
                // The measured duration covers every retry and backoff delay, not only the last
                // request.
                measureTimedValue {
                    retry {
                        inferenceService.transcriberTranscribeV2WithCacheResponse(
                            audioData = rawAudio,
                            audioFormat = AudioFormat.PCM,
                            modelSelector = modelSelector,
                            asrMode = asrMode,
                            language = asrParams.language,
                            namedEntities = asrParams.namedEntities,
                        )
                    }
                }
            }

        // This runs only after a successful response, because a thrown exception skips the
        // analytics log.
        analytics.log(
            "TRANSCRIBE_REMOTE_STREAM",
            mapOf(
                "duration" to serviceResponse.duration.toDouble(DurationUnit.MILLISECONDS),
                "fromCache" to serviceResponse.value.fromCache,
                "modelName" to serviceResponse.value.modelName,
                "modelVersion" to serviceResponse.value.modelVersion,
                "asrMode" to asrMode.toString(),
            ),
        )

        // The first value is the timed response and the second is its payload.
        return serviceResponse.value.value.transcription
    }
}
