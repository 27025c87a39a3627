/*
 * Builds a flow of name-corrected consistent states from one given state. Name and room speech
 * results are fetched from the state's input text and patients, each under its own tracing span.
 * The name result is then combined with the current override patient id, so a change to either
 * yields a fresh nameCorrectionResult.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.hospital.logic.NameSpeech
import de.daldaro.core.shared.forms.hospital.logic.RoomSpeech
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.flowWithSpan
import de.daldaro.core.shared.tracing.withSpan
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class NameCorrectionStateBuilder(
    private val ai: HospitalFormAI,
    private val state: HospitalFormAI.ConsistentState,
) {
    suspend operator fun invoke(span: Span?): Flow<HospitalFormAI.ConsistentState> {
        // associateBy keys patients by id, so if two patients share an id, the last one wins.
        val nameSpeechResult = ai.tracer.flowWithSpan("nameSpeechResult") {
            ai.nameSpeech.getResult(
                NameSpeech.ConsistentInput(
                    state.inputText,
                    state.patients.associateBy { it.id },
                    state.context.isPatientSelectable,
                ),
            )
        }
        // The room result is computed once, before combining, and that same value is passed to
        // every emission below.
        val roomSpeechResult = ai.tracer.withSpan("roomSpeechResult") {
            ai.roomSpeech.getResult(
                RoomSpeech.ConsistentInput(
                    state.inputText,
                    state.patients.associate { it.id to it.room },
                    state.context.isPatientSelectable,
                ),
            )
        }
        // combine emits nothing until both flows have produced a value, then recomputes on each
        // new value from either one.
        return combine(ai.overrideSelectedPatientId, nameSpeechResult) { overrideId, nameResult ->
            ai.nameCorrectionResult(overrideId, nameResult, roomSpeechResult, state)
        }
    }
}
