/*
 * Turns a high-level speech session result into a SpeechPostProcessed value for the senior care
 * form by handing it to the injected post-processor.
 */
package de.daldaro.core.mobile.forms.seniorcare

import de.daldaro.core.mobile.speech.asr.postprocessors.seniorcare.HighLevelSeniorCareSpeechPostProcessor
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession

internal class SpeechPostProcessedStep(
    private val seniorCarePostProcessor: HighLevelSeniorCareSpeechPostProcessor,
) {
    /**
     * As an operator, invoke lets callers use the step like a function, and it suspends until the
     * post-processor returns.
     */
    suspend operator fun invoke(result: HighLevelSpeechSession.Result): SeniorCareSpeechAndFormAI.SpeechPostProcessed {
        return seniorCarePostProcessor.process(result)
    }
}
