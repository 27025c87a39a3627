/*
 * Works out which resident the current dictation belongs to, then rewrites the input text with
 * tagged resident names. Name-speech detection is preferred over room-speech detection, and both
 * are preferred over the context's current selection. A caller-supplied id wins whenever residents
 * are selectable. English text goes through name redaction, while other languages go through name
 * correction. The returned tags replace both the token input and the decoded text in the copied
 * state.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.logic.NameSpeechResult
import de.daldaro.core.shared.forms.seniorcare.logic.ResidentNameRedaction
import de.daldaro.core.shared.forms.seniorcare.logic.RoomSpeechResult
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.textprocessing.Language
import de.daldaro.tokenization.PreTokenizer

internal suspend fun SeniorCareFormAI.resolveConsistentState(
    roomSpeechResult: RoomSpeechResult,
    state: SeniorCareFormAI.ConsistentState,
    selectedResidentId: String?,
    nameCorrectionResult: NameSpeechResult
): SeniorCareFormAI.ConsistentState {
    val residentSelectedFromName = nameCorrectionResult.residentIds.getSelectedResidentId(enforceResidentSelection)
    val residentSelectedFromRoom = roomSpeechResult.residentIdsFromRoom.getSelectedResidentId(enforceResidentSelection)

    // Precedence is name, then room, then context. For example, a name match "r2" with a room
    // match "r5" gives "r2". If neither matches, the context's id is kept.
    val resultResidentId = residentSelectedFromName
        ?: residentSelectedFromRoom
        ?: state.context.selectedResidentId

    // When the context does not allow selection, both the detected ids and the explicit id are
    // ignored. The context's resident stays fixed.
    val result = if (state.context.isResidentSelectable) {
        selectedResidentId ?: resultResidentId
    } else {
        state.context.selectedResidentId
    }

    // An explicitly given resident that differs from the detected one overrides the name correction
    val forceOverride = selectedResidentId != null && selectedResidentId != resultResidentId

    // Only English uses redaction with the anonymization detector. Every other language uses name
    // correction, which also receives the override flag.
    val tags = when (state.language) {
        Language.EN -> tracer.withSpan("redactResidentName") {
            ResidentNameRedaction.applyResidentNameRedaction(
                state.inputText,
                state.residents,
                result,
                modelPersonDetectionProvider.getModelAnonymizationEntityDetection()
            )
        }

        else -> tracer.withSpan("applyNameCorrection") {
            nameCorrection.applyNameCorrection(
                state.residents,
                state.inputText,
                result,
                modelPersonDetectionProvider.getModelPersonDetection(),
                forceOverride = forceOverride
            )
        }
    }

    // The lock is set only when the caller passed an explicit id. The tags become the new
    // inputText, so later steps see tagged tokens, and text holds their decoded form.
    return state.copy(
        selectedResidentId = result,
        selectedResidentIdLocked = selectedResidentId != null,
        residentIdsFromNameCorrection = nameCorrectionResult,
        roomListFromRoomSpeech = roomSpeechResult,
        text = PreTokenizer.decode(tags),
        inputText = tags
    )
}
