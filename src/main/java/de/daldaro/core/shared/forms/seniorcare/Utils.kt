/*
 * Builds a fixed sample AI output state and turns a list of forms into a readable, comma-separated
 * string of their type identifiers. The sample state is standalone data. The string function reads
 * only the forms passed to it and keeps no state.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.logic.NameSpeechResult
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import de.daldaro.core.shared.forms.seniorcare.logic.RoomSpeechResult
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.datetime.LocalDateTime

/**
 * Sample state with the full fake config, one resident in room 101, the text "200 ml Wasser
 * getrunken", and one fluid intake form whose amount is unset and whose validation marks the
 * amount as neither in range nor present.
 */
val fakeSeniorCareFormAiOutputState = SeniorCareFormAI.OutputState(
    FakeSeniorCareFormConfig.full,
    listOf(
        Resident(
            id = "1", room = "101", imageFilePath = null,
            salutation = "Herr", firstName = "Max", lastName = "Mustermann", gender = Resident.Gender.MALE,
        ),
    ),
    null,
    true,
    false,
    NameSpeechResult.empty,
    RoomSpeechResult.empty,
    emptyList(),
    "200 ml Wasser getrunken",
    false,
    false,
    false,
    emptySet(),
    emptyList(),
    listOf(
        SeniorCareFormAI.SeniorCareFormState(
            SeniorCareForm.FluidIntakeForm(
                amount = null,
                fluidType = null,
                wasRejected = false,
                mealType = null,
                comment = null,
                documentedAt = LocalDateTime(2022, 1, 1, 12, 0),
            ),
            SeniorCareFormValidation.FluidIntakeValidation(
                isResidentSelected = false,
                amount = NumberValidation(isInRange = false, isPresentIfRequired = false),
                fluidType = true,
                mealType = true,
                comment = true,
                documentedAt = true,
            ),
            false,
            0,
            FocusPoint.empty,
            false,
        ),
    ),
    emptyList(),
    emptyList(),
    LocalDateTime(2022, 1, 1, 12, 0),
    false,
    null,
    false,
    false,
    emptyList(),
    emptyList(),
    emptyMap(),
    emptyList(),
    emptyMap(),
)

/**
 * An empty list gives an empty string. Measure group forms in the Done or Deviation state also
 * list their nested forms' identifier names in parentheses. For example, a Done group holding
 * forms named A and B yields the group identifier followed by "(A, B)".
 */
fun getFormTypesString(forms: List<SeniorCareForm>): String =
    forms.joinToString(", ") { form ->
        if (form is SeniorCareForm.MeasureGroupForm && (
                form.measureForm is SeniorCareForm.MeasureGroupForm.MeasureForm.Done ||
                    form.measureForm is SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation
                )
        ) {
            // The else branch satisfies the when expression. The outer check already limits this
            // to Done or Deviation, so it never supplies the empty list here.
            val measureForms = when (form.measureForm) {
                is SeniorCareForm.MeasureGroupForm.MeasureForm.Done ->
                    form.measureForm.forms

                is SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation ->
                    form.measureForm.forms

                else -> emptyList()
            }

            "${form.formTypeIdentifier} (${measureForms.joinToString(", ") { it.value.formTypeIdentifier.name }})"
        } else {
            // Other forms, including measure groups in any other state, show only their identifier
            // name.
            form.formTypeIdentifier.name
        }
    }
