/*
 * Renders the editable body of a measure card once the measure has been marked done, and turns
 * every edit into an UpdateUserState.UserMeasureGroupForm that carries the group's id and a Done
 * update with only the changed field set, handed to onChange. Slots appear one after another under
 * conditions from the measure and form config: a duration slot with an optional deviation report,
 * a second caregiver picker, and a sub-measure exclusion checklist. The list of sub-forms is
 * always shown. The caregiver options load asynchronously for the given resident, and a private
 * preview drives the composable with fake callbacks and toggles.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks
import de.daldaro.core.mobile.ui.seniorcare.speechui.fakeResidents
import de.daldaro.core.mobile.ui.seniorcare.speechui.fakeSpeechUICallbacks
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.CareReportFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.FORM_CARD_SLOT_SPACING
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValueButton
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotValueButton
import de.daldaro.core.mobile.util.launchAsyncValue
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.NumberSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.toDictionarySlotOptions
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.textprocessing.de.UnitDE
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock

/**
 * Holds no state of its own: the values shown come from form and formValidation, and every change
 * goes out through onChange, so a caller that does not write the update back into form will keep
 * showing the old values. isPreview is passed on as isFilling to the slot buttons and as readOnly
 * to the deviation report. finishedAt serves as the current date for the nested forms.
 */
@Composable
internal fun MeasureFormCardDoneContent(
    groupForm: SeniorCareForm.MeasureGroupForm,
    form: SeniorCareForm.MeasureGroupForm.MeasureForm.Done,
    formValidation: SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Done,
    namingConfig: SeniorCareNamingConfig,
    measureConfig: MeasureConfig,
    ui: SeniorCareSpeechUiCallbacks,
    seniorCareFormConfig: SeniorCareFormConfig,
    residentId: String?,
    isPreview: Boolean,
    residentsList: List<Resident>,
    finishedAt: kotlinx.datetime.LocalDateTime,
    onChange: (UpdateUserState.UserMeasureGroupForm) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Slots are spaced by FORM_CARD_SLOT_SPACING, and the slot buttons also add their own
    // Space.S12 top padding, so both gaps apply above them.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(FORM_CARD_SLOT_SPACING),
    ) {
        // The duration slot is only shown when measure durations are enabled in the form config
        measureConfig.duration?.takeIf { seniorCareFormConfig.measure?.areMeasureDurationsEnabled == true }?.let { duration ->
            GenericFormCardNumberSlotValueButton(
                config = GenericFormCardNumberSlotConfig(
                    label = namingConfig.forms.measure.duration,
                    value = form.duration,
                    onUpdate = { newDuration ->
                        val updated = UpdateUserState.UserMeasureGroupForm.Done(
                            duration = newDuration,
                        )
                        onChange(
                            UpdateUserState.UserMeasureGroupForm(
                                groupId = groupForm.measureGroup.groupId,
                                done = updated,
                            ),
                        )
                    },
                    unit = UnitDE.Duration.minute,
                    0,
                    isFilling = isPreview,
                    range = NumberSlotConfig.Range(from = 0.0, to = 120.0),
                    validation = NumberValidation(
                        isInRange = true,
                        isPresentIfRequired = true,
                    ),
                    pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(
                        initialValue = duration.toDouble(),
                    ),
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Space.S12),
            )

            // The deviation report is drawn only when the done form already holds a
            // durationExplanation, and only inside the duration branch, so it vanishes when
            // durations are turned off. Its validation falls back to a CareReportValidation with
            // all four flags false when none is supplied. Closing is a no-op and the close pop-up
            // is suppressed, so the report always stays embedded in the card.
            form.durationExplanation?.let { durationExplanation ->
                CareReportFormCard(
                    formData = durationExplanation,
                    currentLocalDate = finishedAt,
                    sharedConfig = seniorCareFormConfig.careReport,
                    onUpdate = { newDurationExplanation ->
                        val updated = UpdateUserState.UserMeasureGroupForm.Done(
                            durationExplanationForm = newDurationExplanation,
                        )
                        onChange(
                            UpdateUserState.UserMeasureGroupForm(
                                groupId = groupForm.measureGroup.groupId,
                                done = updated,
                            ),
                        )
                    },
                    onClose = {},
                    showClosePopUp = false,
                    namingConfig = namingConfig,
                    formValidation = formValidation.durationExplanation
                        ?: SeniorCareFormValidation.CareReportValidation(false, false, false, false),
                    readOnly = isPreview,
                    isSaved = true,
                    title = namingConfig.forms.measure.deviationReport,
                    contentPadding = PaddingValues(),
                )
            }
        }
        // The second caregiver slot exists only for measures that require two caregivers, so
        // isRequired below is always true wherever the slot is shown.
        if (measureConfig.areTwoCareGiversRequired) {
            // The options start as an empty list and are reloaded whenever residentId or ui
            // changes. With no resident the list stays empty and getCareGiversForResident is never
            // called, so the picker then offers no choices.
            val careGiverOptions = launchAsyncValue(residentId, ui, emptyList()) {
                if (residentId == null) emptyList() else ui.getCareGiversForResident(residentId)
            }
            // The current selection is the raw value inside form.secondCareGiverId, or null when
            // unset. Reset sends DictionarySlotValue.Single(null) rather than omitting the field,
            // which is how the update explicitly clears the caregiver. The error state is the
            // inverse of isSecondCareGiverPresentWhenRequired.
            GenericFormCardSingleDictionarySlotValueButton(
                config = GenericFormCardSingleDictionarySlotConfig(
                    label = namingConfig.forms.measure.secondCareGiver,
                    value = form.secondCareGiverId?.value,
                    onUpdate = { secondCareGiverId ->
                        val updated = UpdateUserState.UserMeasureGroupForm.Done(
                            secondCareGiverId = DictionarySlotValue.Single(secondCareGiverId),
                        )
                        onChange(
                            UpdateUserState.UserMeasureGroupForm(
                                groupId = groupForm.measureGroup.groupId,
                                done = updated,
                            ),
                        )
                    },
                    onReset = {
                        val updated = UpdateUserState.UserMeasureGroupForm.Done(
                            secondCareGiverId = DictionarySlotValue.Single(null),
                        )
                        onChange(
                            UpdateUserState.UserMeasureGroupForm(
                                groupId = groupForm.measureGroup.groupId,
                                done = updated,
                            ),
                        )
                    },
                    options = careGiverOptions.toDictionarySlotOptions(),
                    isRequired = measureConfig.areTwoCareGiversRequired,
                    isFilling = isPreview,
                    isErroneous = !formValidation.isSecondCareGiverPresentWhenRequired,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Space.S12),
            )
        }

        // The checklist needs both at least one configured sub-measure and permission to exclude
        // them. A checked box marks an excluded sub-measure, not a performed one. The callback
        // receives the full new set and sends it back as a list, so ticking a third box on top of
        // two already excluded ids sends all three ids.
        if (measureConfig.subMeasures.isNotEmpty() && measureConfig.isSubMeasureExclusionAllowed) {
            MeasureFormCardSubMeasuresList(
                measures = measureConfig.subMeasures,
                checkedSubMeasureIds = form.excludedSubMeasureIds.toSet(),
                onCheckedChange = {
                    val updated = UpdateUserState.UserMeasureGroupForm.Done(
                        excludedSubMeasureIds = it.toList(),
                    )
                    onChange(
                        UpdateUserState.UserMeasureGroupForm(
                            groupId = groupForm.measureGroup.groupId,
                            done = updated,
                        ),
                    )
                },
            )
        }

        // Sub-forms are rendered for every done measure, regardless of the conditions above. Their
        // updates already arrive as complete UserMeasureGroupForm values and are forwarded to
        // onChange unchanged. The sub-forms get finishedAt as their "now", so dates in them relate
        // to when the measure was finished rather than the wall clock.
        MeasureFormCardSubForms(
            callbacks = ui,
            measureGroupForm = groupForm,
            subforms = form.forms,
            userBirthdate = residentId,
            residents = residentsList,
            activeFormConfig = seniorCareFormConfig,
            now = finishedAt,
            submitMeasureGroupForm = { onChange(it) },
            config = namingConfig,
        )
    }
}

/**
 * Interactive preview of the done content, with checkboxes that toggle additions, sub-measures,
 * sub-measure exclusion and a long group title.
 */
@Composable
private fun MeasureGroupFormCardDonePreview() {
    // Each toggle is remembered state. Flipping one recomposes the preview and rebuilds the sample
    // form below from the new flag values.
    var hasSubMeasures by remember { mutableStateOf(true) }
    var hasAdditions by remember { mutableStateOf(true) }
    var allowSubMeasureExclusion by remember { mutableStateOf(true) }
    var longTitle by remember { mutableStateOf(false) }
    // Taken once and remembered, so the timestamp stays fixed across recompositions instead of
    // changing on every toggle.
    val now = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    // Built with MeasureAction.DONE so that the measureForm cast further down holds. The arguments
    // are positional, so their order must match getPreviewMeasureForm's parameters.
    val form = getPreviewMeasureForm(
        MeasureAction.DONE,
        hasAdditions,
        hasSubMeasures,
        now,
        allowSubMeasureExclusion,
        true,
    )
    // The theme and a surfaceContainer surface give the preview the colors and typography used
    // inside the app.
    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column {
                // The control rows sit above the card and only change the preview's local state.
                PreviewControls {
                    PreviewControlRow("Has additions") {
                        Checkbox(checked = hasAdditions, onCheckedChange = { hasAdditions = it })
                    }
                    PreviewControlRow("Has sub measures") {
                        Checkbox(checked = hasSubMeasures, onCheckedChange = { hasSubMeasures = it })
                    }
                    PreviewControlRow("Allow submeasure exclusion") {
                        Checkbox(
                            checked = allowSubMeasureExclusion,
                            onCheckedChange = { allowSubMeasureExclusion = it },
                        )
                    }
                    PreviewControlRow("Long title") {
                        Checkbox(checked = longTitle, onCheckedChange = { longTitle = it })
                    }
                }
                // The dummy providers supply the composition locals that the nested speech UI and
                // text editor components read, which the preview would otherwise lack.
                DummySeniorCareSpeechUiContextCompositionLocalProvider {
                    DummySpeechTextEditorCompositionLocalProvider {
                        // The long variant checks how the card's layout handles a group title that
                        // wraps over several lines.
                        val title = if (longTitle) {
                            "This is a very long title that should be used to test the layout of the MeasureFormCardDoneContent when the title is too long to fit in a single line."
                        } else {
                            "Short Title"
                        }
                        // The title is replaced through copy on both the group and its
                        // measureGroup, so the sample form itself stays unchanged. The validation
                        // is all true, so no error states appear, and isPreview is false, so the
                        // slots are editable. onChange discards updates, so edits made in the
                        // preview never change the values shown.
                        MeasureFormCardDoneContent(
                            ui = fakeSpeechUICallbacks,
                            seniorCareFormConfig = FakeSeniorCareFormConfig.full,
                            groupForm = form.copy(measureGroup = form.measureGroup.copy(groupTitle = title)),
                            namingConfig = SeniorCareNamingConfig.default,
                            residentId = fakeResidents.first().id,
                            residentsList = fakeResidents,
                            form = form.measureForm as SeniorCareForm.MeasureGroupForm.MeasureForm.Done,
                            measureConfig = form.measureGroup.activeMeasure,
                            formValidation = SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Done(
                                emptyList(),
                                true,
                                true,
                                SeniorCareFormValidation.CareReportValidation(true, true, true, true),
                                true,
                                true,
                            ),
                            isPreview = false,
                            finishedAt = now,
                            onChange = {},
                        )
                    }
                }
            }
        }
    }
}
