/*
 * Provides a fixed sample HospitalFormAI.OutputState with one selected patient and one filled
 * care-report form. It also provides getFormTypesString, which turns a list of forms into one
 * comma-separated line of their type names. Measure groups in Done or Deviation state are expanded
 * with their nested form types in parentheses. The two members are independent, and neither reads
 * the other.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.forms.hospital.datamodel.formTypeIdentifier
import de.daldaro.core.shared.forms.hospital.logic.NameSpeechResult
import de.daldaro.core.shared.forms.hospital.logic.RoomSpeechResult
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.datetime.LocalDateTime

/**
 * Every flag is in a settled state: nothing is filling, matching or dirty, the patient is manually
 * selected and not selectable, and all four validation flags are true, with now equal to
 * documentedAt. The unnamed arguments bind by constructor position, so reordering OutputState or
 * Patient parameters silently changes which fields they fill.
 */
internal val fakeHospitalFormAiOutputState = HospitalFormAI.OutputState(
    formConfig = FakeHospitalFormConfig.full,
    patients = listOf(
        Patient(
            id = "1",
            room = "101",
            null,
            salutation = "Herr",
            firstName = "Max",
            lastName = "Mustermann",
            gender = Patient.Gender.MALE,
            bedLocation = Patient.BedLocation.WindowRight,
            null,
            null,
        ),
    ),
    selectedPatientId = "1",
    isPatientSelectable = false,
    isPatientManuallySelected = true,
    nameSpeechResult = NameSpeechResult.empty,
    roomSpeechResult = RoomSpeechResult.empty,
    topSpeechMatchedPatients = emptyList(),
    text = "200 ml Wasser getrunken",
    canBeSimpleIntentSpeech = false,
    isMatchingRunning = false,
    isDirty = false,
    dirtyStates = emptySet(),
    forms = emptyList(),
    formStates = listOf(
        HospitalFormAI.HospitalFormState(
            value = HospitalForm.CareReportForm(
                text = HospitalForm.CareReportForm.TextSlot.Result(
                    value = "Patient hat Wasser getrunken",
                    isFilling = false,
                ),
                isImportantForShiftTransition = false,
                isImportantForEmergency = false,
                categories = HospitalForm.CareReportForm.CategorySlot(
                    value = DictionarySlotValue.Single("category-1"),
                    isFilling = false,
                ),
                documentedAt = LocalDateTime(2022, 1, 1, 12, 0),
            ),
            validation = HospitalFormValidation.CareReportValidation(
                text = true,
                categories = true,
                isPatientSelected = true,
                documentedAt = true,
            ),
            isFilling = false,
            index = 0,
            focusPoint = FocusPoint.empty,
            isPreselected = false,
        ),
    ),
    suggestionStates = emptyList(),
    now = LocalDateTime(2022, 1, 1, 12, 0),
    false,
    null,
    false,
    false,
    emptyList(),
    emptyList(),
    emptyMap(),
)

/**
 * Each form yields one entry. For a Done or Deviation measure group, the entry is the group's
 * identifier followed by the names of its nested forms' identifiers. Example: a care report
 * followed by a Done group nesting forms of types A and B gives "<care report name>, <group
 * identifier> (A, B)". Nested names use the outer separator too, so only the parentheses mark
 * group boundaries, and an empty list gives an empty string.
 */
public fun getFormTypesString(forms: List<HospitalForm>): String =
    forms.joinToString(", ") { form ->
        if (form is HospitalForm.MeasureGroupForm &&
            (form.measureForm is HospitalForm.MeasureGroupForm.MeasureForm.Done ||
                form.measureForm is HospitalForm.MeasureGroupForm.MeasureForm.Deviation)
        ) {
            // Measure groups list the types of their nested forms
            val nestedTypes = when (form.measureForm) {
                is HospitalForm.MeasureGroupForm.MeasureForm.Done ->
                    form.measureForm.forms
                is HospitalForm.MeasureGroupForm.MeasureForm.Deviation ->
                    form.measureForm.forms
                else -> emptyList()
            }.joinToString(", ") { state -> state.value.formTypeIdentifier.name }
            "${form.formTypeIdentifier} ($nestedTypes)"
        } else {
            // Every other form, including a measure group in any other state, contributes only its
            // identifier's name.
            form.formTypeIdentifier.name
        }
    }
