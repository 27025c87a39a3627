/*
 * Shows one editing card for the form held in a HospitalFormAI.HospitalFormState by picking a card
 * composable that matches the form's runtime type. Before most cards are drawn, the form is
 * checked with its own validate call against the shared HospitalFormConfig, the speech text and
 * the given time. That result goes into the card along with the matching config section. Card
 * edits come back through onUpdate, wrapped in an UpdateUserState that carries formState.index.
 * VitalDependentMedicationForm edits go through onCreateStringFormContent instead, and closing any
 * card calls onClose.
 */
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
 * Stateless dispatcher: it keeps no state of its own, so every recomposition with a new
 * formState.value can switch to a different card type. The enabled, formState.isFilling and
 * showDeleteButtonWhenOpenedFromConfirmScreen flags are passed to a different named parameter in
 * each branch, so check the branch before changing what a flag controls.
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
    // The form is bound once as val form so each branch gets a smart-cast subtype of HospitalForm.
    // Adding a new HospitalForm subtype means adding a branch here, or that form gets no card from
    // this function.
    when (val form = formState.value) {
        is HospitalForm.MeasureGroupForm -> {
            // Validation runs in composition on every recomposition of FormCard and is not
            // remembered, so the card always shows the result for the current form, config,
            // speechText and time. The same three arguments are used by every branch that
            // validates.
            val validation = form.validate(config, speechText, time)
            // Only this branch passes the whole formState and the raw onUpdate to the card, so the
            // measure card builds its own UpdateUserState. speechText is passed as
            // currentPatientId and enabled as allowDeviation.
            MeasureFormCard(
                callbacks = callbacks,
                form = form,
                formConfig = config,
                validation = validation,
                namingConfig = namingConfig,
                currentPatientId = speechText,
                patients = patients,
                formState = formState,
                time = time,
                onUpdate = onUpdate,
                onHeaderClick = onClose,
                allowDeviation = enabled,
                modifier = modifier,
            )
        }

        is HospitalForm.CareReportForm -> {
            // Same validate(config, speechText, time) call as the other branches, here on the care
            // report form.
            val validation = form.validate(config, speechText, time)
            // config.careReport is passed without a non-null assertion, unlike most other sections
            // read here. The change callback copies the new care report form into careReportForm
            // under focusPointIndex = formState.index.
            CareReportFormCard(
                form = form,
                nowLocalDateTime = time,
                config = config.careReport,
                onFormUpdate = { onUpdate(UpdateUserState(focusPointIndex = formState.index, careReportForm = it)) },
                onRemove = onClose,
                isRemovable = enabled,
                namingConfig = namingConfig,
                validation = validation,
                isLoading = formState.isFilling,
                isSubform = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.FluidIntakeForm -> {
            // The fluid intake form is validated before its card is drawn.
            val validation = form.validate(config, speechText, time)
            // config.fluidIntake!! throws a NullPointerException during composition if this form
            // is shown while that config section is null, so a FluidIntakeForm must only appear
            // when the section is set. The same precondition applies to every other section read
            // with !! below.
            FluidIntakeFormCard(
                speechUiCallbacks = callbacks,
                form = form,
                intake = config.fluidIntake!!,
                validation = validation,
                time = time,
                config = namingConfig,
                onChange = { onUpdate(UpdateUserState(focusPointIndex = formState.index, fluidIntakeForm = it)) },
                onAction = onClose,
                enabled = enabled,
                selectedPatientId = speechText,
                readOnly = formState.isFilling,
                expanded = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.VomitingForm -> {
            // The vomiting form is validated with the shared config, speechText and time.
            val validation = form.validate(config, speechText, time)
            // Here enabled goes to isEditable, formState.isFilling goes to the card's enabled
            // parameter, and the confirm-screen flag goes to isCollapsible. The config.vomiting
            // section must be non-null.
            VomitingFormCard(
                form = form,
                vomiting = config.vomiting!!,
                validation = validation,
                time = time,
                namingConfig = namingConfig,
                onFormChange = { onUpdate(UpdateUserState(focusPointIndex = formState.index, vomitingForm = it)) },
                onBack = onClose,
                isEditable = enabled,
                enabled = formState.isFilling,
                isCollapsible = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.DefecationForm -> {
            // The defecation form is validated before rendering.
            val validation = form.validate(config, speechText, time)
            // Edits are wrapped as defecationForm for the current index. onClose is wired to the
            // header click, and config.defecation must be set.
            DefecationFormCard(
                form = form,
                formConfig = config.defecation!!,
                validation = validation,
                now = time,
                namingConfig = namingConfig,
                onValueChange = { onUpdate(UpdateUserState(focusPointIndex = formState.index, defecationForm = it)) },
                onHeaderClick = onClose,
                enabled = enabled,
                readOnly = formState.isFilling,
                expanded = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.BloodLossForm -> {
            // The blood loss form is validated with the shared arguments.
            val validation = form.validate(config, speechText, time)
            // onClose is passed as onFinish, and formState.isFilling is passed as isRequired.
            // config.bloodLoss must be non-null.
            BloodLossFormCard(
                form = form,
                loss = config.bloodLoss!!,
                validation = validation,
                time = time,
                config = namingConfig,
                onFormChanged = { onUpdate(UpdateUserState(focusPointIndex = formState.index, bloodLossForm = it)) },
                onFinish = onClose,
                isEditable = enabled,
                isRequired = formState.isFilling,
                isExpanded = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.PositioningForm -> {
            // The positioning form is validated before its card is built.
            val validation = form.validate(config, speechText, time)
            // The positioning card also gets the speech UI callbacks, and speechText is passed as
            // selectedPatientId. onClose is passed as onRestartForm, and config.positioning must
            // be set.
            PositioningFormCard(
                hospitalSpeechUICallbacks = callbacks,
                form = form,
                config = config.positioning!!,
                selectedPatientId = speechText,
                currentTimeInPatientSelectedZone = time,
                validation = validation,
                namingConfig = namingConfig,
                isShowAllEnabled = showDeleteButtonWhenOpenedFromConfirmScreen,
                isLightColorSchemeEnabled = formState.isFilling,
                onUpdateForm = { onUpdate(UpdateUserState(focusPointIndex = formState.index, positioningForm = it)) },
                onRestartForm = onClose,
                isGenerateAnotherFormEnabled = enabled,
                modifier = modifier,
            )
        }

        is HospitalForm.AssessmentForm -> {
            // Combines the caller's flag with the form's own block. For example, enabled = true
            // with isCreationBlocked = true gives false, and enabled = false always gives false
            // whatever the form says. This is the only branch where the form itself can reduce
            // enabled.
            val effectiveEnabled = enabled && !form.isCreationBlocked
            // Validation does not depend on effectiveEnabled; it uses the same arguments as the
            // other branches.
            val validation = form.validate(config, speechText, time)
            // The confirm-screen flag keeps its own name only in this card, and the card receives
            // effectiveEnabled rather than enabled. config.assessment must be non-null.
            AssessmentFormCard(
                form = form,
                validation = validation,
                config = config.assessment!!,
                onUpdate = { onUpdate(UpdateUserState(focusPointIndex = formState.index, assessmentForm = it)) },
                onClose = onClose,
                enabled = effectiveEnabled,
                time = time,
                namingConfig = namingConfig,
                showDeleteButtonWhenOpenedFromConfirmScreen = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.NoteForm -> {
            // This is the only branch that skips validate. The note card gets formState.index and
            // the raw onUpdate, so it builds its own UpdateUserState. config.note is passed
            // without a non-null assertion.
            NoteFormCard(
                form = form,
                updateFormState = config.note,
                formIndex = formState.index,
                updateForm = onUpdate,
                onEditFunctionClicked = onClose,
                shouldAutoFocus = enabled,
                namingConfig = namingConfig,
                showInlineMicrophone = formState.isFilling,
                modifier = modifier
            )
        }

        is HospitalForm.BloodSugarForm -> {
            // The blood sugar form is validated with the shared arguments.
            val validation = form.validate(config, speechText, time)
            // speechText is passed as cardId, and the confirm-screen flag as
            // isDocumentedAtDisabled. config.bloodSugar must be set for this card.
            BloodSugarFormCard(
                form = form,
                sugar = config.bloodSugar!!,
                validation = validation,
                callbacks = callbacks,
                config = namingConfig,
                cardId = speechText,
                readOnly = formState.isFilling,
                isDocumentedAtDisabled = showDeleteButtonWhenOpenedFromConfirmScreen,
                documentedAtNow = time,
                onValueChange = { onUpdate(UpdateUserState(focusPointIndex = formState.index, bloodSugarForm = it)) },
                onAction = onClose,
                expanded = enabled,
                modifier = modifier,
            )
        }

        is HospitalForm.BloodPressureForm -> {
            // The blood pressure form is validated before rendering.
            val validation = form.validate(config, speechText, time)
            // The confirm-screen flag is passed as readOnly and formState.isFilling as enabled.
            // Edits are stored in bloodPressureForm, and config.bloodPressure must be non-null.
            BloodPressureFormCard(
                pressure = config.bloodPressure!!,
                form = form,
                validation = validation,
                label = speechText,
                readOnly = showDeleteButtonWhenOpenedFromConfirmScreen,
                onValueChange = { onUpdate(UpdateUserState(focusPointIndex = formState.index, bloodPressureForm = it)) },
                onAction = onClose,
                expanded = enabled,
                callbacks = callbacks,
                config = namingConfig,
                enabled = formState.isFilling,
                timestamp = time,
                modifier = modifier
            )
        }

        is HospitalForm.BodyHeightForm -> {
            // The body height form is validated with the shared arguments.
            val validation = form.validate(config, speechText, time)
            // This is the only card that takes the form through a parameter named value.
            // speechText is passed as title and onClose as onDelete, and config.bodyHeight must be
            // set.
            BodyHeightFormCard(
                value = form,
                config = config.bodyHeight!!,
                validation = validation,
                callbacks = callbacks,
                namingConfig = namingConfig,
                title = speechText,
                enabled = formState.isFilling,
                readOnly = showDeleteButtonWhenOpenedFromConfirmScreen,
                currentTime = time,
                onValueChange = { onUpdate(UpdateUserState(focusPointIndex = formState.index, bodyHeightForm = it)) },
                onDelete = onClose,
                expanded = enabled,
                modifier = modifier,
            )
        }

        is HospitalForm.OxygenSaturationForm -> {
            // The oxygen saturation form is validated before its card is shown.
            val validation = form.validate(config, speechText, time)
            // formState.isFilling is passed as expanded here, while enabled keeps its name.
            // config.oxygenSaturation must be non-null.
            OxygenSaturationFormCard(
                form = form,
                saturation = config.oxygenSaturation!!,
                validation = validation,
                callbacks = callbacks,
                namingConfig = namingConfig,
                label = speechText,
                readOnly = showDeleteButtonWhenOpenedFromConfirmScreen,
                expanded = formState.isFilling,
                documentedAt = time,
                onValueChange = { onUpdate(UpdateUserState(focusPointIndex = formState.index, oxygenSaturationForm = it)) },
                onAction = onClose,
                enabled = enabled,
                modifier = modifier,
            )
        }

        is HospitalForm.BreathingFrequencyForm -> {
            // The breathing frequency form is validated with the shared arguments.
            val validation = form.validate(config, speechText, time)
            // Edits arrive through updateUserForm and closing goes through completeForm. enabled
            // is passed as showEditButton, and config.breathingFrequency must be set.
            BreathingFrequencyFormCard(
                form = form,
                frequency = config.breathingFrequency!!,
                validation = validation,
                callbacks = callbacks,
                config = namingConfig,
                label = speechText,
                readOnly = showDeleteButtonWhenOpenedFromConfirmScreen,
                enabled = formState.isFilling,
                currentDateTime = time,
                updateUserForm = { onUpdate(UpdateUserState(focusPointIndex = formState.index, breathingFrequencyForm = it)) },
                completeForm = onClose,
                showEditButton = enabled,
                modifier = modifier,
            )
        }

        is HospitalForm.BodyWeightForm -> {
            // The body weight form is validated before rendering.
            val validation = form.validate(config, speechText, time)
            // formState.isFilling is passed as isDraggableAndDismissable, and the confirm-screen
            // flag as isOnlyShowingUserProvidedValues. config.bodyWeight must be non-null.
            BodyWeightFormCard(
                form = form,
                config = config.bodyWeight!!,
                validation = validation,
                callbacks = callbacks,
                namingConfig = namingConfig,
                selectedPatientId = speechText,
                isDraggableAndDismissable = formState.isFilling,
                timeNow = time,
                isOnlyShowingUserProvidedValues = showDeleteButtonWhenOpenedFromConfirmScreen,
                onFormChanged = { onUpdate(UpdateUserState(focusPointIndex = formState.index, bodyWeightForm = it)) },
                onDismissRequest = onClose,
                isExpanded = enabled,
                modifier = modifier,
            )
        }

        is HospitalForm.PulseForm -> {
            // The pulse form is validated and the result is passed to the card as formValidation.
            val validation = form.validate(config, speechText, time)
            // speechText is passed as voiceInputId and enabled as displaySlots. Edits go through
            // saveResidentForm into pulseForm, and config.pulse must be set.
            PulseFormCard(
                form = form,
                formConfig = config.pulse!!,
                formValidation = validation,
                callbacks = callbacks,
                namingConfig = namingConfig,
                voiceInputId = speechText,
                readOnly = showDeleteButtonWhenOpenedFromConfirmScreen,
                isActive = formState.isFilling,
                now = time,
                saveResidentForm = { onUpdate(UpdateUserState(focusPointIndex = formState.index, pulseForm = it)) },
                onClick = onClose,
                displaySlots = enabled,
                modifier = modifier,
            )
        }

        is HospitalForm.TemperatureForm -> {
            // The temperature form is validated with the shared arguments.
            val validation = form.validate(config, speechText, time)
            // speechText is passed as cardTitle, following the same flag layout as the blood
            // pressure card. config.temperature must be non-null.
            TemperatureFormCard(
                form = form,
                temperature = config.temperature!!,
                validation = validation,
                callbacks = callbacks,
                config = namingConfig,
                cardTitle = speechText,
                readOnly = showDeleteButtonWhenOpenedFromConfirmScreen,
                enabled = formState.isFilling,
                now = time,
                onValueChange = { onUpdate(UpdateUserState(focusPointIndex = formState.index, temperatureForm = it)) },
                onAction = onClose,
                expanded = enabled,
                modifier = modifier,
            )
        }

        is HospitalForm.AbsenceForm -> {
            // The absence form is validated before its card is built.
            val validation = form.validate(config, speechText, time)
            // The confirm-screen flag is passed as enabled and formState.isFilling as readOnly.
            // config.absence must be set.
            AbsenceFormCard(
                form = form,
                absence = config.absence!!,
                validation = validation,
                config = namingConfig,
                time = time,
                readOnly = formState.isFilling,
                onValueChange = { onUpdate(UpdateUserState(focusPointIndex = formState.index, absenceForm = it)) },
                onAction = onClose,
                expanded = enabled,
                enabled = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.FingertestForm -> {
            // The finger test form is validated with the shared arguments.
            val validation = form.validate(config, speechText, time)
            // enabled is passed as isEnabled, formState.isFilling as isReadOnly, and the
            // confirm-screen flag as isContentEnabled. config.fingertest must be non-null.
            FingertestFormCard(
                form = form,
                validation = validation,
                fingertest = config.fingertest!!,
                onFormChanged = { onUpdate(UpdateUserState(focusPointIndex = formState.index, fingertestForm = it)) },
                onClose = onClose,
                isEnabled = enabled,
                namingConfig = namingConfig,
                isReadOnly = formState.isFilling,
                isContentEnabled = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.UrinationForm -> {
            // The urination form is validated before rendering.
            val validation = form.validate(config, speechText, time)
            // formState.isFilling is passed as expanded and the confirm-screen flag as readOnly.
            // config.urination must be set.
            UrinationFormCard(
                form = form,
                urination = config.urination!!,
                validation = validation,
                onValueChange = { onUpdate(UpdateUserState(focusPointIndex = formState.index, urinationForm = it)) },
                onAction = onClose,
                enabled = enabled,
                config = namingConfig,
                expanded = formState.isFilling,
                time = time,
                readOnly = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.IncontinenceForm -> {
            // The incontinence form is validated with the shared arguments.
            val validation = form.validate(config, speechText, time)
            // enabled is passed as startInEditMode, formState.isFilling as isConfirmed, and the
            // confirm-screen flag as isPatientSelected. config.incontinence must be non-null.
            IncontinenceFormCard(
                form = form,
                validation = validation,
                incontinence = config.incontinence!!,
                onIncontinenceChanged = { onUpdate(UpdateUserState(focusPointIndex = formState.index, incontinenceForm = it)) },
                onDelete = onClose,
                startInEditMode = enabled,
                namingConfiguration = namingConfig,
                isConfirmed = formState.isFilling,
                isPatientSelected = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.HygieneForm -> {
            // The hygiene form is validated before its card is shown.
            val validation = form.validate(config, speechText, time)
            // onClose is passed as onDismiss and the confirm-screen flag as isSubForm.
            // config.hygiene must be set.
            HygieneFormCard(
                form = form,
                validation = validation,
                hygiene = config.hygiene!!,
                onUpdate = { onUpdate(UpdateUserState(focusPointIndex = formState.index, hygieneForm = it)) },
                onDismiss = onClose,
                expanded = enabled,
                config = namingConfig,
                enabled = formState.isFilling,
                isSubForm = showDeleteButtonWhenOpenedFromConfirmScreen,
                time = time,
                modifier = modifier,
            )
        }

        is HospitalForm.FixationForm -> {
            // The fixation form is validated with the shared arguments.
            val validation = form.validate(config, speechText, time)
            // Besides the measure card and the vital-dependent medication card, this card is the
            // only one that receives the patients list, as activePatients. Here enabled is passed
            // as readOnly, and config.fixation must be non-null.
            FixationFormCard(
                form = form,
                fixation = config.fixation!!,
                callbacks = callbacks,
                isPatientSelected = formState.isFilling,
                selectedPatientId = speechText,
                activePatients = patients,
                validation = validation,
                config = namingConfig,
                documentedAtHidden = showDeleteButtonWhenOpenedFromConfirmScreen,
                onFixationChanged = { onUpdate(UpdateUserState(focusPointIndex = formState.index, fixationForm = it)) },
                onCancel = onClose,
                readOnly = enabled,
                modifier = modifier
            )
        }

        is HospitalForm.VitalDependentMedicationForm -> {
            // The vital-dependent medication form is validated before rendering, like the other
            // forms.
            val validation = form.validate(config, speechText, time)
            // This card reads config.bloodSugar!!, so the blood sugar section must be set even
            // though this is a medication form. Its changes skip onUpdate and are wrapped in a
            // UserMeasureGroupForm.Subform passed to onCreateStringFormContent, so they carry no
            // focusPointIndex.
            VitalDependentMedicationFormCard(
                form = form,
                sugar = config.bloodSugar!!,
                validation = validation,
                callbacks = callbacks,
                onChange = {
                    onCreateStringFormContent(
                        UpdateUserState.UserMeasureGroupForm.Subform(vitalDependentMedicationForm = it)
                    )
                },
                onFormEditingCompleted = onClose,
                enabled = enabled,
                selectedPatientId = speechText,
                items = patients,
                isEditing = formState.isFilling,
                selectedLocalDate = time,
                config = namingConfig,
                readOnly = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.WoundDevelopmentForm -> {
            // The wound development form is validated with the shared arguments.
            val validation = form.validate(config, speechText, time)
            // enabled is passed as forceValidation, the confirm-screen flag as enabled, and
            // formState.isFilling as isDirty. onClose is passed as sendForm, and
            // config.woundDevelopment must be non-null.
            WoundDevelopmentFormCard(
                form = form,
                development = config.woundDevelopment!!,
                validation = validation,
                hospitalNamingConfig = namingConfig,
                isDirty = formState.isFilling,
                now = time,
                updateForm = { onUpdate(UpdateUserState(focusPointIndex = formState.index, woundDevelopmentForm = it)) },
                sendForm = onClose,
                forceValidation = enabled,
                enabled = showDeleteButtonWhenOpenedFromConfirmScreen,
                modifier = modifier,
            )
        }

        is HospitalForm.ActionSimpleIntentForm -> {
            // The simple intent config is read from config.action without a non-null assertion, so
            // this branch has no null precondition on its config.
            val simpleIntentConfig = config.action.simpleIntent
            // The action form is validated with the same arguments as every other validating
            // branch.
            val validation = form.validate(config, speechText, time)
            // Edits are stored in actionForm at formState.index, and enabled is passed as
            // isInteractive. This card receives no time and no speech callbacks.
            ActionSpeechFormCard(
                form = form,
                intent = simpleIntentConfig,
                validation = validation,
                enabled = formState.isFilling,
                onUpdate = { onUpdate(UpdateUserState(focusPointIndex = formState.index, actionForm = it)) },
                onClose = onClose,
                isInteractive = enabled,
                config = namingConfig,
                modifier = modifier
            )
        }
    }
}
