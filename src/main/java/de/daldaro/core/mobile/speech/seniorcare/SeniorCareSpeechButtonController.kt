/*
 * Bundles a SeniorCareSpeechAndFormAI's streams for a speech button; status and result are both
 * derived from the same speechText flow, while recording state and amplitude are passed through
 * unchanged.
 */
package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI
import de.daldaro.core.mobile.speech.routing.SpeechButtonControllerInterface
import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.speech.session.ProcessedResult
import kotlinx.coroutines.flow.Flow

class SeniorCareSpeechButtonController(ai: SeniorCareSpeechAndFormAI) : SpeechButtonControllerInterface {
    /**
     * Collecting speechStatus and collecting speechResult each call speechText.collect separately,
     * so every subscriber gets its own run of the source.
     */
    override val speechStatus: Flow<Status> = SpeechStatusFlow(ai.speechText)
    override val speechResult: Flow<ProcessedResult> = SpeechResultFlow(ai.speechText)
    override val isRecording: Flow<Boolean> = ai.isRecording
    override val amplitude: Flow<Int> = ai.amplitude
}
