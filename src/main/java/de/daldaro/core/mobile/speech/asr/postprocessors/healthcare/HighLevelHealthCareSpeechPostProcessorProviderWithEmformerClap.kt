/*
 * Builds healthcare post-processors that use an EmformerClap model when one is available. Each
 * call to provide asks the ASR factory provider for the speech UI stream factory. If that factory
 * is an EmformerClap, it is wrapped in an EmformerClapProcessor together with device properties,
 * analytics and the residents flow. Otherwise a NoopProcessor is used. Either processor is then
 * handed to a new HighLevelHealthCareSpeechPostProcessor along with the pipeline, tracer and
 * finalize step.
 */
package de.daldaro.core.mobile.speech.asr.postprocessors.healthcare

import de.daldaro.core.mobile.speech.asr.ASRModelStreamFactoryProvider
import de.daldaro.core.mobile.speech.asr.postprocessors.SpeechPostProcessorResult
import de.daldaro.core.mobile.speech.clap.EmformerClap
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.speech.asr.ASREnginePurpose
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.textprocessing.TextProcessingPipeline
import kotlinx.coroutines.flow.Flow

internal class HighLevelHealthCareSpeechPostProcessorProviderWithEmformerClap(
    private val asrModelStreamFactoryProvider: ASRModelStreamFactoryProvider,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val analytics: Analytics,
    private val tracer: Tracer
) : HighLevelHealthCareSpeechPostProcessorProvider {
    override suspend fun provide(
        textProcessingPipeline: TextProcessingPipeline,
        residents: Flow<List<SpeechPostProcessorResult.Person>>,
        finalizeSessions: suspend (List<SpeechPostProcessorResult>) -> SpeechPostProcessorResult
    ): HighLevelHealthCareSpeechPostProcessor {
        // The factory is looked up anew on each provide call, so the engine in use at that moment
        // decides which processor is chosen.
        val clap = asrModelStreamFactoryProvider.createASRModelStreamFactory(ASREnginePurpose.SPEECH_UI)
        // Falls back to no-op processing when the speech UI engine is not an EmformerClap.
        val processor = if (clap is EmformerClap) EmformerClapProcessor(
            emformerClap = clap,
            devicePropertiesManager = devicePropertiesManager,
            analytics = analytics,
            residents = residents
        ) else NoopProcessor()
        // This assembly matches the no-op provider. Only the processor argument differs.
        return HighLevelHealthCareSpeechPostProcessor(
            textProcessingPipeline = textProcessingPipeline,
            analytics = analytics,
            tracer = tracer,
            processor = processor,
            finalizeSessions = finalizeSessions
        )
    }
}
