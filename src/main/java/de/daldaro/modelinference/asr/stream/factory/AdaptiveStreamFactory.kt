/*
 * Builds an AdaptiveStream that pairs an offline stream with an online stream, both created from
 * the same scope and parameters. The timeout function, analytics, tracer, connectivity check and
 * logger are passed through unchanged.
 */
package de.daldaro.modelinference.asr.stream.factory

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.modelinference.asr.stream.AdaptiveStream
import de.daldaro.modelinference.asr.stream.AdaptiveStreamAnalyticsContext
import de.daldaro.modelinference.asr.transcriber.ASRParams

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope

class AdaptiveStreamFactory(
    private val offline: ASRModelStreamFactory,
    private val online: ASRModelStreamFactory,
    private val timeout: (Duration) -> Duration,
    private val analytics: Analytics,
    private val tracer: Tracer,
    private val isOnline: suspend () -> Boolean = { true },
    private val posthogLogger: suspend (String, Map<String, Any?>) -> Unit = { _, _ -> },
    private val analyticsContext: AdaptiveStreamAnalyticsContext? = null,
) : ASRModelStreamFactory {
    override fun createStream(
        coroutineScope: CoroutineScope,
        asrParams: ASRParams,
    ): ASRModelStream {
        // Both inner streams are created eagerly on every call, offline first, in the caller's
        // scope, before the AdaptiveStream exists.
        val offlineStream = offline.createStream(coroutineScope, asrParams)
        val onlineStream = online.createStream(coroutineScope, asrParams)
        // A null analyticsContext gives the stream a null context. Otherwise the stream gets a
        // copy filled with this call's language and named-entity count, so three entities give
        // entitiesCount = 3.
        return AdaptiveStream(
            offline = offlineStream,
            online = onlineStream,
            timeout = timeout,
            analytics = analytics,
            tracer = tracer,
            isOnline = isOnline,
            posthogLogger = posthogLogger,
            analyticsContext =
                analyticsContext?.copy(
                    language = asrParams.language,
                    entitiesCount = asrParams.namedEntities.size,
                ),
        )
    }
}
