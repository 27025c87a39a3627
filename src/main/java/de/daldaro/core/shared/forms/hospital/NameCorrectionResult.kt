/*
 * Decides which patient is selected from the name and room speech results, then rewrites the
 * spoken input with name correction for that patient. When selection is allowed, a patient chosen
 * earlier wins over the speech results. The returned copy builds text, textTokens and inputText
 * from the same corrected value.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.hospital.logic.NameSpeechResult
import de.daldaro.core.shared.forms.hospital.logic.RoomSpeechResult
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.tokenization.PreTokenizer

internal suspend fun HospitalFormAI.nameCorrectionResult(previousSelectedPatientId: String?, nameSpeechResult: NameSpeechResult, roomSpeechResult: RoomSpeechResult, state: HospitalFormAI.ConsistentState): HospitalFormAI.ConsistentState {
    val patientIdFromName = nameSpeechResult.patientIds.getSelectedPatientId(enforcePatientSelection)
    val patientIdFromRoom = roomSpeechResult.patientIdsFromRoom.getSelectedPatientId(enforcePatientSelection)
    // A name match beats a room match, which beats the context's preset patient. For example, if
    // the name gives null and the room gives "p2", the result is "p2".
    val newSelectedPatientId = patientIdFromName ?: patientIdFromRoom ?: state.context.selectedPatientId
    // When the context does not allow selection, the speech results are ignored and the context's
    // patient is kept.
    val selectedPatientId = if (state.context.isPatientSelectable) previousSelectedPatientId ?: newSelectedPatientId else state.context.selectedPatientId

    // This is true only when a prior selection exists and differs from the speech-derived patient.
    // It is passed as forceOverride.
    val patientIdChanged = previousSelectedPatientId != null && previousSelectedPatientId != newSelectedPatientId
    // With no patient selected, the text stays as spoken.
    val textCorrectedPatientByProvidedName = if (selectedPatientId == null) state.inputText else tracer.withSpan("applyNameCorrection") {
        nameCorrection.applyNameCorrection(
            patients = state.patients,
            inputText = state.inputText,
            selectedResidentId = selectedPatientId,
            forceOverride = patientIdChanged,
            personDetection = modelPersonDetectionProvider.getModelPersonDetection(),
        )
    }

    // text is the decoded form of the corrected inputText (textTokens), so they stay in step.
    return state.copy(
        selectedPatientId = selectedPatientId,
        isPatientManuallySelected = previousSelectedPatientId != null,
        nameSpeechResult = nameSpeechResult,
        roomSpeechResult = roomSpeechResult,
        text = PreTokenizer.decode(textCorrectedPatientByProvidedName),
        textTokens = textCorrectedPatientByProvidedName,
        inputText = textCorrectedPatientByProvidedName,
    )
}
