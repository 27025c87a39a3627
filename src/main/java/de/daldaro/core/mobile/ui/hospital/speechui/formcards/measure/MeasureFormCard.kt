/*
 * Renders the card for one active measure group, with a header and a body chosen by the measure
 * form's kind: done, deviation, postponement or not done. Every edit becomes a
 * UserMeasureGroupForm patch that dispatchPatch wraps in an UpdateUserState, tagged with the form
 * state's index as focus point, and hands to onUpdate. Two pieces of local state, remark
 * visibility and a one-shot focus request, are shared between the header's remark toggle and
 * RemarkField. RemarkField keeps its own text buffer and pushes it upstream after a debounce or
 * when focus leaves. An interactive preview and getPreviewForm, which builds sample forms,
 * complete the file.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_measures_remark
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.DaldaroButton
import de.daldaro.core.mobile.ui.button.DaldaroButtonSize
import de.daldaro.core.mobile.ui.button.DaldaroButtonStyle
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.hospital.speechui.DummyHospitalSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks
import de.daldaro.core.mobile.ui.hospital.speechui.fakeHospitalSpeechUICallbacks
import de.daldaro.core.mobile.ui.hospital.speechui.preview.PatientPreviewProvider
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardScaffold
import de.daldaro.core.mobile.ui.textfield.DaldaroTextField
import de.daldaro.core.mobile.ui.typography.LabelSmall
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.util.LaunchedEffectOnChange
import de.daldaro.core.mobile.util.debouncedValue
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.MeasureGroupForm.MeasureForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserMeasureGroupForm
import de.daldaro.core.shared.forms.hospital.logic.MeasureAction
import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic
import de.daldaro.core.shared.forms.hospital.logic.NumberValidation
import de.daldaro.modelinference.focuspoint.FocusPoint

import kotlin.time.Clock
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * A form card for filling one active measure group.
 *
 * Selects the body from the measure form and its validation.
 */
@Composable
fun MeasureFormCard(
    callbacks: HospitalSpeechUiCallbacks,
    form: HospitalForm.MeasureGroupForm,
    formConfig: HospitalFormConfig,
    validation: HospitalFormValidation.MeasureGroupValidation,
    namingConfig: HospitalNamingConfig,
    currentPatientId: String?,
    patients: List<Patient>,
    formState: HospitalFormAI.HospitalFormState,
    time: LocalDateTime,
    onUpdate: (UpdateUserState) -> Unit,
    onHeaderClick: () -> Unit,
    allowDeviation: Boolean,
    modifier: Modifier = Modifier,
) {
    // Used as focusPointIndex in every dispatched patch. A change in it rebuilds dispatchPatch
    // and, through their keys, the lambdas built on it.
    val formIndex = formState.index
    // Looks up the config of the active measure. If no measure matches activeMeasureId, the
    // composable returns early and the card renders nothing at all.
    val measureConfig =
        form.measureGroup.measures.firstOrNull { it.measureId == form.measureGroup.activeMeasureId }
            ?: return
    // Only done and not-done measures can carry a remark that is toggled from the header
    val canAddRemark = form.measureGroup.action == MeasureAction.DONE ||
        form.measureGroup.action == MeasureAction.NOT_DONE
    // The initial visibility comes from the form kind. Done shows the section only if its remark
    // is non-empty, NotDone always shows it, and the other kinds hide it. The remember has no
    // keys, so later form changes do not recompute it. Only the header toggle and the NOT_DONE
    // effect below change it afterwards.
    var remarkSectionVisible by remember {
        mutableStateOf(
            when (val measureForm = form.measureForm) {
                is MeasureForm.Done -> measureForm.remark.isNotEmpty()
                is MeasureForm.NotDone -> true
                else -> false
            }
        )
    }
    // Set when the toggle opens the section. RemarkField focuses the field and then clears the
    // flag through onRemarkClick, so the next opening can trigger focus again.
    var remarkFocusRequested by remember { mutableStateOf(false) }
    // The remembered visibility is not recomputed, so switching the action to NOT_DONE must open
    // the section here. Leaving NOT_DONE does not hide it again.
    LaunchedEffect(form.measureGroup.action) {
        if (form.measureGroup.action == MeasureAction.NOT_DONE) {
            remarkSectionVisible = true
        }
    }
    // Passed to the header. For DONE it is the inverse of isSubMeasureExclusionAllowed, so a
    // config that allows exclusion gives false. DEVIATION always gives false, and NOT_DONE and
    // POSTPONEMENT always give true.
    val excludeRunningMeasureIfNotSelected = when (form.measureGroup.action) {
        MeasureAction.DONE -> !measureConfig.isSubMeasureExclusionAllowed
        MeasureAction.DEVIATION -> false
        MeasureAction.NOT_DONE -> true
        MeasureAction.POSTPONEMENT -> true
    }
    // Remembered on onUpdate and formIndex, so the patch lambdas keep a stable identity across
    // recompositions unless one of these changes.
    val dispatchPatch = remember(onUpdate, formIndex) {
        { patch: UserMeasureGroupForm -> onUpdate(UpdateUserState(focusPointIndex = formIndex, measureGroupForm = patch)) }
    }
    // The patch carries only the new action in its group part. It is keyed on form so the groupId
    // always comes from the current form.
    val submitAction =
        remember(dispatchPatch, form) { { action: MeasureAction -> dispatchPatch(UserMeasureGroupForm(groupId = form.measureGroup.groupId, group = UserMeasureGroupForm.Group(action = action))) } }
    // The patch switches the group's activeMeasureId to the chosen key, which then changes which
    // measureConfig is found above.
    val submitMeasureGroupKey =
        remember(dispatchPatch, form) { { key: String -> dispatchPatch(UserMeasureGroupForm(groupId = form.measureGroup.groupId, group = UserMeasureGroupForm.Group(activeMeasureId = key))) } }
    FormCardScaffold(
        {
            MeasureFormCardHeader(
                time,
                form.measureGroup,
                excludeRunningMeasureIfNotSelected,
                measureConfig,
                onHeaderClick,
                submitAction,
                submitMeasureGroupKey,
                allowDeviation,
                if (canAddRemark) {
                    // Keyed on form and dispatchPatch. The lambda reads remarkSectionVisible
                    // through the state delegate at call time, so it always toggles from the
                    // current value, not from the value captured at composition.
                    remember(form, dispatchPatch) {
                        {
                            // Opening the section requests focus. Closing it also clears the
                            // stored remark, so a hidden section never keeps text in the model.
                            val wasVisible = remarkSectionVisible
                            remarkSectionVisible = !wasVisible
                            if (!wasVisible) {
                                remarkFocusRequested = true
                            }
                            // user explicitly disabled the remark section
                            if (wasVisible) {
                                // The action is read from the same form the lambda is keyed on.
                                // DONE clears done.remark, NOT_DONE clears notDone.remark, and any
                                // other action yields no patch, so nothing is dispatched.
                                val patch = when (form.measureGroup.action) {
                                    MeasureAction.DONE -> UserMeasureGroupForm(
                                        groupId = form.measureGroup.groupId,
                                        done = UserMeasureGroupForm.Done(remark = ""),
                                    )

                                    MeasureAction.NOT_DONE -> UserMeasureGroupForm(
                                        groupId = form.measureGroup.groupId,
                                        notDone = UserMeasureGroupForm.NotDone(remark = ""),
                                    )

                                    else -> {
                                        null
                                    }
                                }
                                if (patch != null) {
                                    dispatchPatch(patch)
                                }
                            }
                        }
                    }
                } else {
                    // With a null callback the header gets no remark toggle for DEVIATION and
                    // POSTPONEMENT.
                    null
                },
                remarkSectionVisible,
            )
        },
        false,
        modifier,
    ) {
        // The body follows the type of measureForm, while the header, the toggle and the NOT_DONE
        // effect follow measureGroup.action.
        when (val currentForm = form.measureForm) {
            is MeasureForm.Done -> {
                // The condition parses as forms non-empty OR (sub-measures present AND exclusion
                // allowed). For example, a config with one sub-measure, exclusion not allowed and
                // no forms skips this content and shows only the remark field.
                if (currentForm.forms.isNotEmpty()
                    || measureConfig.subMeasures.isNotEmpty() && measureConfig.isSubMeasureExclusionAllowed
                ) {
                    MeasureFormCardDoneContent(
                        form,
                        currentForm,
                        namingConfig,
                        measureConfig,
                        callbacks,
                        formConfig,
                        currentPatientId,
                        patients,
                        time,
                        dispatchPatch,
                        Modifier
                            .fillMaxWidth()
                    )
                }
                // For a Done form the remark is written into the done part of the patch. The
                // NOT_DONE branch below writes it into notDone instead.
                RemarkField(
                    remarkVisible = remarkSectionVisible,
                    focusRequested = remarkFocusRequested,
                    onRemarkClick = remember { { remarkFocusRequested = false } },
                    remark = currentForm.remark,
                    onUpdateRemark = remember(dispatchPatch, form) {
                        { remark: String -> dispatchPatch(UserMeasureGroupForm(groupId = form.measureGroup.groupId, done = UserMeasureGroupForm.Done(remark = remark))) }
                    },
                )
            }

            is MeasureForm.Deviation -> {
                // The validation must match the form kind. require throws
                // IllegalArgumentException, naming both types, if the action validation is of
                // another type.
                val deviationValidation = validation.actionValidation
                require(deviationValidation is MeasureActionValidation.Deviation)
                {
                    "actionValidation must be of type ${MeasureActionValidation.Deviation::class} but was ${deviationValidation::class}"
                }
                // Receives the form's excluded sub-measure ids and formState.isFilling in addition
                // to the shared config and dispatchPatch.
                MeasureFormCardDeviationContent(
                    form,
                    currentForm,
                    deviationValidation,
                    namingConfig,
                    measureConfig,
                    callbacks,
                    currentForm.excludedSubMeasureIds,
                    formConfig,
                    currentPatientId,
                    formState.isFilling,
                    patients,
                    time,
                    dispatchPatch,
                    Modifier
                        .fillMaxWidth()
                )
            }

            is MeasureForm.Postponement -> {
                // Same type check as for deviation, here for the postponement validation.
                val postponementValidation = validation.actionValidation
                require(postponementValidation is MeasureActionValidation.Postponed) {
                    "actionValidation must be of type ${MeasureActionValidation.Postponed::class} but was ${postponementValidation::class}"
                }
                // Gets the postponement validation and isFilling. Unlike the other contents it
                // gets no callbacks or patient list.
                MeasureFormCardPostponementContent(
                    form,
                    currentForm,
                    measureConfig,
                    postponementValidation,
                    namingConfig,
                    formConfig,
                    formState.isFilling,
                    time,
                    dispatchPatch,
                    Modifier.fillMaxWidth(),
                )
            }

            is MeasureForm.NotDone -> RemarkField(
                remarkVisible = remarkSectionVisible,
                focusRequested = remarkFocusRequested,
                onRemarkClick = remember { { remarkFocusRequested = false } },
                remark = currentForm.remark,
                onUpdateRemark = remember(dispatchPatch, form) {
                    { remark: String -> dispatchPatch(UserMeasureGroupForm(groupId = form.measureGroup.groupId, notDone = UserMeasureGroupForm.NotDone(remark = remark))) }
                },
            )

        }
    }
}


/**
 * The form is rebuilt and validated on each recomposition from three control values. This lets
 * every action be viewed with or without an addition and sub-measures.
 */
@Preview
@Composable
private fun MeasureGroupFormCardPreview() {
    var withAddition by remember { mutableStateOf(false) }
    var withSubMeasures by remember { mutableStateOf(false) }
    var measureAction by remember { mutableStateOf(MeasureAction.DEVIATION) }
    // Remembered once so the form time and the validation time stay fixed while the controls
    // trigger recompositions.
    val time = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    val form = getPreviewForm(
        measureAction,
        withAddition,
        withSubMeasures,
        time
    )
    // Validated against the full fake config for "patient-1", the patient id that getPreviewForm
    // also uses.
    val validation = form.validate(
        FakeHospitalFormConfig.full,
        "patient-1",
        time
    )
    AppTheme {
        DaldaroSurface {
            Column {
                PreviewControls {
                    Column {
                        Text("Action")
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(Space.s4),
                            verticalArrangement = Arrangement.spacedBy(Space.s4)
                        ) {
                            // One button per MeasureAction entry. The currently selected action's
                            // button is disabled.
                            for (action in MeasureAction.entries) {
                                DaldaroButton(
                                    onClick = { measureAction = action },
                                    size = DaldaroButtonSize.Small,
                                    style = DaldaroButtonStyle.Outline,
                                    enabled = measureAction != action
                                ) {
                                    Text(action.name)
                                }
                            }
                        }
                    }
                    PreviewControlRow("Has addition") {
                        Checkbox(
                            checked = withAddition,
                            onCheckedChange = { withAddition = it }
                        )
                    }
                    PreviewControlRow("Has submeasures") {
                        Checkbox(
                            checked = withSubMeasures,
                            onCheckedChange = { withSubMeasures = it }
                        )
                    }
                }
                DaldaroSurface(
                    color = MaterialTheme.daldaroColors.surfaceContainer
                ) {
                    DummyHospitalSpeechUiContextCompositionLocalProvider {
                        DummySpeechTextEditorCompositionLocalProvider {
                            // onUpdate ignores every patch, so edits inside the card leave the
                            // form unchanged. Only the preview controls change what is shown.
                            MeasureFormCard(
                                callbacks = fakeHospitalSpeechUICallbacks,
                                form = form,
                                formConfig = FakeHospitalFormConfig.full,
                                validation = validation,
                                namingConfig = HospitalNamingConfig.default,
                                currentPatientId = PatientPreviewProvider.maxMustermann.id,
                                patients = listOf(PatientPreviewProvider.maxMustermann),
                                formState = HospitalFormAI.HospitalFormState(
                                    form,
                                    validation,
                                    false,
                                    0,
                                    FocusPoint.empty,
                                    false,
                                ),
                                time = time,
                                onUpdate = { },
                                onHeaderClick = { },
                                allowDeviation = true,
                                modifier = Modifier.padding(Space.s12)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows the remark editor only while visible. It keeps a local TextFieldValue so typing does not
 * wait for upstream round-trips.
 */
@Suppress("LongParameterList")
@Composable
private fun RemarkField(
    remarkVisible: Boolean,
    focusRequested: Boolean,
    onRemarkClick: () -> Unit,
    remark: String,
    onUpdateRemark: (String) -> Unit,
) {
    // Returning before any remember drops the local buffer and focus state when the section is
    // hidden. Reopening it starts again from the upstream remark.
    if (remarkVisible.not()) return

    val focusRequester = remember { FocusRequester() }
    // Lets the focus effect call the latest callback without restarting when the lambda changes.
    val currentOnRemarkClick by rememberUpdatedState(onRemarkClick)
    // Seeded once from remark. Later upstream changes reach it only through the remark effect
    // below.
    var textFieldValue by remember { mutableStateOf(TextFieldValue(remark)) }
    var isFocused by remember { mutableStateOf(false) }

    // Skips the call when the buffer already equals the upstream remark, so repeated triggers from
    // the debounce and from focus loss send nothing extra.
    fun syncToUpstream() {
        if (textFieldValue.text != remark) {
            onUpdateRemark(textFieldValue.text)
        }
    }

    // Sync external remark changes to local state when not focused
    LaunchedEffect(remark) {
        // Ignored while focused so an incoming value cannot overwrite what is being typed. The
        // effect reruns only when remark changes, so a value that arrives during focus is not
        // applied after blur unless remark changes again.
        if (!isFocused) {
            textFieldValue = TextFieldValue(remark)
        }
    }

    // Sync local state to external when focus is lost
    LaunchedEffectOnChange(isFocused) { wasFocused, nowFocused ->
        if (wasFocused && !nowFocused) {
            // Runs only on a true-to-false transition, which pushes the final text at once instead
            // of waiting for the debounce.
            syncToUpstream()
        }
    }

    // Debounce text changes for external sync
    val debouncedText = debouncedValue(textFieldValue.text, 500.milliseconds)
    // Runs each time debouncedValue yields a new text with the 500 ms setting. syncToUpstream
    // still filters out text that equals remark.
    LaunchedEffect(debouncedText) {
        syncToUpstream()
    }

    // Focuses the field, then clears the parent's flag through the callback. The flag then goes
    // back to false, so a later opening sets it to true again and restarts this effect.
    LaunchedEffect(focusRequested) {
        if (focusRequested) {
            focusRequester.requestFocus()
            currentOnRemarkClick()
        }
    }
    Column(
        horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.spacedBy(Space.s4),
        modifier = Modifier.fillMaxWidth()
    ) {
        LabelSmall(
            Res.string.speech_ui_formcard_measures_remark.toUiText(),
            Modifier.padding(start = Space.s16)
        )
        // The change lambda only updates the local buffer. Upstream learns of the text through the
        // debounce and focus-loss effects, and onFocusChanged feeds isFocused for both.
        DaldaroTextField(
            textFieldValue,
            remember { { textFieldValue = it } },
            Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { isFocused = it.isFocused },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrectEnabled = false,
                imeAction = ImeAction.Next
            )
        )

    }
}

/**
 * Builds a sample group with one measure, "measure-1", for "patient-1". The flags choose the
 * action, whether a fluid-intake addition and a sub-measure are present, and the remaining config
 * values.
 */
fun getPreviewForm(
    measureAction: MeasureAction,
    withAddition: Boolean,
    withSubMeasures: Boolean,
    now: LocalDateTime,
                           isSubMeasureOnDoneExclusionAllowed: Boolean = false,
                           hasTime: Boolean = true,
                           isAsNeeded: Boolean = false,
                           isMedicationMeasure: Boolean = false,
                           isAdHoc: Boolean = false,
): HospitalForm.MeasureGroupForm {
    // The optional addition is one fluid-intake sub-form with its validation. It is shared by the
    // Done and Deviation forms built below.
    val form = if (withAddition) {
        listOf(
            HospitalFormAI.HospitalFormState(
                HospitalForm.FluidIntakeForm(200.0, null, false, null, null, now),
                HospitalFormValidation.FluidIntakeValidation(
                    true,
                    NumberValidation(true, true),
                    true,
                    true,
                    true,
                    true
                ),
                false,
                0,
                FocusPoint.empty,
                false
            )
        )
    } else {
        emptyList()
    }
    // A fixed care report with text and an empty single category, used by the Deviation and
    // Postponement forms.
    val careReportForm = HospitalForm.CareReportForm(
        HospitalForm.CareReportForm.TextSlot.Result(
            "Wollte nicht.",
            false
        ),
        false,
        false,
        HospitalForm.CareReportForm.CategorySlot(
            DictionarySlotValue.Single(null),
            false
        ),
        now
    )
    // The only config. withAddition adds a fluid-intake config form, withSubMeasures adds one
    // sub-measure, and isSubMeasureOnDoneExclusionAllowed is passed in the position right after
    // the sub-measures.
    val measureConfigs =
        listOf(
            MeasureConfig(
                "measure-1",
                "Gespräch",
                "Gespräch mit dem Bewohner",
                "Gespräch",
                "patient-1",
                now,
                hasTime,
                isAsNeeded,
                isAdHoc,
                isMedicationMeasure,
                if (withAddition) {
                    listOf(MeasureConfig.MeasureConfigForm.FluidIntakeMeasureConfigForm(null, null))
                } else {
                    emptyList()
                },
                if (withSubMeasures) {
                    listOf(MeasureConfig.SubMeasure("sub-measure-1", "Sub-Maßnahme 1"))
                } else {
                    emptyList()
                },
                isSubMeasureOnDoneExclusionAllowed,
                emptyList(),
                null
            )
        )
    // activeMeasureId "measure-1" matches the config id, so the card's lookup finds it. The action
    // and the measureForm both come from measureAction, so header and body agree.
    return HospitalForm.MeasureGroupForm(
        MeasureLogic.ActiveMeasureGroup(
            "groupId",
            "patient-1",
            "Gespräch",
            "Gespräch",
            measureConfigs,
            "measure-1",
            measureAction,
            false
        ),
        when (measureAction) {
            // The empty remark means the card starts with the remark section hidden for DONE.
            MeasureAction.DONE -> MeasureForm.Done(form, emptyList(), null, "")
            MeasureAction.DEVIATION -> MeasureForm.Deviation(
                careReportForm,
                form,
                emptyList(),
                null
            )

            // The remark is empty, but the card still shows the remark section because a NotDone
            // form starts visible.
            MeasureAction.NOT_DONE -> MeasureForm.NotDone("")
            MeasureAction.POSTPONEMENT -> MeasureForm.Postponement(
                careReportForm,
                null
            )
        }
    )
}
