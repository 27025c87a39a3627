/*
 * Maps the patient flow to the person type used by the speech post-processors. The JvmName sets
 * the Java class name for these top-level functions.
 */
@file:JvmName("HighLevelHospitalSpeechPostProcessorKt")

package de.daldaro.core.mobile.speech.asr.postprocessors.hospital

import de.daldaro.core.mobile.speech.asr.postprocessors.SpeechPostProcessorResult
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Converts each emitted patient list in order; the id is wrapped in Person.Id.
 */
fun Flow<List<Patient>>.toPersons(): Flow<List<SpeechPostProcessorResult.Person>> {
    return this.map { persons -> persons.map {
        // Only id, salutation, first name and last name are copied into each Person.
        SpeechPostProcessorResult.Person(
            SpeechPostProcessorResult.Person.Id(it.id),
            it.salutation,
            it.firstName,
            it.lastName,
        )
    } }
}
