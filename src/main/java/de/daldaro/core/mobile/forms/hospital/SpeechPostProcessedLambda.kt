/*
 * Adapts a HighLevelHospitalSpeechPostProcessor to a suspend function type, so it can be passed
 * wherever such a result-processing lambda is expected.
 */
package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.mobile.speech.asr.postprocessors.hospital.HighLevelHospitalSpeechPostProcessor
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession

internal class SpeechPostProcessedLambda(private val hospitalPostProcessor: HighLevelHospitalSpeechPostProcessor) :
    suspend (HighLevelSpeechSession.Result) -> HospitalSpeechAndFormAI.SpeechPostProcessed {
    /**
     * Delegates each call directly and keeps no state between calls.
     */
    override suspend operator fun invoke(result: HighLevelSpeechSession.Result): HospitalSpeechAndFormAI.SpeechPostProcessed =
        hospitalPostProcessor.process(result)
}
