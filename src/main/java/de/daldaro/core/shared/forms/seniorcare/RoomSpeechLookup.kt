/*
 * Runs the room-speech step synchronously on the current input text. It passes each resident's
 * room keyed by id, together with the selectability flag and the prompt configuration.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.logic.RoomSpeech
import de.daldaro.core.shared.forms.seniorcare.logic.RoomSpeechResult
import de.daldaro.core.shared.tracing.Span

internal fun SeniorCareFormAI.roomSpeechLookup(
    state: SeniorCareFormAI.ConsistentState,
    fillFormWithCareFacilityResidentSpan: Span
): RoomSpeechResult {
    // Residents without a room are left out of the map. For a duplicated id, the last room wins.
    return roomSpeech.getResult(
        RoomSpeech.ConsistentInput(
            state.inputText,
            state.residents.mapNotNull { resident -> resident.room?.let { resident.id to it } }.toMap(),
            state.context.isResidentSelectable,
            state.promptConfiguration
        )
    )
}
