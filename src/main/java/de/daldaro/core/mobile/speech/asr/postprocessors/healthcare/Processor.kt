/*
 * Contract for a suspendable step that turns one high-level speech session result into a list of
 * post-processor results.
 */
package de.daldaro.core.mobile.speech.asr.postprocessors.healthcare

import de.daldaro.core.mobile.speech.asr.postprocessors.SpeechPostProcessorResult
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession

interface Processor {
    suspend operator fun invoke(result: HighLevelSpeechSession.Result): List<SpeechPostProcessorResult>
}
