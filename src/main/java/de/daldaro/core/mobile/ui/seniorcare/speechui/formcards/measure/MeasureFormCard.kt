/*
 * Renders the card for documenting one measure group in the senior-care speech UI. MeasureFormCard
 * resolves the active measure, works out whether editing is allowed and builds update callbacks,
 * then hands a header body and an action-specific content section to FormCardScaffold. Every edit
 * flows back as an UpdateUserState tagged with formState.index and the measure group id, so the
 * caller owns all form state and the card only renders what it receives. The content section is
 * chosen by the variant of form.measureForm, and the validation is narrowed to the matching
 * variant with check, so form and validation must describe the same action or composition throws.
 * A preview composable and getPreviewMeasureForm build fake forms for each MeasureAction to
 * exercise the card.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.button.ButtonType
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks
import de.daldaro.core.mobile.ui.seniorcare.speechui.getFakeMeasureConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.getFakeMeasureConfigGroup
import de.daldaro.core.mobile.ui.seniorcare.speechui.fakeResidents
import de.daldaro.core.mobile.ui.seniorcare.speechui.fakeSpeechUICallbacks
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardScaffold
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.modelinference.focuspoint.FocusPoint

import kotlin.time.Clock

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Stateless entry composable: it keeps no copy of the form, so an edit becomes visible only after
 * the caller passes an updated form and validation back in.
 */
@Composable
internal fun MeasureFormCard(
    callbacks: SeniorCareSpeechUiCallbacks,
    form: SeniorCareForm.MeasureGroupForm,
    config: SeniorCareFormConfig,
    validation: SeniorCareFormValidation.MeasureGroupValidation,
    namingConfig: SeniorCareNamingConfig,
    sectionTitle: String?,
    measures: List<Resident>,
    formState: SeniorCareFormAI.SeniorCareFormState,
    time: LocalDateTime,
    onChange: (UpdateUserState) -> Unit,
    onDismiss: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Position of this form in the caller's list; every update built below carries it so the
    // receiver can apply the change to the right form.
    val index = formState.index
    // Looks up the active measure by id; if no measure in the group has activeMeasureId, the
    // function returns early and the card draws nothing at all.
    val measureConfig =
        form.measureGroup.measures.firstOrNull { it.measureId == form.measureGroup.activeMeasureId } ?: return
    // Decides whether the header may offer stream editing and sub-measures. Example: DONE with
    // isSubMeasureExclusionAllowed = true gives false, DONE with it false gives true, DEVIATION
    // always gives false, and every other action gives true.
    val isEditingAllowed = form.measureGroup.action.let { action ->
        when (action) {
            MeasureAction.DONE -> measureConfig.isSubMeasureExclusionAllowed.not()
            MeasureAction.DEVIATION -> false
            // Listing every action without else makes a new MeasureAction entry a compile error
            // here until it is given a value.
            MeasureAction.NOT_DONE, MeasureAction.POSTPONEMENT, MeasureAction.RESIDENT_ABSENT, MeasureAction.REFUSED, MeasureAction.NOT_NEEDED -> true
        }
    }

    // Adapter that lifts a group-level change into a full UpdateUserState; the three callbacks
    // below and the content section all send their changes through it.
    val onFormChange: (UpdateUserState.UserMeasureGroupForm) -> Unit = {
        onChange(UpdateUserState(index, measureGroupForm = it))
    }

    // Sends a group change that sets only the new action for this groupId; the form shown here
    // stays the same until the caller passes back an updated one.
    val onUpdateAction: (MeasureAction) -> Unit = { action ->
        onFormChange(
            UpdateUserState.UserMeasureGroupForm(
                form.measureGroup.groupId,
                UpdateUserState.UserMeasureGroupForm.Group(action = action),
            ),
        )
    }
    // Wraps the string as the first argument of a Group update for this groupId; the header calls
    // it from its onTimeFrameChanged callback.
    val onUpdateComment: (String) -> Unit = { comment ->
        onFormChange(
            UpdateUserState.UserMeasureGroupForm(
                form.measureGroup.groupId,
                UpdateUserState.UserMeasureGroupForm.Group(comment),
            ),
        )
    }
    // Only done and deviation forms carry a documentation time
    val onUpdateDocumentedAt: (LocalDateTime) -> Unit = { documentedAt ->
        when (val measureForm = form.measureForm) {
            is SeniorCareForm.MeasureGroupForm.MeasureForm.Done ->
                onFormChange(
                    UpdateUserState.UserMeasureGroupForm(
                        form.measureGroup.groupId,
                        done = UpdateUserState.UserMeasureGroupForm.Done(documentedAt = documentedAt),
                    ),
                )

            is SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation ->
                onFormChange(
                    UpdateUserState.UserMeasureGroupForm(
                        form.measureGroup.groupId,
                        deviation = UpdateUserState.UserMeasureGroupForm.Deviation(documentedAt = documentedAt),
                    ),
                )

            else -> error("DocumentedAt update should not be called for measure form type ${measureForm::class}")
        }
    }

    // The !! throws a NullPointerException when the form config has no measure section, so this
    // card requires config.measure to be set.
    val availableTimeFrames = config.measure!!.timeFrames
    // Maps each measure of the group to a time-frame option against the current time; remember
    // recomputes only when the measure list, time or time frames change by equality, not on every
    // recomposition.
    val mappedOptions = remember(form.measureGroup.measures, time, availableTimeFrames) {
        form.measureGroup.measures.map { it.toTimeFrameOption(availableTimeFrames, time) }
    }
    // Same mapping for the active measure alone, passed to the header separately as the selected
    // option.
    val mappedActiveMeasureOption =
        remember(measureConfig, time, availableTimeFrames) { measureConfig.toTimeFrameOption(availableTimeFrames, time) }

    // The first lambda fills the header body and the trailing lambda the action-specific content;
    // both read the same form, measure config and validation.
    FormCardScaffold(
        {
            MeasureFormCardBody(
                form = form,
                measureConfig = measureConfig,
                isEditingAllowed = isEditingAllowed,
                validation = validation,
                time = time,
                timeFrameOptions = mappedOptions,
                activeMeasureTimeFrameOption = mappedActiveMeasureOption,
                onDismiss = onDismiss,
                onUpdateDocumentedAt = onUpdateDocumentedAt,
                onUpdateAction = onUpdateAction,
                onUpdateComment = onUpdateComment,
                enabled = enabled,
            )
        },
        false,
        modifier,
        "form-card-MEASURE_GROUP",
    ) {
        // onFormChange rather than onChange is passed down, so content sections produce only
        // group-level updates and the form index is added here in one place.
        MeasureFormCardContent(
            form = form,
            measureConfig = measureConfig,
            validation = validation,
            formState = formState,
            namingConfig = namingConfig,
            callbacks = callbacks,
            seniorCareFormConfig = config,
            sectionTitle = sectionTitle,
            residents = measures,
            time = time,
            onChange = onFormChange,
        )
    }
}

/**
 * Derives the header inputs from the form and the active measure config and forwards the update
 * callbacks unchanged to MeasureFormCardHeader.
 */
@Composable
private fun MeasureFormCardBody(
    form: SeniorCareForm.MeasureGroupForm,
    measureConfig: MeasureConfig,
    isEditingAllowed: Boolean,
    validation: SeniorCareFormValidation.MeasureGroupValidation,
    time: LocalDateTime,
    timeFrameOptions: List<MeasureTimeFrameOption>,
    activeMeasureTimeFrameOption: MeasureTimeFrameOption,
    onDismiss: () -> Unit,
    onUpdateDocumentedAt: (LocalDateTime) -> Unit,
    onUpdateAction: (MeasureAction) -> Unit,
    onUpdateComment: (String) -> Unit,
    enabled: Boolean,
) {
    val title = form.measureGroup.groupTitle
    val selectedAction = form.measureGroup.action
    // Both action lists are turned into sets, so duplicate entries in the config collapse;
    // disabledActions is handed over as nonDocumentedActions and supportedActions as
    // documentedActions.
    val allowedActions = measureConfig.disabledActions.toSet()
    val supportedActionTypes = measureConfig.supportedActions.toSet()
    // A preselected action locks the choice; the inverted flag is passed on as
    // hasCustomContentSection.
    val canChangeAction = form.measureGroup.isActionPreselected.not()
    // Sub-measures show only when editing is allowed and no config form is a
    // GroupOfferingConfigForm; for example, a NOT_DONE measure whose forms include a group
    // offering form still hides them.
    val canAddSubMeasures =
        isEditingAllowed &&
            measureConfig.forms.none { it is MeasureConfig.MeasureConfigForm.GroupOfferingConfigForm }
    val subMeasureTitles = measureConfig.subMeasures.map { it.title }

    // Only the Done and Deviation variants carry a timestamp; every other variant gives null, so
    // the header gets no initial date. Naming every variant without else makes a new variant a
    // compile error here until handled.
    val documentedAt =
        when (val measureForm = form.measureForm) {
            is SeniorCareForm.MeasureGroupForm.MeasureForm.Done -> measureForm.documentedAt
            is SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation -> measureForm.documentedAt
            is SeniorCareForm.MeasureGroupForm.MeasureForm.NotDone,
            is SeniorCareForm.MeasureGroupForm.MeasureForm.Postponement,
            is SeniorCareForm.MeasureGroupForm.MeasureForm.ResidentAbsent,
            is SeniorCareForm.MeasureGroupForm.MeasureForm.Refused,
            is SeniorCareForm.MeasureGroupForm.MeasureForm.NotNeeded,
            -> null
        }

    // Follows the same split as documentedAt, so a restriction config reaches the header only when
    // a date can be documented.
    val documentedAtConfig =
        when (form.measureForm) {
            is SeniorCareForm.MeasureGroupForm.MeasureForm.Done -> measureConfig.documentedAt
            is SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation -> measureConfig.documentedAt
            is SeniorCareForm.MeasureGroupForm.MeasureForm.NotDone,
            is SeniorCareForm.MeasureGroupForm.MeasureForm.Postponement,
            is SeniorCareForm.MeasureGroupForm.MeasureForm.ResidentAbsent,
            is SeniorCareForm.MeasureGroupForm.MeasureForm.Refused,
            is SeniorCareForm.MeasureGroupForm.MeasureForm.NotNeeded,
            -> null
        }

    val isDocumentedAtInvalid =
        when (val actionValidation = validation.actionValidation) {
            is SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Done -> actionValidation.documentedAt.not()
            is SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Deviation -> actionValidation.documentedAt.not()
            else -> false
        }

    // time is passed as the upper end of the time window the header accepts, and enabled decides
    // whether the measure can be documented at all.
    MeasureFormCardHeader(
        title = title,
        actionType = selectedAction,
        initialDate = documentedAt,
        endOfSensibleTimeWindow = time,
        nonDocumentedActions = allowedActions,
        documentedActions = supportedActionTypes,
        hasCustomContentSection = canChangeAction,
        availableMeasureTimeFrames = timeFrameOptions,
        selectedMeasureTimeFramesOption = activeMeasureTimeFrameOption,
        showSubtasks = canAddSubMeasures,
        orderedMeasureTitles = subMeasureTitles,
        onMeasureDone = onDismiss,
        onDateChange = onUpdateDocumentedAt,
        onActionChanged = onUpdateAction,
        onTimeFrameChanged = onUpdateComment,
        isDocumentable = enabled,
        measureRestrictionConfig = documentedAtConfig,
        isStreamEditActive = isEditingAllowed,
        namingConfig = SeniorCareNamingConfig.default,
    )
}

/**
 * Dispatches on the variant of form.measureForm to a dedicated content composable and narrows
 * validation.actionValidation to the matching variant. formState.isFilling is forwarded to every
 * section, each under its own parameter name.
 */
@Composable
private fun MeasureFormCardContent(
    form: SeniorCareForm.MeasureGroupForm,
    measureConfig: MeasureConfig,
    validation: SeniorCareFormValidation.MeasureGroupValidation,
    formState: SeniorCareFormAI.SeniorCareFormState,
    namingConfig: SeniorCareNamingConfig,
    callbacks: SeniorCareSpeechUiCallbacks,
    seniorCareFormConfig: SeniorCareFormConfig,
    sectionTitle: String?,
    residents: List<Resident>,
    time: LocalDateTime,
    onChange: (UpdateUserState.UserMeasureGroupForm) -> Unit,
) {
    // Exhaustive over the measure form variants; when the validation variant does not match the
    // form variant, the narrowing check throws IllegalStateException during composition.
    when (val measureForm = form.measureForm) {
        is SeniorCareForm.MeasureGroupForm.MeasureForm.Done -> {
            // Only the Done and Deviation sections receive the measure config, the callbacks and
            // the residents list; the other sections work from the form, naming and form config
            // alone.
            MeasureFormCardDoneContent(
                groupForm = form,
                form = measureForm,
                formValidation = validation.actionValidation.asDone(),
                namingConfig = namingConfig,
                measureConfig = measureConfig,
                ui = callbacks,
                seniorCareFormConfig = seniorCareFormConfig,
                residentId = sectionTitle,
                isPreview = formState.isFilling,
                residentsList = residents,
                finishedAt = time,
                onChange = onChange,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        is SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation -> {
            // The deviation form's excludedSubMeasureIds are handed over as suggestedMeasures, so
            // the section receives them straight from the form state.
            MeasureFormCardDeviationContent(
                form = form,
                measureFormState = measureForm,
                validation = validation.actionValidation.asDeviation(),
                namingConfig = namingConfig,
                activeMeasure = measureConfig,
                speechUiCallbacks = callbacks,
                suggestedMeasures = measureForm.excludedSubMeasureIds,
                seniorCareFormConfig = seniorCareFormConfig,
                selectedResidentId = sectionTitle,
                secondCaregiverMealPickerEnable = formState.isFilling,
                residents = residents,
                now = time,
                updateMeasureGroupForm = onChange,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        is SeniorCareForm.MeasureGroupForm.MeasureForm.NotDone -> {
            MeasureFormCardNotDoneContent(
                form = form,
                done = measureForm,
                config = namingConfig,
                notDoneValidation = validation.actionValidation.asNotDone(),
                formConfig = seniorCareFormConfig,
                time = time,
                expandDescription = formState.isFilling,
                onFormChanged = onChange,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        is SeniorCareForm.MeasureGroupForm.MeasureForm.Postponement -> {
            // The postponement validation variant is named Postponed, so it is narrowed through
            // asPostponed rather than a helper named after the form.
            MeasureFormCardPostponementContent(
                form = form,
                postponement = measureForm,
                postponed = validation.actionValidation.asPostponed(),
                namingConfig = namingConfig,
                formConfig = seniorCareFormConfig,
                remarkEnabled = formState.isFilling,
                time = time,
                onUserStateChanged = onChange,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        is SeniorCareForm.MeasureGroupForm.MeasureForm.NotNeeded -> {
            // The last three variants narrow their validation inline with check instead of an
            // as-helper; a mismatch throws the same IllegalStateException with the actual class in
            // the message.
            MeasureFormCardNotNeededContent(
                form = form,
                measureForm = measureForm,
                namingConfig = namingConfig,
                validation =
                    validation.actionValidation.let {
                        check(it is SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.NotNeeded) {
                            "actionValidation must be of type ${SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.NotNeeded} but was ${it::class}"
                        }
                        it
                    },
                seniorCareFormConfig = seniorCareFormConfig,
                time = time,
                isFilling = formState.isFilling,
                onChange = onChange,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        is SeniorCareForm.MeasureGroupForm.MeasureForm.Refused -> {
            MeasureFormCardRefusedContent(
                form = form,
                refused = measureForm,
                namingConfig = namingConfig,
                refusedValidation =
                    validation.actionValidation.let {
                        check(it is SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Refused) {
                            "actionValidation must be of type ${SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Refused} but was ${it::class}"
                        }
                        it
                    },
                formConfig = seniorCareFormConfig,
                time = time,
                enabled = formState.isFilling,
                onUpdate = onChange,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        is SeniorCareForm.MeasureGroupForm.MeasureForm.ResidentAbsent -> {
            // This section is an extension on MeasureGroupForm, so the group form is its receiver
            // rather than a parameter.
            form.MeasureFormCardResidentAbsentContent(
                measureForm = measureForm,
                namings = namingConfig,
                validation =
                    validation.actionValidation.let {
                        check(it is SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.ResidentAbsent) {
                            "actionValidation must be of type ${SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.ResidentAbsent} but was ${it::class}"
                        }
                        it
                    },
                formConfig = seniorCareFormConfig,
                messageTimestamp = time,
                messageIsUserGenerated = formState.isFilling,
                onFormChanged = onChange,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Narrows a general action validation to Done; check throws IllegalStateException naming the
 * actual class on mismatch, and the smart cast after it lets the function return the narrowed
 * type.
 */
private fun SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.asDone(): SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Done {
    check(this is SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Done) {
        "actionValidation must be of type Done but was ${this::class}"
    }
    return this
}

/**
 * Same narrowing for Deviation, used only by the deviation content section.
 */
private fun SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.asDeviation(): SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Deviation {
    check(this is SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Deviation) {
        "actionValidation must be of type Deviation but was ${this::class}"
    }
    return this
}

/**
 * Same narrowing for NotDone.
 */
private fun SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.asNotDone(): SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.NotDone {
    check(this is SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.NotDone) {
        "actionValidation must be of type NotDone but was ${this::class}"
    }
    return this
}

/**
 * Same narrowing for Postponed, paired with the Postponement form variant.
 */
private fun SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.asPostponed(): SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Postponed {
    check(this is SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Postponed) {
        "actionValidation must be of type Postponed but was ${this::class}"
    }
    return this
}

/**
 * Interactive preview: the controls flip local state, which rebuilds the form and its validation
 * on each recomposition and feeds them into MeasureFormCard.
 */
@Suppress("ktlint:standard:function-naming")
@Preview
@Composable
private fun MeasureGroupFormCardPreview() {
    var withAddition by remember { mutableStateOf(false) }
    var withSubMeasures by remember { mutableStateOf(false) }
    var withCommentRemark by remember { mutableStateOf(false) }
    var action by remember { mutableStateOf(MeasureAction.DONE) }
    // Captured once with remember, so every rebuilt form and validation shares the same reference
    // time across control changes.
    val now =
        remember {
            Clock.System.now().toLocalDateTime(
                TimeZone.currentSystemDefault(),
            )
        }
    // Not remembered: any toggle produces a fresh form, and the validation is recomputed from it
    // against the full fake config for a fixed resident id.
    val form = getPreviewMeasureForm(action, withAddition, withSubMeasures, now, withCommentRemark = withCommentRemark)
    val formConfig = FakeSeniorCareFormConfig.full
    val validation = form.validate(formConfig, "resident-1", now)
    AppTheme {
        DaldaroSurface(
            Modifier.height(800.dp),
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                PreviewControls {
                    Column(
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top,
                    ) {
                        Text("Action")
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(Space.s4),
                            verticalArrangement = Arrangement.spacedBy(Space.s4),
                        ) {
                            // One button per MeasureAction entry, with the current one in the
                            // Action style, so each of the seven form variants can be reached from
                            // the preview.
                            MeasureAction.entries.forEach { measureAction ->
                                Button(
                                    onClick = { action = measureAction },
                                    text = measureAction.name,
                                    type = if (action == measureAction) ButtonType.Action else ButtonType.Default,
                                    contentPadding = PaddingValues(horizontal = Space.s8, vertical = 0.dp),
                                )
                            }
                        }
                    }
                    PreviewControlRow("Has addition") {
                        Checkbox(
                            checked = withAddition,
                            onCheckedChange = { withAddition = it },
                        )
                    }
                    PreviewControlRow("Has submeasures") {
                        Checkbox(
                            checked = withSubMeasures,
                            onCheckedChange = { withSubMeasures = it },
                        )
                    }
                    PreviewControlRow("Comment remark") {
                        Checkbox(
                            checked = withCommentRemark,
                            onCheckedChange = { withCommentRemark = it },
                        )
                    }
                }
                DaldaroSurface(
                    color = MaterialTheme.daldaroColors.surfaceContainer,
                ) {
                    DummySeniorCareSpeechUiContextCompositionLocalProvider {
                        DummySpeechTextEditorCompositionLocalProvider {
                            // onChange and onDismiss are no-ops, so edits made inside the card
                            // never change the preview state; only the controls above do.
                            MeasureFormCard(
                                callbacks = fakeSpeechUICallbacks,
                                form = form,
                                config = FakeSeniorCareFormConfig.full,
                                validation = validation,
                                namingConfig = SeniorCareNamingConfig.default,
                                sectionTitle = fakeResidents.first().id,
                                measures = fakeResidents,
                                formState =
                                    SeniorCareFormAI.SeniorCareFormState(
                                        form,
                                        validation,
                                        false,
                                        0,
                                        FocusPoint.empty,
                                        false,
                                    ),
                                time = now,
                                onChange = {},
                                onDismiss = {},
                                enabled = true,
                                modifier = Modifier.padding(Space.s12),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Builds a measure group form holding a single fake measure config and the measure form variant
 * that matches action; it is public, unlike the other helpers here.
 */
fun getPreviewMeasureForm(
    action: MeasureAction,
    withAddition: Boolean,
    withSubMeasures: Boolean,
    now: LocalDateTime,
    isSubMeasureOnDoneExclusionAllowed: Boolean = false,
    isSecondCareGiverRequired: Boolean = false,
    withCommentRemark: Boolean = false,
): SeniorCareForm.MeasureGroupForm {
    // With withAddition set, one fluid-intake form state whose validation arguments are all true
    // is attached; otherwise the additions list is empty.
    val additions =
        if (withAddition) {
            listOf(
                SeniorCareFormAI.SeniorCareFormState(
                    SeniorCareForm.FluidIntakeForm(200.0, null, false, null, null, now),
                    SeniorCareFormValidation.FluidIntakeValidation(
                        true,
                        NumberValidation(true, true),
                        true,
                        true,
                        true,
                        true,
                    ),
                    false,
                    0,
                    FocusPoint.empty,
                    false,
                ),
            )
        } else {
            emptyList()
        }
    // Care report shared by the Done variant and, when withCommentRemark is false, by the remark
    // of every other variant.
    val careReportForm =
        SeniorCareForm.CareReportForm(
            SeniorCareForm.CareReportForm.TextSlot.Result("Wollte nicht.", false),
            false,
            false,
            false,
            SeniorCareForm.CareReportForm.CategorySlot(DictionarySlotValue.Single(null), false),
            now,
        )
    // Remark for every variant except Done: a plain comment when withCommentRemark is set,
    // otherwise the care report built above.
    val remark =
        if (withCommentRemark) {
            SeniorCareForm.MeasureGroupForm.MeasureForm.MeasureRemark.Comment("Text")
        } else {
            SeniorCareForm.MeasureGroupForm.MeasureForm.MeasureRemark.CareReport(careReportForm)
        }
    // The fake group receives exactly one measure config, built from the same flags and the same
    // now as the rest of the form.
    val measureGroup =
        getFakeMeasureConfigGroup(
            listOf(
                getFakeMeasureConfig(
                    now,
                    withAddition,
                    withSubMeasures,
                    isSubMeasureOnDoneExclusionAllowed,
                    isSecondCareGiverRequired,
                ),
            ),
        )
    // Done always takes careReportForm directly, so withCommentRemark has no effect on it;
    // Deviation and the five remaining actions take remark, and Postponement gets null as its
    // second argument.
    val measureForm =
        when (action) {
            MeasureAction.DONE ->
                SeniorCareForm.MeasureGroupForm.MeasureForm.Done(
                    additions,
                    emptyList(),
                    null,
                    now,
                    careReportForm,
                    null,
                    null,
                )

            MeasureAction.DEVIATION ->
                SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation(
                    remark,
                    additions,
                    emptyList(),
                    null,
                    now,
                    null,
                    null,
                )

            MeasureAction.NOT_DONE -> SeniorCareForm.MeasureGroupForm.MeasureForm.NotDone(remark)
            MeasureAction.POSTPONEMENT -> SeniorCareForm.MeasureGroupForm.MeasureForm.Postponement(remark, null)
            MeasureAction.RESIDENT_ABSENT -> SeniorCareForm.MeasureGroupForm.MeasureForm.ResidentAbsent(remark)
            MeasureAction.REFUSED -> SeniorCareForm.MeasureGroupForm.MeasureForm.Refused(remark)
            MeasureAction.NOT_NEEDED -> SeniorCareForm.MeasureGroupForm.MeasureForm.NotNeeded(remark)
        }
    return SeniorCareForm.MeasureGroupForm(measureGroup, measureForm)
}
