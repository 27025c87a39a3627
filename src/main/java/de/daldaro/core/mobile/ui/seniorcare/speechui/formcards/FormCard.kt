package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.adl.AdlGGFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage.VitalDependentMedicationFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.groupofferings.GroupOfferingFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.nutrition.NutritionFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain.PainFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BloodPressureFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BloodSugarFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BodyHeightFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BodyWeightFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BreathingFrequencyFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.OxygenSaturationFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.PulseFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.TemperatureFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundCreationFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCard
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.getConfig
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlinx.datetime.LocalDateTime

/**
 * Picks the card for the form held in formState and hands it the form's validation from the
 * state. Edits of a single form are wrapped in an UpdateUserState carrying formState.index, so they
 * reach the form at that index; measure groups and notes build their UpdateUserState themselves,
 * and a vital dependent medication goes to updateSubform like the hospital card's. The config
 * section of a form type is read with !!, so only form types whose section is set may be passed.
 * Fluid intake and new planned measures have no senior-care card and show nothing. The cards'
 * flag parameters are filled in the order the hospital cards take theirs: the filling state, the
 * remove button and the sub-form flag (which lays a card out flat inside a measure group).
 * onAddAssessment and isRemovableCategoriesEnabled reach no card, as none takes them yet.
 */
@Composable
internal fun FormCard(
    speechUiCallbacks: SeniorCareSpeechUiCallbacks,
    now: LocalDateTime,
    selectedResidentId: String?,
    residents: List<Resident>,
    formState: SeniorCareFormAI.SeniorCareFormState,
    formConfig: SeniorCareFormConfig,
    namingConfig: SeniorCareNamingConfig,
    updateFormState: (UpdateUserState) -> Unit,
    onExclude: () -> Unit,
    updateSubform: (UpdateUserState.UserMeasureGroupForm.Subform) -> Unit,
    modifier: Modifier = Modifier,
    showRemoveButton: Boolean = true,
    isSubForm: Boolean = false,
    onAddAssessment: (() -> Unit)? = null,
    isRemovableCategoriesEnabled: Boolean = false,
    focusNotes: Map<String, List<SeniorCareFormConfig.FocusedCharting.ExistingFocusNote>> = emptyMap(),
) {
    val isFilling = formState.isFilling
    val validation = formState.formValidation
    when (val form = formState.value) {
        is SeniorCareForm.MeasureGroupForm -> MeasureFormCard(
            callbacks = speechUiCallbacks,
            form = form,
            config = formConfig,
            validation = validation as SeniorCareFormValidation.MeasureGroupValidation,
            namingConfig = namingConfig,
            sectionTitle = selectedResidentId,
            measures = residents,
            formState = formState,
            time = now,
            onChange = updateFormState,
            onDismiss = onExclude,
            enabled = isSubForm,
            modifier = modifier,
        )

        is SeniorCareForm.NoteForm -> NoteFormCard(
            form = form,
            note = formConfig.note,
            index = formState.index,
            onUpdate = updateFormState,
            onClose = onExclude,
            isLoading = isFilling,
            config = namingConfig,
            isPlaceholderEnabled = isSubForm,
            modifier = modifier,
        )

        is SeniorCareForm.CareReportForm -> CareReportFormCard(
            formData = form,
            currentLocalDate = now,
            sharedConfig = formConfig.careReport,
            onUpdate = { updateFormState(UpdateUserState(focusPointIndex = formState.index, careReportForm = it)) },
            onClose = onExclude,
            showClosePopUp = showRemoveButton,
            namingConfig = namingConfig,
            formValidation = validation as SeniorCareFormValidation.CareReportValidation,
            readOnly = isFilling,
            isSaved = isSubForm,
            modifier = modifier,
        )

        is SeniorCareForm.BloodPressureForm -> BloodPressureFormCard(
            pressure = formConfig.bloodPressure!!,
            form = form,
            validation = validation as SeniorCareFormValidation.BloodPressureValidation,
            label = selectedResidentId,
            readOnly = showRemoveButton,
            onFormChanged = { updateFormState(UpdateUserState(focusPointIndex = formState.index, bloodPressureForm = it)) },
            onAction = onExclude,
            expanded = isSubForm,
            callbacks = speechUiCallbacks,
            config = namingConfig,
            enabled = isFilling,
            defaultDateTime = now,
            modifier = modifier,
        )

        is SeniorCareForm.BloodSugarForm -> BloodSugarFormCard(
            form = form,
            sugar = formConfig.bloodSugar!!,
            validation = validation as SeniorCareFormValidation.SimpleVitalValidation,
            callbacks = speechUiCallbacks,
            config = namingConfig,
            formId = selectedResidentId,
            enabled = isFilling,
            documentedAtHidden = showRemoveButton,
            time = now,
            onChange = { updateFormState(UpdateUserState(focusPointIndex = formState.index, bloodSugarForm = it)) },
            onAction = onExclude,
            readOnly = isSubForm,
            modifier = modifier,
        )

        is SeniorCareForm.TemperatureForm -> TemperatureFormCard(
            form = form,
            temperature = formConfig.temperature!!,
            validation = validation as SeniorCareFormValidation.SimpleVitalValidation,
            callbacks = speechUiCallbacks,
            config = namingConfig,
            language = selectedResidentId,
            isNutritionPlanActive = isFilling,
            isCurrentShift = showRemoveButton,
            minimumDocumentedAt = now,
            onFormChanged = { updateFormState(UpdateUserState(focusPointIndex = formState.index, temperatureForm = it)) },
            onFormResetted = onExclude,
            isShiftProtocolEnabled = isSubForm,
            modifier = modifier,
        )

        is SeniorCareForm.BodyWeightForm -> BodyWeightFormCard(
            form = form,
            weight = formConfig.bodyWeight!!,
            height = formConfig.bodyHeight,
            validation = validation as SeniorCareFormValidation.SimpleVitalValidation,
            callbacks = speechUiCallbacks,
            config = namingConfig,
            selectedResidentId = selectedResidentId,
            isEditable = isFilling,
            now = now,
            isDisabled = showRemoveButton,
            onUpdate = { updateFormState(UpdateUserState(focusPointIndex = formState.index, bodyWeightForm = it)) },
            onAction = onExclude,
            showsAction = isSubForm,
            modifier = modifier,
        )

        is SeniorCareForm.BodyHeightForm -> BodyHeightFormCard(
            form = form,
            config = formConfig.bodyHeight!!,
            validation = validation as SeniorCareFormValidation.SimpleVitalValidation,
            callbacks = speechUiCallbacks,
            namingConfig = namingConfig,
            userId = selectedResidentId,
            isEditing = isFilling,
            allowEdit = showRemoveButton,
            previousEntryAt = now,
            onValidateAndUpdateUserResponses = { updateFormState(UpdateUserState(focusPointIndex = formState.index, bodyHeightForm = it)) },
            onToggleEditMode = onExclude,
            isExpanded = isSubForm,
            modifier = modifier,
        )

        is SeniorCareForm.OxygenSaturationForm -> OxygenSaturationFormCard(
            form = form,
            saturation = formConfig.oxygenSaturation!!,
            validation = validation as SeniorCareFormValidation.SimpleVitalValidation,
            callbacks = speechUiCallbacks,
            config = namingConfig,
            label = selectedResidentId,
            readOnly = isFilling,
            enabled = showRemoveButton,
            time = now,
            onValueChange = { updateFormState(UpdateUserState(focusPointIndex = formState.index, oxygenSaturationForm = it)) },
            onAction = onExclude,
            expanded = isSubForm,
            modifier = modifier,
        )

        is SeniorCareForm.BreathingFrequencyForm -> BreathingFrequencyFormCard(
            form = form,
            frequency = formConfig.breathingFrequency!!,
            validation = validation as SeniorCareFormValidation.SimpleVitalValidation,
            callbacks = speechUiCallbacks,
            config = namingConfig,
            heading = selectedResidentId,
            readOnly = isFilling,
            enabled = showRemoveButton,
            time = now,
            onValueChange = { updateFormState(UpdateUserState(focusPointIndex = formState.index, breathingFrequencyForm = it)) },
            onAction = onExclude,
            expanded = isSubForm,
            modifier = modifier,
        )

        is SeniorCareForm.PulseForm -> PulseFormCard(
            form = form,
            pulse = formConfig.pulse!!,
            validation = validation as SeniorCareFormValidation.PulseValidation,
            callbacks = speechUiCallbacks,
            config = namingConfig,
            label = selectedResidentId,
            readOnly = isFilling,
            enabled = showRemoveButton,
            time = now,
            onUpdate = { updateFormState(UpdateUserState(focusPointIndex = formState.index, pulseForm = it)) },
            onAction = onExclude,
            expanded = isSubForm,
            modifier = modifier,
        )

        is SeniorCareForm.UrinationForm -> UrinationFormCard(
            form = form,
            urination = formConfig.urination!!,
            validation = validation as SeniorCareFormValidation.UrinationValidation,
            onValueChange = { updateFormState(UpdateUserState(focusPointIndex = formState.index, urinationForm = it)) },
            onAction = onExclude,
            showAllErrorsOnAction = isSubForm,
            config = namingConfig,
            isReadOnly = isFilling,
            time = now,
            showOptional = showRemoveButton,
            modifier = modifier,
        )

        is SeniorCareForm.FluidIntakeForm -> FluidIntakeFormCard(
            callbacks = speechUiCallbacks,
            form = form,
            fluidIntake = formConfig.fluidIntake!!,
            validation = validation as SeniorCareFormValidation.FluidIntakeValidation,
            onUpdate = { updateFormState(UpdateUserState(focusPointIndex = formState.index, fluidIntakeForm = it)) },
            onAction = onExclude,
            residentId = selectedResidentId,
            enabled = showRemoveButton,
            expanded = isSubForm,
            time = now,
            namingConfig = namingConfig,
            modifier = modifier,
        )

        is SeniorCareForm.PositioningForm -> PositioningFormCard(
            callbacks = speechUiCallbacks,
            form = form,
            formConfig = formConfig.positioning!!,
            selectedResidentId = selectedResidentId,
            sessionAt = now,
            validation = validation as SeniorCareFormValidation.PositioningValidation,
            namingConfig = namingConfig,
            showFormValidation = isSubForm,
            isValidationReasonShownUnder = isFilling,
            updateFormState = { updateFormState(UpdateUserState(focusPointIndex = formState.index, positioningForm = it)) },
            removeCard = onExclude,
            showRemoveButton = showRemoveButton,
            modifier = modifier,
        )

        is SeniorCareForm.HygieneForm -> HygieneFormCard(
            form = form,
            validation = validation as SeniorCareFormValidation.HygieneValidation,
            hygiene = formConfig.hygiene!!,
            onChange = { updateFormState(UpdateUserState(focusPointIndex = formState.index, hygieneForm = it)) },
            onAction = onExclude,
            expanded = showRemoveButton,
            config = namingConfig,
            readOnly = isFilling,
            isSubForm = isSubForm,
            time = now,
            modifier = modifier,
        )

        is SeniorCareForm.IncontinenceForm -> IncontinenceFormCard(
            form = form,
            validation = validation as SeniorCareFormValidation.IncontinenceValidation,
            incontinence = formConfig.incontinence!!,
            onUpdate = { updateFormState(UpdateUserState(focusPointIndex = formState.index, incontinenceForm = it)) },
            onRestart = onExclude,
            restartEnabled = showRemoveButton,
            namingConfig = namingConfig,
            enabled = isFilling,
            readOnly = isSubForm,
            modifier = modifier,
        )

        is SeniorCareForm.AssessmentForm -> AssessmentFormCard(
            form = form,
            validation = validation as SeniorCareFormValidation.AssessmentValidation,
            assessmentsConfig = formConfig.assessment!!,
            onUpdateAssessmentForm = { updateFormState(UpdateUserState(focusPointIndex = formState.index, assessmentForm = it)) },
            onRemoveSeniorCareForm = onExclude,
            allowFormDeletion = showRemoveButton,
            now = now,
            namingConfig = namingConfig,
            isSubForm = isSubForm,
            modifier = modifier,
        )

        is SeniorCareForm.NutritionForm -> NutritionFormCard(
            form = form,
            nutrition = formConfig.nutrition!!,
            validation = validation as SeniorCareFormValidation.NutritionValidation,
            config = namingConfig,
            editable = isFilling,
            onValueChange = { updateFormState(UpdateUserState(focusPointIndex = formState.index, nutritionForm = it)) },
            onAction = onExclude,
            expanded = showRemoveButton,
            time = now,
            enabled = isSubForm,
            modifier = modifier,
        )

        is SeniorCareForm.PainForm -> PainFormCard(
            form = form,
            pain = formConfig.pain!!,
            assessment = formConfig.assessment,
            validation = validation as SeniorCareFormValidation.PainFormValidation,
            config = namingConfig,
            enabled = isFilling,
            time = now,
            onChange = { updateFormState(UpdateUserState(focusPointIndex = formState.index, painForm = it)) },
            onAction = onExclude,
            restartEnabled = showRemoveButton,
            isCompact = isSubForm,
            modifier = modifier,
        )

        is SeniorCareForm.FingertestForm -> FingertestFormCard(
            form = form,
            validation = validation as SeniorCareFormValidation.FingertestFormValidation,
            fingertestConfig = formConfig.fingertest!!,
            onUpdate = { updateFormState(UpdateUserState(focusPointIndex = formState.index, fingertestForm = it)) },
            onRemove = onExclude,
            showHeader = isSubForm,
            config = namingConfig,
            enabled = isFilling,
            showFooter = showRemoveButton,
            modifier = modifier,
        )

        is SeniorCareForm.FixationForm -> FixationFormCard(
            form = form,
            fixation = formConfig.fixation!!,
            speechUiCallbacks = speechUiCallbacks,
            hideDocumentedAt = isFilling,
            selectedResidentId = selectedResidentId,
            residents = residents,
            validation = validation as SeniorCareFormValidation.FixationValidation,
            config = namingConfig,
            isEditable = showRemoveButton,
            onChange = { updateFormState(UpdateUserState(focusPointIndex = formState.index, fixationForm = it)) },
            onClose = onExclude,
            isOpen = isSubForm,
            now = now,
            modifier = modifier,
        )

        is SeniorCareForm.WoundCreationForm -> WoundCreationFormCard(
            form = form,
            creation = formConfig.woundCreation!!,
            development = formConfig.woundDevelopment!!,
            validation = validation as SeniorCareFormValidation.WoundCreationValidation,
            config = namingConfig,
            hasEmergency = isFilling,
            time = now,
            updateForm = { updateFormState(UpdateUserState(focusPointIndex = formState.index, woundCreationForm = it)) },
            onContinue = onExclude,
            showWeight = showRemoveButton,
            ignoreStuffDocumented = isSubForm,
            modifier = modifier,
        )

        is SeniorCareForm.WoundDevelopmentForm -> WoundDevelopmentFormCard(
            woundDevelopmentFormData = form,
            formsConfig = formConfig.woundDevelopment!!,
            formValidation = validation as SeniorCareFormValidation.WoundDevelopmentValidation,
            seniorCareNamingConfig = namingConfig,
            isOnline = isFilling,
            recordingStartTime = now,
            onUpdateForm = { updateFormState(UpdateUserState(focusPointIndex = formState.index, woundDevelopmentForm = it)) },
            setDirty = onExclude,
            userDataOverwriteWarningVisible = isSubForm,
            showHighlighting = showRemoveButton,
            modifier = modifier,
        )

        is SeniorCareForm.AbsenceForm -> AbsenceFormCard(
            form = form,
            formConfig = formConfig.absence!!,
            validation = validation as SeniorCareFormValidation.AbsenceValidation,
            namingConfig = namingConfig,
            time = now,
            enabled = isFilling,
            onValueChange = { updateFormState(UpdateUserState(focusPointIndex = formState.index, absenceForm = it)) },
            onAction = onExclude,
            expanded = isSubForm,
            readOnly = showRemoveButton,
            modifier = modifier,
        )

        is SeniorCareForm.MedifoxDanExcretionForm -> MedifoxDanExcretionFormCard(
            form = form,
            config = formConfig.medifoxDanExcretion!!,
            validationState = validation as SeniorCareFormValidation.MedifoxDanExcretionValidation,
            namingConfig = namingConfig,
            readOnly = isFilling,
            timeZone = now,
            onUpdate = { updateFormState(UpdateUserState(focusPointIndex = formState.index, medifoxDanExcretionForm = it)) },
            onRetryRequest = onExclude,
            showErrors = isSubForm,
            showOrigin = showRemoveButton,
            modifier = modifier,
        )

        is SeniorCareForm.AdlGGForm -> AdlGGFormCard(
            form = form,
            config = form.adlGGType.getConfig(formConfig)!!,
            validation = validation as SeniorCareFormValidation.AdlGGValidation,
            namingConfig = namingConfig,
            isActive = isSubForm,
            now = now,
            onFormChanged = { updateFormState(UpdateUserState(focusPointIndex = formState.index, adlGGForm = it)) },
            onDeleteClicked = onExclude,
            isFillingForm = isFilling,
            isOnline = showRemoveButton,
            modifier = modifier,
        )

        is SeniorCareForm.FocusedChartingForm -> FocusedChartingFormCard(
            form = form,
            validation = validation as SeniorCareFormValidation.FocusedChartingValidation,
            formConfig = formConfig.focusedCharting!!,
            existingFocusNotes = focusNotes,
            onUpdate = { updateFormState(UpdateUserState(focusPointIndex = formState.index, focusedChartingForm = it)) },
            onDismiss = onExclude,
            enabled = isSubForm,
            now = now,
            namingConfig = namingConfig,
            isReadOnly = isFilling,
            isSelected = showRemoveButton,
            modifier = modifier,
        )

        is SeniorCareForm.ActionSimpleIntentForm -> ActionSpeechFormCard(
            form = form,
            intent = formConfig.action.simpleIntent,
            validation = validation as SeniorCareFormValidation.SimpleIntentValidation,
            isEnabled = isFilling,
            onUpdate = { updateFormState(UpdateUserState(focusPointIndex = formState.index, actionForm = it)) },
            onDismiss = onExclude,
            isRestartEnabled = isFilling,
            config = namingConfig,
            modifier = modifier,
        )

        is SeniorCareForm.GroupOfferingForm -> GroupOfferingFormCard(
            form = form,
            config = formConfig,
            validation = validation as SeniorCareFormValidation.GroupOfferingValidation,
            namingConfig = namingConfig,
            residents = residents,
            isEditMode = showRemoveButton,
            currentDateTimeLocal = now,
            onUpdateForm = { updateFormState(UpdateUserState(focusPointIndex = formState.index, groupOfferingForm = it)) },
            onRetryFillingForm = onExclude,
            isLoading = isFilling,
            isEnabled = isSubForm,
            modifier = modifier,
        )

        is SeniorCareForm.VitalDependentMedicationForm -> VitalDependentMedicationFormCard(
            form = form,
            bloodSugarFormConfig = formConfig.bloodSugar!!,
            formValidation = validation as SeniorCareFormValidation.VitalDependentMedicationValidation,
            callbacks = speechUiCallbacks,
            onUpdate = { updateSubform(UpdateUserState.UserMeasureGroupForm.Subform(vitalDependentMedicationForm = it)) },
            onBack = onExclude,
            isEnabled = isSubForm,
            vitalDependentMedicationFormTimeFrameConfig = formConfig.measure?.timeFrames.orEmpty(),
            residentId = selectedResidentId,
            residents = residents,
            isReadOnly = isFilling,
            now = now,
            namingConfig = namingConfig,
            showSkipButton = showRemoveButton,
            modifier = modifier,
        )

        else -> Unit
    }
}
