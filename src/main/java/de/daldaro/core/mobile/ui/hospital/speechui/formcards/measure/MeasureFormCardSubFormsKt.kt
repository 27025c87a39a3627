/*
 * Shows one FormCard for each HospitalFormState in states. Each card reports changes to onUpdate
 * as a UserMeasureGroupForm tagged with form.measureGroup.groupId. Field edits copy every subform
 * field of the incoming UpdateUserState into a Subform, while the onCreateStringFormContent path
 * forwards the given Subform unchanged. Closing a card does nothing.
 */
@file:JvmName("MeasureFormCardSubFormsKt")

package de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCard
import de.daldaro.core.shared.forms.hospital.HospitalFormAI.HospitalFormState
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.MeasureGroupForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserMeasureGroupForm
import kotlinx.datetime.LocalDateTime

@Composable
fun MeasureFormCardSubForms(
	callbacks: HospitalSpeechUiCallbacks,
	form: MeasureGroupForm,
	states: List<HospitalFormState>,
	text: String?,
	patients: List<Patient>,
	formConfig: HospitalFormConfig,
	time: LocalDateTime,
	onUpdate: (UserMeasureGroupForm) -> Unit,
	namingConfig: HospitalNamingConfig,
) {
	// Each loop pass calls remember at its own position in the composition, so every card caches
	// its own lambdas. The keys onUpdate and form rebuild them when either changes, so groupId and
	// the callback never go stale.
	states.forEach { state ->
		val handleUpdateForm = remember(onUpdate, form) {
			// The lambda's parameter shadows the loop variable. Inside it, state is the
			// UpdateUserState that FormCard passes in, not the HospitalFormState being iterated,
			// and the suppression only silences that warning.
			@Suppress("NAME_SHADOWING")
			{ state: UpdateUserState ->
				onUpdate(
					UserMeasureGroupForm(
						groupId = form.measureGroup.groupId,
						subform = UserMeasureGroupForm.Subform(
							careReportForm = state.careReportForm,
							fluidIntakeForm = state.fluidIntakeForm,
							bloodPressureForm = state.bloodPressureForm,
							bloodSugarForm = state.bloodSugarForm,
							temperatureForm = state.temperatureForm,
							bodyHeightForm = state.bodyHeightForm,
							bodyWeightForm = state.bodyWeightForm,
							urinationForm = state.urinationForm,
							breathingFrequencyForm = state.breathingFrequencyForm,
							positioningForm = state.positioningForm,
							hygieneForm = state.hygieneForm,
							incontinenceForm = state.incontinenceForm,
							oxygenSaturationForm = state.oxygenSaturationForm,
							fingertestForm = state.fingertestForm,
							pulseForm = state.pulseForm,
							woundDevelopmentForm = state.woundDevelopmentForm,
							fixationForm = state.fixationForm,
							assessmentForm = state.assessmentForm,
						),
					),
				)
			}
		}
		// This empty lambda is remembered without keys, so FormCard gets the same instance on
		// every recomposition.
		val handleDeleteForm = remember { { } }
		val handleDeleteSubform = remember(onUpdate, form) {
			{ subform: UserMeasureGroupForm.Subform ->
				onUpdate(
					UserMeasureGroupForm(
						groupId = form.measureGroup.groupId,
						subform = subform,
					),
				)
			}
		}
		// The card is always enabled, and text, patients and time are passed to every card
		// unchanged.
		FormCard(
			callbacks = callbacks,
			time = time,
			speechText = text,
			patients = patients,
			formState = state,
			config = formConfig,
			namingConfig = namingConfig,
			onUpdate = handleUpdateForm,
			onClose = handleDeleteForm,
			onCreateStringFormContent = handleDeleteSubform,
			enabled = true,
		)
	}
}
