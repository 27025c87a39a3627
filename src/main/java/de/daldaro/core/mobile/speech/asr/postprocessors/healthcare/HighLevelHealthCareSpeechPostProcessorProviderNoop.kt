/*
 * Builds post-processors that do no healthcare-specific work. It always plugs in a NoopProcessor,
 * so each session result is only converted, and it passes the pipeline, analytics, tracer and
 * finalize step through unchanged.
 */
package de.daldaro.core.mobile.speech.asr.postprocessors.healthcare

import de.daldaro.core.mobile.speech.asr.postprocessors.SpeechPostProcessorResult
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.textprocessing.TextProcessingPipeline
import kotlinx.coroutines.flow.Flow

internal class HighLevelHealthCareSpeechPostProcessorProviderNoop(
    private val analytics: Analytics,
    private val tracer: Tracer
) : HighLevelHealthCareSpeechPostProcessorProvider {

    override suspend fun provide(
        textProcessingPipeline: TextProcessingPipeline,
        residents: Flow<List<SpeechPostProcessorResult.Person>>,
        finalizeSessions: suspend (List<SpeechPostProcessorResult>) -> SpeechPostProcessorResult
    ): HighLevelHealthCareSpeechPostProcessor {
        // A new post-processor is created on each call. Only the constructor-held analytics and
        // tracer are shared between the instances it returns.
        return HighLevelHealthCareSpeechPostProcessor(
            textProcessingPipeline = textProcessingPipeline,
            analytics = analytics,
            tracer = tracer,
            processor = NoopProcessor(),
            finalizeSessions = finalizeSessions
        )
    }
}
