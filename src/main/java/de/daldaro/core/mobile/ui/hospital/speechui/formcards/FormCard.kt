package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage.VitalDependentMedicationFormCard
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCard
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BloodPressureFormCard
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BloodSugarFormCard
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BodyHeightFormCard
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BodyWeightFormCard
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BreathingFrequencyFormCard
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.OxygenSaturationFormCard
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.PulseFormCard
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.TemperatureFormCard
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound.WoundDevelopmentFormCard
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import kotlinx.datetime.LocalDateTime

/**
 * Picks the card for the form held in formState and feeds it the form's validation result. Every
 * card except MeasureFormCard and NoteFormCard gets onUpdate wrapped in an UpdateUserState that
 * carries formState.index, so an edit is applied to the form at that index and not to another open
 * form. Most branches read their config section with !!, so the caller must only pass a form type
 * whose section is set in config. If the section is null, the branch throws a NullPointerException
 * during composition.
 */
@Composable
fun FormCard(
    callbacks: HospitalSpeechUiCallbacks,
    time: LocalDateTime,
    speechText: String?,
    patients: List<Patient>,
    formState: HospitalFormAI.HospitalFormState,
    config: HospitalFormConfig,
    namingConfig: HospitalNamingConfig,
    onUpdate: (UpdateUserState: UpdateUserState) -> Unit,
    onClose: () -> Unit,
    onCreateStringFormContent: (subform: UpdateUserState.UserMeasureGroupForm.Subform) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    showDeleteButtonWhenOpenedFromConfirmScreen: Boolean = false,
) {
    // There is no else branch. A form type added to HospitalForm needs its own branch here, or no
    // card is shown for it. Each branch validates first and then renders, so the card always gets
    // a validation that matches the speechText and time of this composition.
    when (val form = formState.value) {
        is HospitalForm.MeasureGroupForm -> {
            // MeasureFormCard gets the whole formState, patients and the unwrapped onUpdate. The
            // index and field that an edit targets are chosen inside the card, not in this
            // function.
            val validation = form.validate(config, speechText, time)
            MeasureFormCard(
                callbacks = callbacks,
                form = form,
                config = config,
                validation = validation,
                namingConfig = namingConfig,
                input = speechText,
                patients = patients,
                formState = formState,
                time = time,
                onUpdate = onUpdate,
                onClose = onClose,
                enabled = enabled,
                modifier = modifier,
            )
        }

        is HospitalForm.CareReportForm -> {
            // config.careReport is read without !!, so this branch does not need an optional
            // config section. The card gets neither callbacks nor the speech text, only the
            // validation derived from speechText.
            val validation = form.validate(config, speechText, time)
            CareReportFormCard(
                form = form,
                time = time,
                config = config.careReport,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userCareReportForm = it)) },
                onClose = onClose,
                enabled = enabled,
                namingConfig = namingConfig,
                validation = validation,
                isFilling = formState.isFilling,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.FluidIntakeForm -> {
            val validation = form.validate(config, speechText, time)
            // Needs config.fluidIntake to be set. This card and PositioningFormCard also receive
            // the speech text and callbacks alongside the validation.
            FluidIntakeFormCard(
                callbacks = callbacks,
                form = form,
                config = config.fluidIntake!!,
                validation = validation,
                time = time,
                namingConfig = namingConfig,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userFluidIntakeForm = it)) },
                onClose = onClose,
                enabled = enabled,
                speechText = speechText,
                isFilling = formState.isFilling,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.VomitingForm -> {
            val validation = form.validate(config, speechText, time)
            VomitingFormCard(
                form = form,
                config = config.vomiting!!,
                validation = validation,
                time = time,
                namingConfig = namingConfig,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userVomitingForm = it)) },
                onClose = onClose,
                enabled = enabled,
                isFilling = formState.isFilling,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.DefecationForm -> {
            val validation = form.validate(config, speechText, time)
            DefecationFormCard(
                form = form,
                config = config.defecation!!,
                validation = validation,
                time = time,
                namingConfig = namingConfig,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userDefecationForm = it)) },
                onClose = onClose,
                enabled = enabled,
                isFilling = formState.isFilling,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.BloodLossForm -> {
            val validation = form.validate(config, speechText, time)
            BloodLossFormCard(
                form = form,
                config = config.bloodLoss!!,
                validation = validation,
                time = time,
                namingConfig = namingConfig,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userBloodLossForm = it)) },
                onClose = onClose,
                enabled = enabled,
                isFilling = formState.isFilling,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.PositioningForm -> {
            val validation = form.validate(config, speechText, time)
            PositioningFormCard(
                callbacks = callbacks,
                form = form,
                config = config.positioning!!,
                speechInput = speechText,
                time = time,
                validation = validation,
                namingConfig = namingConfig,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                isFilling = formState.isFilling,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userPositioningForm = it)) },
                onClose = onClose,
                enabled = enabled,
                modifier = modifier,
            )
        }

        is HospitalForm.AssessmentForm -> {
            // The card is disabled whenever the form reports that creation is blocked, even if the
            // caller passed enabled = true. Validation still runs on the blocked form, so its
            // messages stay visible while it cannot be edited.
            val effectiveEnabled = enabled && !form.isCreationBlocked
            val validation = form.validate(config, speechText, time)
            AssessmentFormCard(
                form = form,
                validation = validation,
                config = config.assessment!!,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userAssessmentForm = it)) },
                onClose = onClose,
                enabled = effectiveEnabled,
                time = time,
                namingConfig = namingConfig,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.NoteForm -> {
            // No validation is computed for notes. The card gets the raw index and onUpdate and
            // builds the UpdateUserState itself, so nothing here checks which field it sets.
            // config.note is read without !!, so this branch cannot fail on a missing section.
            NoteFormCard(
                form = form,
                config = config.note,
                index = formState.index,
                onUpdate = onUpdate,
                onClose = onClose,
                enabled = enabled,
                namingConfig = namingConfig,
                isFilling = formState.isFilling,
                modifier = modifier
            )
        }

        is HospitalForm.BloodSugarForm -> {
            val validation = form.validate(config, speechText, time)
            // Needs config.bloodSugar. The vital cards from here through TemperatureFormCard all
            // take the speech text as input plus callbacks. Each one writes its edits back under
            // its own UpdateUserState field for formState.index.
            BloodSugarFormCard(
                form = form,
                config = config.bloodSugar!!,
                validation = validation,
                callbacks = callbacks,
                namingConfig = namingConfig,
                input = speechText,
                isFilling = formState.isFilling,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                time = time,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userBloodSugarForm = it)) },
                onClose = onClose,
                enabled = enabled,
                modifier = modifier,
            )
        }

        is HospitalForm.BloodPressureForm -> {
            val validation = form.validate(config, speechText, time)
            BloodPressureFormCard(
                config = config.bloodPressure!!,
                form = form,
                validation = validation,
                input = speechText,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userBloodPressureForm = it)) },
                onClose = onClose,
                enabled = enabled,
                callbacks = callbacks,
                namingConfig = namingConfig,
                isFilling = formState.isFilling,
                time = time,
                modifier = modifier
            )
        }

        is HospitalForm.BodyHeightForm -> {
            val validation = form.validate(config, speechText, time)
            BodyHeightFormCard(
                form = form,
                config = config.bodyHeight!!,
                validation = validation,
                callbacks = callbacks,
                namingConfig = namingConfig,
                input = speechText,
                isFilling = formState.isFilling,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                time = time,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userBodyHeightForm = it)) },
                onClose = onClose,
                enabled = enabled,
                modifier = modifier,
            )
        }

        is HospitalForm.OxygenSaturationForm -> {
            val validation = form.validate(config, speechText, time)
            OxygenSaturationFormCard(
                form = form,
                config = config.oxygenSaturation!!,
                validation = validation,
                callbacks = callbacks,
                namingConfig = namingConfig,
                input = speechText,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                isFilling = formState.isFilling,
                time = time,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userOxygenSaturationForm = it)) },
                onClose = onClose,
                enabled = enabled,
                modifier = modifier,
            )
        }

        is HospitalForm.BreathingFrequencyForm -> {
            val validation = form.validate(config, speechText, time)
            BreathingFrequencyFormCard(
                form = form,
                config = config.breathingFrequency!!,
                validation = validation,
                callbacks = callbacks,
                namingConfig = namingConfig,
                input = speechText,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                isFilling = formState.isFilling,
                time = time,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userBreathingFrequencyForm = it)) },
                onClose = onClose,
                enabled = enabled,
                modifier = modifier,
            )
        }

        is HospitalForm.BodyWeightForm -> {
            val validation = form.validate(config, speechText, time)
            BodyWeightFormCard(
                form = form,
                config = config.bodyWeight!!,
                validation = validation,
                callbacks = callbacks,
                namingConfig = namingConfig,
                input = speechText,
                isFilling = formState.isFilling,
                time = time,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userBodyWeightForm = it)) },
                onClose = onClose,
                enabled = enabled,
                modifier = modifier,
            )
        }

        is HospitalForm.PulseForm -> {
            val validation = form.validate(config, speechText, time)
            PulseFormCard(
                form = form,
                config = config.pulse!!,
                validation = validation,
                callbacks = callbacks,
                namingConfig = namingConfig,
                input = speechText,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                isFilling = formState.isFilling,
                time = time,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userPulseForm = it)) },
                onClose = onClose,
                enabled = enabled,
                modifier = modifier,
            )
        }

        is HospitalForm.TemperatureForm -> {
            val validation = form.validate(config, speechText, time)
            TemperatureFormCard(
                form = form,
                config = config.temperature!!,
                validation = validation,
                callbacks = callbacks,
                namingConfig = namingConfig,
                input = speechText,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                isFilling = formState.isFilling,
                time = time,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userTemperatureForm = it)) },
                onClose = onClose,
                enabled = enabled,
                modifier = modifier,
            )
        }

        is HospitalForm.AbsenceForm -> {
            val validation = form.validate(config, speechText, time)
            // Needs config.absence. Each branch from here through the wound card checks a
            // different optional section. A config that enables a form type must also provide that
            // section, or opening such a form throws.
            AbsenceFormCard(
                form = form,
                config = config.absence!!,
                validation = validation,
                namingConfig = namingConfig,
                time = time,
                isFilling = formState.isFilling,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userAbsenceForm = it)) },
                onClose = onClose,
                enabled = enabled,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.FingertestForm -> {
            val validation = form.validate(config, speechText, time)
            FingertestFormCard(
                form = form,
                validation = validation,
                config = config.fingertest!!,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userFingertestForm = it)) },
                onClose = onClose,
                enabled = enabled,
                namingConfig = namingConfig,
                isFilling = formState.isFilling,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.UrinationForm -> {
            val validation = form.validate(config, speechText, time)
            UrinationFormCard(
                form = form,
                config = config.urination!!,
                validation = validation,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userUrinationForm = it)) },
                onClose = onClose,
                enabled = enabled,
                namingConfig = namingConfig,
                isFilling = formState.isFilling,
                time = time,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.IncontinenceForm -> {
            val validation = form.validate(config, speechText, time)
            IncontinenceFormCard(
                form = form,
                validation = validation,
                config = config.incontinence!!,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userIncontinenceForm = it)) },
                onClose = onClose,
                enabled = enabled,
                namingConfig = namingConfig,
                isFilling = formState.isFilling,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.HygieneForm -> {
            val validation = form.validate(config, speechText, time)
            HygieneFormCard(
                form = form,
                validation = validation,
                config = config.hygiene!!,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userHygieneForm = it)) },
                onClose = onClose,
                enabled = enabled,
                namingConfig = namingConfig,
                isFilling = formState.isFilling,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                time = time,
                modifier = modifier,
            )
        }

        is HospitalForm.FixationForm -> {
            val validation = form.validate(config, speechText, time)
            // Besides its own config section, the card receives the patient list and the speech
            // text.
            FixationFormCard(
                form = form,
                config = config.fixation!!,
                callbacks = callbacks,
                isFilling = formState.isFilling,
                speechText = speechText,
                patients = patients,
                validation = validation,
                namingConfig = namingConfig,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userFixationForm = it)) },
                onClose = onClose,
                enabled = enabled,
                modifier = modifier
            )
        }

        is HospitalForm.VitalDependentMedicationForm -> {
            // This form is validated against the full config but rendered with the blood sugar
            // section. It therefore needs config.bloodSugar to be non-null even when no blood
            // sugar form is open. Its edits do not go through onUpdate with formState.index. They
            // are wrapped as a measure group Subform and passed to onCreateStringFormContent, so
            // the caller decides where the result is stored.
            val validation = form.validate(config, speechText, time)
            VitalDependentMedicationFormCard(
                form = form,
                config = config.bloodSugar!!,
                validation = validation,
                callbacks = callbacks,
                onUpdate = {
                    onCreateStringFormContent(
                        UpdateUserState.UserMeasureGroupForm.Subform(vitalDependentMedicationForm = it)
                    )
                },
                onClose = onClose,
                enabled = enabled,
                speechInput = speechText,
                patients = patients,
                isFilling = formState.isFilling,
                time = time,
                namingConfig = namingConfig,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.WoundDevelopmentForm -> {
            // Needs config.woundDevelopment. Edits are stored under formState.index like the other
            // single-form cards, not through onCreateStringFormContent.
            val validation = form.validate(config, speechText, time)
            WoundDevelopmentFormCard(
                form = form,
                config = config.woundDevelopment!!,
                validation = validation,
                namingConfig = namingConfig,
                isFilling = formState.isFilling,
                time = time,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userWoundDevelopmentForm = it)) },
                onClose = onClose,
                enabled = enabled,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.ActionSimpleIntentForm -> {
            // config.action.simpleIntent is read without a null assertion, so this branch has no
            // optional-section precondition. The card gets no time, although validation above
            // still depends on it.
            val simpleIntentConfig = config.action.simpleIntent
            val validation = form.validate(config, speechText, time)
            ActionSpeechFormCard(
                form = form,
                config = simpleIntentConfig,
                validation = validation,
                isFilling = formState.isFilling,
                onUpdate = { onUpdate(UpdateUserState(index = formState.index, userActionForm = it)) },
                onClose = onClose,
                enabled = enabled,
                namingConfig = namingConfig,
                modifier = modifier
            )
        }
    }
}
