/*
 * Builds a ConsistentState from a snapshot and a speech input. It rejects snapshots whose patients
 * repeat an id and pre-tokenizes the text. It stamps the submit time in the system time zone and
 * keeps the received time as the rerun trigger.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.tracing.Span
import de.daldaro.tokenization.PreTokenizer
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Instant

internal suspend fun incomingState(
    outerThis: HospitalFormAI.HospitalContext,
    state: HospitalFormAI.SnapshotState,
    input: HospitalFormAI.SpeechInput,
    submitTime: Instant,
    receivedTime: Instant,
    span: Span?
): HospitalFormAI.ConsistentState {
    val validPatients = state.patients.distinctBy(Patient::id)
    // The sizes differ only when an id repeats. For example, ids [a, b, a] shrink to [a, b], and
    // the message lists [a].
    if (validPatients.size != state.patients.size) {
        val duplicates = state.patients
            .groupingBy { it.id }
            .eachCount()
            .filter { it.value > 1 }
        throw IllegalArgumentException(
            "Patients must be unique by id, but found duplicates: ${duplicates.keys}"
        )
    }

    return HospitalFormAI.ConsistentState(
        inputFormConfig = state.hospitalFormConfig,
        inputText = PreTokenizer.encode(input.text),
        context = outerThis,
        now = submitTime.toLocalDateTime(
            TimeZone.currentSystemDefault(),
        ),
        span = span,
        patients = state.patients,
        rerunFormAITrigger = receivedTime,
        topSpeechMatchedPatients = input.topPatients.filter { it in state.patients },
    )
}
