/*
 * Shows one form card for each sub-form state of a measure group form, in list order, and emits
 * nothing when the list is empty. Each card gets three callbacks built here. Submit and remove
 * both wrap their result in a UserMeasureGroupForm tagged with the group's id and send it to
 * submitMeasureGroupForm. The third callback does nothing. The card itself handles rendering and
 * editing; this function only does the group-level wrapping.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCard
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

import kotlinx.datetime.LocalDateTime

/**
 * The callbacks are memoised with remember and keyed on submitMeasureGroupForm and
 * measureGroupForm. Cards therefore keep the same lambda instances across recompositions until the
 * group form or the submit handler changes.
 */
@Composable
internal fun MeasureFormCardSubForms(callbacks: SeniorCareSpeechUiCallbacks,
                            measureGroupForm: SeniorCareForm.MeasureGroupForm,
                            subforms: List<SeniorCareFormAI.SeniorCareFormState>,
                            userBirthdate: String?,
                            residents: List<Resident>,
                            activeFormConfig: SeniorCareFormConfig,
                            now: LocalDateTime,
                            submitMeasureGroupForm: (UpdateUserState.UserMeasureGroupForm) -> Unit,
                            config: SeniorCareNamingConfig) {
    // The remember calls sit inside the loop without a key, so their cached values are tied to
    // each card's position in the list.
    subforms.forEach { subform ->
        // Copies the changed user state into a measure group subform of this group
        val submitThis = remember(submitMeasureGroupForm, measureGroupForm) {
            { changedState: UpdateUserState ->
                submitMeasureGroupForm(
                    UpdateUserState.UserMeasureGroupForm(
                        measureGroupForm.measureGroup.groupId,
                        subform = UpdateUserState.UserMeasureGroupForm.Subform(
                            changedState.careReportForm,
                            changedState.fluidIntakeForm,
                            changedState.bloodPressureForm,
                            changedState.bloodSugarForm,
                            changedState.temperatureForm,
                            changedState.bodyHeightForm,
                            changedState.bodyWeightForm,
                            changedState.urinationForm,
                            changedState.breathingFrequencyForm,
                            changedState.positioningForm,
                            changedState.hygieneForm,
                            changedState.incontinenceForm,
                            changedState.oxygenSaturationForm,
                            changedState.nutritionForm,
                            changedState.painForm,
                            changedState.fingertestForm,
                            changedState.pulseForm,
                            null,
                            changedState.woundDevelopmentForm,
                            changedState.fixationForm,
                            changedState.assessmentForm,
                            null,
                            changedState.medifoxDanExcretionForm,
                            changedState.adlGGForm,
                        ),
                    )
                )
            }
        }
        // Remembered with no keys, so one empty lambda is created and reused for the whole
        // lifetime of this composition position. FormCard receives it in the argument slot after
        // the submit callback.
        val later = remember { {} }
        // Unlike submitThis, this takes a ready-made Subform and forwards it unchanged, adding
        // only the group id. submitThis instead rebuilds a Subform positionally from a full
        // UpdateUserState, so reordering the Subform constructor parameters requires updating that
        // call.
        val remove = remember(submitMeasureGroupForm, measureGroupForm) {
            { updatedSubform: UpdateUserState.UserMeasureGroupForm.Subform ->
                submitMeasureGroupForm(
                    UpdateUserState.UserMeasureGroupForm(
                        measureGroupForm.measureGroup.groupId,
                        subform = updatedSubform,
                    )
                )
            }
        }

        // Each card is a sub-form card without a remove button.
        FormCard(callbacks,
            now,
            userBirthdate,
            residents,
            subform,
            activeFormConfig,
            config,
            submitThis,
            later,
            remove,
            showRemoveButton = false,
            isSubForm = true)
    }
}
