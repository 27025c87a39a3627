/*
 * Splits recognition between an on-device stream and a connection-bound stream and chooses which
 * result to return. Each audio chunk goes to the offline stream and, unless the first feed found
 * the device offline, to the online stream too, while the sample total grows. On finalization both
 * streams finish concurrently, and the online result is used only if it arrives within a timeout
 * scaled to the fed audio. Whichever path is taken, the finished offline text replaces the offline
 * partial results, and the outcome is logged to analytics, the trace span and the event callback.
 */
package de.daldaro.modelinference.asr.stream

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.getFormSessionIdOrNull
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.rethrowCancellationException
import de.daldaro.modelinference.asr.samplesToDuration
import kotlin.coroutines.coroutineContext
import kotlin.time.Duration
import kotlin.time.TimedValue
import kotlin.time.measureTimedValue
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Feeds audio to an offline and an online stream and combines their results.
 *
 * @param offline Stream that runs on the device
 * @param online Stream that needs a connection
 * @param timeout Maximum wait time for the online result, given the duration of the fed audio
 * @param analytics Analytics client
 * @param tracer [Tracer] instance for tracing
 */
class AdaptiveStream(
    internal val offline: ASRModelStream,
    internal val online: ASRModelStream,
    internal val timeout: (Duration) -> Duration,
    internal val analytics: Analytics,
    internal val tracer: Tracer,
    private val isOnline: suspend () -> Boolean = { true },
    private val posthogLogger: suspend (event: String, properties: Map<String, Any?>) -> Unit = { _, _ -> },
    private val analyticsContext: AdaptiveStreamAnalyticsContext? = null,
) : ASRModelStream {
    // Number of audio samples fed so far
    private var audioFrames = 0

    // Whether the online stream is skipped, decided once
    private var onlineSkipDecided = false
    // Set only by decideOnlineSkipOnce; it stays false until the first feed, so finalizing without
    // any feed still waits for the online stream.
    internal var onlineSkipped = false

    // Offline transcription that replaces the offline partial result once set
    internal val offlineTranscription = MutableStateFlow<String?>(null)

    // combine emits once both sources have a value, which the StateFlow's initial null satisfies,
    // so offline partials pass through until a finished offline text is set and then win over any
    // later offline partial.
    override val partialResult: Flow<String> =
        combine(
            offline.partialResult,
            offlineTranscription,
        ) { offline, offlineFiller ->
            offlineFiller ?: offline
        }

    // isOnline is asked only on the first call, so a connection lost or regained mid-utterance
    // does not change which streams get audio.
    internal suspend fun decideOnlineSkipOnce() {
        if (!onlineSkipDecided) {
            onlineSkipped = !isOnline()
            onlineSkipDecided = true
        }
    }

    // Grows with every fed chunk, so the allowed online wait is derived from the total audio
    // duration at the moment of finalization.
    internal fun timeoutDuration() = timeout(audioFrames.samplesToDuration())

    internal suspend fun logResult(
        metrics: ResultMetrics,
        span: Span,
    ) {
        logger("AdaptiveStream").d { "result usedOnline=${metrics.usedOnline}, reason=${metrics.reason}" }

        val audioDurationMs = audioFrames.samplesToDuration().inWholeMilliseconds
        val timeoutMs = timeoutDuration().inWholeMilliseconds

        // Optional fields are omitted rather than logged as null when unknown
        val formSessionId = coroutineContext.getFormSessionIdOrNull()
        // Shared by the analytics log and the span event; absent optional values simply leave
        // their keys out.
        val resultProperties =
            buildMap<String, Any> {
                put("usedOnline", metrics.usedOnline)
                put("reason", metrics.reason)
                put("audioDurationMs", audioDurationMs)
                put("timeoutMs", timeoutMs)
                if (formSessionId != null) put("formSessionId", formSessionId)
                analyticsContext?.let { ctx ->
                    ctx.purpose?.let { put("purpose", it) }
                    ctx.language?.let { put("language", it) }
                    put("entitiesCount", ctx.entitiesCount)
                    put("offlineModel", ctx.offlineModel)
                    put("offlineModelVersion", ctx.offlineModelVersion)
                    put("onlineModel", ctx.onlineModel)
                    put("onlineModelVersion", ctx.onlineModelVersion)
                    put("timeoutFormula", ctx.timeoutFormula)
                }

                // Online text is null on the fallback and skipped paths, so only offline length
                // and word count appear there.
                metrics.offlineText?.let { text ->
                    put("offlineLength", text.length)
                    countWords(text)?.let { put("offlineWordCount", it) }
                }
                metrics.offlineLatencyMs?.let { put("offlineLatencyMs", it) }

                metrics.onlineText?.let { text ->
                    put("onlineLength", text.length)
                    countWords(text)?.let { put("onlineWordCount", it) }
                }
                metrics.onlineLatencyMs?.let { put("onlineLatencyMs", it) }
            }

        analytics.log("ADAPTIVE_STREAM_RESULT", resultProperties)

        // Add the results as an event to the span
        span.addEvent("results", resultProperties)

        // The returned text follows usedOnline; a missing text counts as empty, giving length 0
        // and word count 0.
        val finalText = if (metrics.usedOnline) metrics.onlineText.orEmpty() else metrics.offlineText.orEmpty()
        // On the offline path the shown callers always pass a null online latency, so this
        // resolves to the offline latency, e.g. 300 ms offline gives 300; a missing value counts
        // as 0.
        val latencyMs =
            if (metrics.usedOnline) {
                metrics.onlineLatencyMs ?: 0L
            } else {
                maxOf(metrics.onlineLatencyMs ?: 0L, metrics.offlineLatencyMs ?: 0L)
            }

        // Carries the same outcome under local and remote names, plus the final text's length and
        // word count, but without the timeout fields.
        val nativeProperties =
            buildMap<String, Any?> {
                put("pipeline", "adaptive-stream")
                put("latencyMs", latencyMs)
                put("length", finalText.length)
                put("wordCount", countWords(finalText) ?: 0)
                put("audioDurationMs", audioDurationMs)
                if (formSessionId != null) put("formSessionId", formSessionId)
                analyticsContext?.let { ctx ->
                    ctx.purpose?.let { put("purpose", it) }
                    ctx.language?.let { put("language", it) }
                    put("entitiesCount", ctx.entitiesCount)
                    put("localModel", ctx.offlineModel)
                    put("localModelVersion", ctx.offlineModelVersion)
                    put("remoteModel", ctx.onlineModel)
                    put("remoteModelVersion", ctx.onlineModelVersion)
                }
                put("usedOnline", metrics.usedOnline)
                put("reason", metrics.reason)
                metrics.offlineLatencyMs?.let { put("localLatencyMs", it) }
                metrics.onlineLatencyMs?.let { put("remoteLatencyMs", it) }
            }

        posthogLogger("ASR_RESULT", nativeProperties)
    }

    // Finalizes the online stream and discards its text; cancellation still propagates, while any
    // other failure is only logged so the offline result is still returned.
    internal suspend fun releaseSkippedOnlineStream() {
        tracer.withSpan("AdaptiveStream.releaseSkippedOnlineStream") {
            try {
                online.getFinalTranscription()
            } catch (exception: Exception) {
                exception.rethrowCancellationException()
                // Failures while releasing the skipped stream are only logged
                logger("AdaptiveStream").d(exception) { "releasing skipped online stream failed" }
            }
        }
    }

    // Counts runs of non-whitespace, e.g. "a  b\n c" gives 3 and an empty string 0; null input
    // yields null, which callers turn into an absent key or 0.
    private fun countWords(text: String?) = text?.let { Regex("\\S+").findAll(it).count() }

    // reason is "online", "fallback" or "onlineSkipped" in the shown callers; latencies are whole
    // milliseconds measured around each finalize call.
    data class ResultMetrics(
        val usedOnline: Boolean,
        val reason: String,
        val offlineText: String?,
        val offlineLatencyMs: Long?,
        val onlineText: String?,
        val onlineLatencyMs: Long?,
    )

    // The frame count is increased only after both feeds return, so a throwing feed leaves the
    // count, and thus the timeout, unchanged.
    override suspend fun feedAudioContent(audioData: ShortArray) =
        tracer.withSpan("AdaptiveStream.feedAudioContent", { setAttribute("audio.frameCount", audioData.size) }) {
            decideOnlineSkipOnce()
            offline.feedAudioContent(audioData)
            if (!onlineSkipped) {
                online.feedAudioContent(audioData)
            }
            audioFrames += audioData.size
        }

    // Offline finalization starts first in a child of a supervisor scope, so it runs while the
    // online wait is in progress; a failure there does not cancel the scope but is rethrown by
    // await, even when the online result succeeded.
    internal suspend fun <T : Any> getOnlineOrFallback(
        onlineFinalize: suspend () -> T,
        offlineFinalize: suspend () -> T,
        extractText: (T) -> String,
    ): T =
        supervisorScope {
            val offlineDeferred =
                async {
                    measureTimedValue { offlineFinalize() }
                        .also { offlineTranscription.value = extractText(it.value) }
                }
            tracer.withSpan("AdaptiveStream.getOnlineOrFallback") { span ->
                // The online stream was skipped, so only the offline result is used
                if (onlineSkipped) {
                    // Happens before awaiting offline, which keeps running concurrently in the
                    // meantime.
                    releaseSkippedOnlineStream()
                    return@withSpan shortCircuitOffline(offlineDeferred, extractText)
                }

                val onlineResult =
                    try {
                        // A timeout cancels onlineFinalize and yields null; any non-cancellation
                        // exception is logged and also yields null, both leading to the fallback
                        // branch.
                        withTimeoutOrNull(timeoutDuration()) { measureTimedValue { onlineFinalize() } }
                    } catch (exception: Exception) {
                        exception.rethrowCancellationException()
                        logger("AdaptiveStream").d(exception) { "online result failed" }
                        null
                    }

                // Awaited on both branches, so the call never returns before offline finishes and
                // its text and latency are always logged.
                val offlineResult = offlineDeferred.await()
                if (onlineResult == null) {
                    // Fall back to the offline result
                    logResult(
                        ResultMetrics(
                            usedOnline = false,
                            reason = "fallback",
                            offlineText = extractText(offlineResult.value),
                            offlineLatencyMs = offlineResult.duration.inWholeMilliseconds,
                            onlineText = null,
                            onlineLatencyMs = null,
                        ),
                        span,
                    )
                    offlineResult.value
                } else {
                    logResult(
                        ResultMetrics(
                            usedOnline = true,
                            reason = "online",
                            offlineText = extractText(offlineResult.value),
                            offlineLatencyMs = offlineResult.duration.inWholeMilliseconds,
                            onlineText = extractText(onlineResult.value),
                            onlineLatencyMs = onlineResult.duration.inWholeMilliseconds,
                        ),
                        span,
                    )
                    onlineResult.value
                }
            }
        }

    // Plain text results need no extraction, so the identity function supplies the logged text.
    override suspend fun getFinalTranscription(): String =
        tracer.withSpan("AdaptiveStream.getFinalTranscription") {
            getOnlineOrFallback(
                onlineFinalize = { online.getFinalTranscription() },
                offlineFinalize = { offline.getFinalTranscription() },
                extractText = { it },
            )
        }

    // Same selection as for text, but whole metadata objects are returned and their text field is
    // logged.
    override suspend fun getFinalMetadata(): ASRModelStream.Metadata =
        tracer.withSpan("AdaptiveStream.getFinalMetadata") {
            getOnlineOrFallback(
                onlineFinalize = { online.getFinalMetadata() },
                offlineFinalize = { offline.getFinalMetadata() },
                extractText = { it.text },
            )
        }

    // Waits for the already started offline finalization and returns it with reason
    // "onlineSkipped"; the online stream is not consulted here.
    internal suspend fun <T> shortCircuitOffline(
        offline: Deferred<TimedValue<T>>,
        extractText: (T) -> String,
    ): T =
        tracer.withSpan("AdaptiveStream.shortCircuitOffline") { span ->
            val offlineResult = offline.await()
            logResult(
                ResultMetrics(
                    usedOnline = false,
                    reason = "onlineSkipped",
                    offlineText = extractText(offlineResult.value),
                    offlineLatencyMs = offlineResult.duration.inWholeMilliseconds,
                    onlineText = null,
                    onlineLatencyMs = null,
                ),
                span,
            )
            offlineResult.value
        }
}
