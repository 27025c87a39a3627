/*
 * Wraps the stream of another factory in an AsrResultLoggingStream, so any factory can gain result
 * logging without changing it.
 */
package de.daldaro.modelinference.asr.stream.factory

import de.daldaro.modelinference.asr.stream.ASRModelStream
import de.daldaro.modelinference.asr.stream.AsrResultAnalyticsContext
import de.daldaro.modelinference.asr.stream.AsrResultLoggingStream
import de.daldaro.modelinference.asr.transcriber.ASRParams

import kotlinx.coroutines.CoroutineScope

class AsrResultLoggingStreamFactory(
    private val delegate: ASRModelStreamFactory,
    private val analyticsContext: AsrResultAnalyticsContext,
    private val posthogLogger: suspend (String, Map<String, Any?>) -> Unit,
) : ASRModelStreamFactory {
    /**
     * The delegate's stream is created first. The context is then copied with this request's
     * language and named-entity count, so five entities give entitiesCount = 5.
     */
    override fun createStream(coroutineScope: CoroutineScope, asrParams: ASRParams): ASRModelStream =
        AsrResultLoggingStream(
            delegate.createStream(coroutineScope, asrParams),
            analyticsContext.copy(
                language = asrParams.language,
                entitiesCount = asrParams.namedEntities.size,
            ),
            posthogLogger,
        )
}
