/*
 * Runs the healthcare CLAP name correction on one high-level speech result. Each call builds a new
 * HealthCareSpeechPostProcessor from the EmformerClap model parts and the current resident list,
 * then hands it the result's speech sessions.
 */
package de.daldaro.core.mobile.speech.asr.postprocessors.healthcare

import de.daldaro.core.mobile.speech.asr.postprocessors.SpeechPostProcessorResult
import de.daldaro.core.mobile.speech.clap.EmformerClap
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class EmformerClapProcessor(
    private val emformerClap: EmformerClap,
    private val devicePropertiesManager: DevicePropertiesManager,
    private val analytics: Analytics,
    private val residents: Flow<List<SpeechPostProcessorResult.Person>>,
): Processor {
    /**
     * Each call collects residents anew and uses only the first list emitted. first() suspends
     * until that list arrives, and throws if the flow completes without emitting.
     */
    override suspend operator fun invoke(result: HighLevelSpeechSession.Result): List<SpeechPostProcessorResult> {
        // The resident snapshot applies to this call only, and the result holds one entry per
        // speech session, in session order.
        return HealthCareSpeechPostProcessor(
            analytics = analytics,
            deviceProperties = devicePropertiesManager,
            emformerClapConfig = emformerClap.emformerClapConfig,
            emformerClapPostProcessingInference = emformerClap.postProcessingInference,
            textEncodingInference = emformerClap.textEncodingInference,
            modelInfo = emformerClap.modelInfo,
            residents = residents.first(),
        ).processSessions(result.speechSessionResults)
    }
}
