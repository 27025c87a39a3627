/*
 * Turns a speech session result into hospital form input. The healthcare post-processor supplies
 * the final text and ranked persons. The partial text runs through the pipeline's partial-result
 * stage. The persons are matched against the current resident list.
 */
package de.daldaro.core.mobile.speech.asr.postprocessors.hospital

import de.daldaro.core.mobile.forms.hospital.HospitalSpeechAndFormAI
import de.daldaro.core.mobile.speech.asr.postprocessors.healthcare.HighLevelHealthCareSpeechPostProcessor
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import de.daldaro.textprocessing.TextProcessingPipeline
import de.daldaro.textprocessing.process
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class HighLevelHospitalSpeechPostProcessor(
    private val textProcessingPipeline: TextProcessingPipeline,
    private val highLevelHealthCareSpeechPostProcessor: HighLevelHealthCareSpeechPostProcessor,
    private val residents: Flow<List<Patient>>
) {
    suspend fun process(sessionResult: HighLevelSpeechSession.Result): HospitalSpeechAndFormAI.SpeechPostProcessed {
        val result = highLevelHealthCareSpeechPostProcessor.process(sessionResult)
        // first() takes only the first list the flow emits, suspending until one arrives, and then
        // stops collecting. It throws NoSuchElementException if the flow completes without
        // emitting.
        val persons = residents.first()
        // The arguments are positional: final text, then processed partial text, completion flag
        // and resolved patients.
        return HospitalSpeechAndFormAI.SpeechPostProcessed(
            result.final,
            process(textProcessingPipeline.partialResultPipeline, sessionResult.partial),
            sessionResult.isComplete,
            // Top persons are resolved to the current residents by id; unknown ids are dropped.
            result.topPerson.mapNotNull { person ->
                persons.find { it.id == person.id.value }
            }
        )
    }
}
