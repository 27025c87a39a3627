/*
 * Turns recognition results of a speech session into hospital-specific, text-processed results.
 * SpeechPostProcessor's flow follows the session's error flow. While the error is null, it streams
 * post-processed results as Normal states. A non-null error replaces them with one Error state.
 * SpeechPostProcessedFlow wraps a plain result flow in Normal states through NormalStateCollector.
 */
package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import de.daldaro.core.mobile.speech.asr.postprocessors.healthcare.HighLevelHealthCareSpeechPostProcessorProvider
import de.daldaro.core.mobile.speech.asr.postprocessors.hospital.HighLevelHospitalSpeechPostProcessor
import de.daldaro.core.mobile.speech.asr.postprocessors.hospital.toPersons
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.textprocessing.getTextProcessingPipeline
import de.daldaro.textprocessing.TextProcessingPipeline
import de.daldaro.core.mobile.speech.session.TransientHighLevelSpeechSession
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest

class SpeechPostProcessedFlow(private val source: Flow<HospitalSpeechAndFormAI.SpeechPostProcessed>) :
    Flow<FlowState.Normal<out HospitalSpeechAndFormAI.SpeechPostProcessed>> {
    /**
     * Each collect starts a fresh collection of source, and every element is emitted as
     * FlowState.Normal.
     */
    override suspend fun collect(collector: FlowCollector<FlowState.Normal<out HospitalSpeechAndFormAI.SpeechPostProcessed>>) {
        source.collect(NormalStateCollector(collector))
    }
}

/**
 * Logic to add text processing to the speech recognition results.
 */
class SpeechPostProcessor(
    private val modelManager: ModelManager,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val highLevelHealthCareSpeechPostProcessorProvider: HighLevelHealthCareSpeechPostProcessorProvider,
) {
    fun speechPostProcessedFlow(
        speechSession: TransientHighLevelSpeechSession,
        data: HospitalFormAI.Data,
    ): Flow<FlowState<HospitalSpeechAndFormAI.SpeechPostProcessed>> = flow {
        // This runs inside the flow builder, so the pipeline and post-processors are built anew on
        // each collection, not when speechPostProcessedFlow is called.
        val textProcessing: TextProcessingPipeline = modelManager.getTextProcessingPipeline(devicePropertiesManager)
        // The healthcare processors receive the patients converted to persons, while the hospital
        // processor receives the raw patient list.
        val highLevelHealthCareSpeechPostProcessors = highLevelHealthCareSpeechPostProcessorProvider.provide(
            textProcessing,
            data.patients.toPersons(),
        )
        val highLevelHospitalSpeechPostProcessors =
            HighLevelHospitalSpeechPostProcessor(
                textProcessing,
                highLevelHealthCareSpeechPostProcessors,
                data.patients
            )
        emitAll(
            speechSession.error
                .map {
                    // A null error means the session is fine and becomes Normal(null), which only
                    // serves as the signal to start streaming results.
                    when (it) {
                        null -> FlowState.Normal(null)
                        else -> FlowState.Error(it)
                    }
                }
                .transformLatest {
                    // Errors pass through; otherwise the post-processed recognition results are streamed
                    val flow = when (it) {
                        is FlowState.Normal -> {
                            // mapLatest cancels processing of an older result as soon as a newer
                            // one arrives, so only the newest result's output is emitted.
                            speechSession.result
                                .mapLatest { result -> highLevelHospitalSpeechPostProcessors.process(result) }
                                .map { processed -> FlowState.Normal(processed) }
                        }

                        is FlowState.Error -> flowOf(it)
                    }
                    // transformLatest cancels this inner collection whenever the error flow emits
                    // again. A new error therefore stops result streaming at once, and a later
                    // null starts it over.
                    emitAll(flow)
                }
        )
    }
}
