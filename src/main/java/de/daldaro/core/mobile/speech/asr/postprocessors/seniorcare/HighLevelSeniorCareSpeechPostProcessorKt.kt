/*
 * Converts each resident list emitted by a flow into post-processor persons, one per resident and
 * in the same order, with the resident id wrapped in Person.Id.
 */
@file:JvmName("HighLevelSeniorCareSpeechPostProcessorKt")

package de.daldaro.core.mobile.speech.asr.postprocessors.seniorcare

import de.daldaro.core.mobile.speech.asr.postprocessors.SpeechPostProcessorResult
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The mapping is lazy and runs again for every list the source flow emits.
 */
fun Flow<List<Resident>>.toPersons(): Flow<List<SpeechPostProcessorResult.Person>> = map { residents ->
    residents.map { resident ->
        SpeechPostProcessorResult.Person(
            SpeechPostProcessorResult.Person.Id(resident.id),
            resident.salutation,
            resident.firstName,
            resident.lastName,
        )
    }
}
