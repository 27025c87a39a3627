/*
 * Turns a speech session result into the senior-care post-processed form. It first lets the
 * health-care post-processor produce the final text and top persons. It then runs the partial text
 * through the partial-result pipeline and swaps each top person for the current resident with the
 * same id.
 */
package de.daldaro.core.mobile.speech.asr.postprocessors.seniorcare

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI
import de.daldaro.core.mobile.speech.asr.postprocessors.healthcare.HighLevelHealthCareSpeechPostProcessor
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import de.daldaro.textprocessing.TextProcessingPipeline
import de.daldaro.textprocessing.process
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class HighLevelSeniorCareSpeechPostProcessor(
    private val textProcessingPipeline: TextProcessingPipeline,
    private val highLevelHealthCareSpeechPostProcessor: HighLevelHealthCareSpeechPostProcessor,
    private val residents: Flow<List<Resident>>,
) {
    suspend fun process(
        sessionResult: HighLevelSpeechSession.Result,
    ): SeniorCareSpeechAndFormAI.SpeechPostProcessed {
        val result = highLevelHealthCareSpeechPostProcessor.process(sessionResult)
        // Suspends until the residents flow emits, and uses only that first list, so later updates
        // are not seen by this call.
        val currentResidents = residents.first()
        return SeniorCareSpeechAndFormAI.SpeechPostProcessed(
            result.final,
            process(textProcessingPipeline.partialResultPipeline, sessionResult.partial),
            sessionResult.isComplete,
            // persons without a matching current resident are skipped
            result.topPerson.mapNotNull { person ->
                currentResidents.firstOrNull { it.id == person.id.value }
            },
        )
    }
}
