/*
 * Derives speech UI state from a form AI output state: whether the user must pick one resident
 * among several candidates, and a validation result carrying flattened form error messages. Room
 * matches are checked before name matches, so an ambiguous room match wins over an ambiguous name.
 * Validation returns Invalid when any form is invalid or an external validation message exists.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_name_speech_resolution_generic_hint
import de.daldaro.core.mobile.generated.resources.speech_ui_name_speech_resolution_hint
import de.daldaro.core.mobile.generated.resources.speech_ui_room_speech_resolution_hint
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiScreenState.ContentState.SpeechResults.RequiredResidentSelection
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiScreenState.ContentState.SpeechResults.ValidationResult
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

fun SeniorCareFormAI.OutputState.createRequiredResidentSelection(
    areaFilteredResidentIds: List<String> = emptyList()
): RequiredResidentSelection? {
    // No prompt when the resident cannot be selected or the user already chose one manually.
    if (!isResidentSelectable || isResidentManuallySelected) return null
    val roomResidentIds = roomSpeechResult.residentIdsFromRoom.toSet()
    val roomMatchingResidents = residents.filterByIds(roomResidentIds)
    // Only ambiguity triggers a prompt: two residents in the matched room give a selection with
    // the room hint, while zero or one fall through to the name check.
    if (roomMatchingResidents.size > 1) {
        return RequiredResidentSelection(
            residents = roomMatchingResidents,
            reasonHint =
                Res.string.speech_ui_room_speech_resolution_hint.toUiText(
                    roomSpeechResult.matchedRoom.orEmpty(),
                ),
            areaFilteredResidentIds = areaFilteredResidentIds,
            selectedResidentId = selectedResidentId,
        )
    }

    val nameResidentIds = nameSpeechResult.residentIds.toSet()
    val nameMatchingResidents = residents.filterByIds(nameResidentIds)
    if (nameMatchingResidents.size > 1) {
        return RequiredResidentSelection(
            residents = nameMatchingResidents,
            reasonHint =
                nameSpeechResult.nameMention?.let {
                    // The spoken name is put into the hint when it was captured; otherwise the
                    // generic hint is used.
                    Res.string.speech_ui_name_speech_resolution_hint.toUiText(it)
                } ?: Res.string.speech_ui_name_speech_resolution_generic_hint.toUiText(),
            areaFilteredResidentIds = areaFilteredResidentIds,
            selectedResidentId = selectedResidentId,
        )
    }
    return null
}

private fun List<Resident>.filterByIds(ids: Set<String>): List<Resident> {
    // An empty id set yields no candidates without scanning the list.
    if (ids.isEmpty()) return emptyList()
    return filter { it.id in ids }
}

/**
 * Measure group forms pass their group title as context for the message, and forms that report no
 * error message are dropped.
 */
fun SeniorCareFormAI.OutputState.generateErrorMessages(
    namingConfig: SeniorCareNamingConfig
): List<FormErrorMessage> =
    formStates.mapNotNull { formState ->
        formState.formValidation
            .getErrorMessageOrNull(
                namingConfig,
                (formState.value as? SeniorCareForm.MeasureGroupForm)
                    ?.measureGroup
                    ?.groupTitle
                    ?.toUiText(),
            )
            ?.flattenSubMessages()
    }

fun SeniorCareFormAI.OutputState.toSpeechUiValidationResult(
    namingConfig: SeniorCareNamingConfig
): ValidationResult {
    // A null form state list counts as all valid.
    val allFormStatesAreValid = formStates?.all { it.formValidation.isValid } ?: true
    // Valid needs both all forms valid and no external validation.
    if (allFormStatesAreValid && externalValidation == null) return ValidationResult.Valid

    return ValidationResult.Invalid(
        externalMessage = externalValidation?.toUiText(),
        formErrors = generateErrorMessages(namingConfig),
    )
}
