/*
 * Builds name-corrected consistent states for the fixed state from three sources: the resident
 * override, traced name speech and the room-based name state.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.logic.RoomSpeechResult
import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.flowWithSpan
import de.daldaro.core.shared.tracing.withSpan

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

internal class NameCorrectionStateLambda(
    val formAi: SeniorCareFormAI,
    val state: SeniorCareFormAI.ConsistentState,
) {
    /**
     * Callable only where a Span is in context.
     */
    context(_: Span)
    suspend operator fun invoke(): Flow<SeniorCareFormAI.ConsistentState> =
        combine(
            formAi.overrideSelectedResidentId,
            formAi.tracer.flowWithSpan("nameSpeechResult") {
                formAi.nameSpeechResult(state)
            },
            formAi.tracer.withSpan("roomSpeechResult") {
                formAi.roomSpeechResult(state)
            }.let { roomSpeechResult: RoomSpeechResult ->
                formAi.combinedNameState(roomSpeechResult, state)
            },
        )
}
