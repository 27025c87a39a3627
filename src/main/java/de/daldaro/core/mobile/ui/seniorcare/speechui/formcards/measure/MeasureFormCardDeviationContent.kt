/*
 * Renders the editable body of a measure card when the recorded action is a deviation. Depending
 * on the active measure and the form config, it shows a duration picker, a second-caregiver
 * picker, a sub-measure checklist and nested sub-forms, and it always shows a remark card. The
 * composable keeps no form state of its own. Each edit is wrapped in an
 * UpdateUserState.UserMeasureGroupForm for the group's groupId that names only the edited
 * Deviation field, and is passed to updateMeasureGroupForm. New values reach the screen only when
 * the caller recomposes with a new measureFormState and validation. A preview builds a sample
 * deviation form and lets checkboxes rebuild it with or without additions and sub-measures.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.tooling.preview.Preview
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
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.FORM_CARD_SLOT_SPACING
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotValueButton
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotValueButton
import de.daldaro.core.mobile.util.launchAsyncValue
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.CareGiver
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
import kotlin.time.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Lays out the deviation slots in a column spaced by FORM_CARD_SLOT_SPACING. Visible values come
 * from measureFormState and error flags from validation. The same secondCaregiverMealPickerEnable
 * flag is passed as the filling flag of the duration, caregiver and remark slots. All update
 * lambdas read form.measureGroup.groupId at call time, so they target the group the card was last
 * composed with.
 */
@Composable
internal fun MeasureFormCardDeviationContent(
    form: SeniorCareForm.MeasureGroupForm,
    measureFormState: SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation,
    validation: SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Deviation,
    namingConfig: SeniorCareNamingConfig,
    activeMeasure: MeasureConfig,
    speechUiCallbacks: SeniorCareSpeechUiCallbacks,
    suggestedMeasures: List<String>,
    seniorCareFormConfig: SeniorCareFormConfig,
    selectedResidentId: String?,
    secondCaregiverMealPickerEnable: Boolean,
    residents: List<Resident>,
    now: LocalDateTime,
    updateMeasureGroupForm: (UpdateUserState.UserMeasureGroupForm) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(FORM_CARD_SLOT_SPACING),
        horizontalAlignment = Alignment.Start,
    ) {
        // The duration slot is only shown when the measure has a duration and durations are enabled
        val activeMeasureDuration =
            activeMeasure.duration?.takeIf { seniorCareFormConfig.measure?.areMeasureDurationsEnabled == true }
        // Non-null only when the measure defines a duration and the config's measure section
        // exists with durations enabled. A null measure section counts as disabled. For example, a
        // duration of 15 with areMeasureDurationsEnabled false gives null, so no slot is drawn.
        if (activeMeasureDuration != null) {
            // The measure's configured duration only seeds the picker's initial value. The slot
            // itself shows measureFormState.duration, which stays as stored until the user picks.
            // Input is whole minutes, limited to the range 0 to 120.
            GenericFormCardNumberSlotValueButton(
                config =
                    GenericFormCardNumberSlotConfig(
                        label = namingConfig.forms.measure.duration,
                        value = measureFormState.duration,
                        onUpdate = {
                            updateMeasureGroupForm(
                                UpdateUserState.UserMeasureGroupForm(
                                    groupId = form.measureGroup.groupId,
                                    deviation =
                                        UpdateUserState.UserMeasureGroupForm.Deviation(
                                            duration = it,
                                        ),
                                ),
                            )
                        },
                        unit = UnitDE.Duration.minute,
                        decimalPlaces = 0,
                        isFilling = secondCaregiverMealPickerEnable,
                        range = NumberSlotConfig.Range(0.0, 120.0),
                        validation = NumberValidation(true, true),
                        pickerConfig =
                            GenericFormCardNumberSlotConfig.PickerConfig(
                                initialValue = activeMeasureDuration,
                            ),
                    ),
                modifier = Modifier.fillMaxWidth().padding(top = Space.S12),
            )
        }

        if (activeMeasure.areTwoCareGiversRequired) {
            // The list starts as an empty list and is replaced when the async lookup delivers.
            // With no resident selected, the lookup returns an empty list, so the picker offers no
            // caregivers.
            val employees =
                launchAsyncValue(selectedResidentId, speechUiCallbacks, emptyList<CareGiver>()) {
                    if (selectedResidentId == null) emptyList() else speechUiCallbacks.getCareGiversForResident(selectedResidentId)
                }
            // Picking sends the chosen id wrapped in DictionarySlotValue.Single. Resetting sends
            // Single(null) rather than leaving the field out, so the update carries an explicit
            // clear. The required marker and the error marker both come from the same negated
            // validation flag. Both appear only while a required second caregiver is missing, and
            // both disappear once one is chosen.
            GenericFormCardSingleDictionarySlotValueButton(
                config =
                    GenericFormCardSingleDictionarySlotConfig(
                        label = namingConfig.forms.measure.secondCareGiver,
                        value = measureFormState.secondCareGiverId?.value,
                        onUpdate = {
                            updateMeasureGroupForm(
                                UpdateUserState.UserMeasureGroupForm(
                                    groupId = form.measureGroup.groupId,
                                    deviation =
                                        UpdateUserState.UserMeasureGroupForm.Deviation(
                                            secondCareGiverId = DictionarySlotValue.Single(it),
                                        ),
                                ),
                            )
                        },
                        onReset = {
                            updateMeasureGroupForm(
                                UpdateUserState.UserMeasureGroupForm(
                                    groupId = form.measureGroup.groupId,
                                    deviation =
                                        UpdateUserState.UserMeasureGroupForm.Deviation(
                                            secondCareGiverId = DictionarySlotValue.Single(null),
                                        ),
                                ),
                            )
                        },
                        options = employees.toDictionarySlotOptions(),
                        isFilling = secondCaregiverMealPickerEnable,
                        isRequired = !validation.isSecondCareGiverPresentWhenRequired,
                        isErroneous = !validation.isSecondCareGiverPresentWhenRequired,
                    ),
                modifier = Modifier.fillMaxWidth().padding(top = Space.S12),
            )
        }

        // The checked ids come from suggestedMeasures turned into a set, so duplicate ids
        // collapse. Whatever id collection the list reports on a change is forwarded as a list in
        // the excludedSubMeasureIds field of the update.
        if (activeMeasure.subMeasures.isNotEmpty()) {
            MeasureFormCardSubMeasuresList(
                measures = activeMeasure.subMeasures,
                checkedSubMeasureIds = suggestedMeasures.toSet(),
                onCheckedChange = {
                    updateMeasureGroupForm(
                        UpdateUserState.UserMeasureGroupForm(
                            groupId = form.measureGroup.groupId,
                            deviation =
                                UpdateUserState.UserMeasureGroupForm.Deviation(
                                    excludedSubMeasureIds = it.toList(),
                                ),
                        ),
                    )
                },
            )
        }

        // Nested sub-forms receive the same updateMeasureGroupForm callback, so their edits go
        // through the same path as this card's slots.
        if (measureFormState.forms.isNotEmpty()) {
            MeasureFormCardSubForms(
                callbacks = speechUiCallbacks,
                measureGroupForm = form,
                subforms = measureFormState.forms,
                userBirthdate = selectedResidentId,
                residents = residents,
                activeFormConfig = seniorCareFormConfig,
                now = now,
                submitMeasureGroupForm = updateMeasureGroupForm,
                config = namingConfig,
            )
        } else {
            // Without sub-forms, this spacer adds a 12-unit gap on top of the column spacing
            // before the remark card.
            Spacer(Modifier.height(Space.S12))
        }

        // Always shown, under the deviation-report label. Remark edits go out in the remark field
        // of a Deviation update for the same group.
        MeasureRemarkFormCard(
            measureRemark = measureFormState.remark,
            measureRemarkValidation = validation.remark,
            commentLabel = namingConfig.forms.measure.deviationReport,
            formConfig = seniorCareFormConfig,
            namingConfig = namingConfig,
            currentDateTime = now,
            filling = secondCaregiverMealPickerEnable,
            updateUserMeasureRemark = {
                updateMeasureGroupForm(
                    UpdateUserState.UserMeasureGroupForm(
                        groupId = form.measureGroup.groupId,
                        deviation =
                            UpdateUserState.UserMeasureGroupForm.Deviation(
                                remark = it,
                            ),
                    ),
                )
            },
        )
    }
}

/**
 * Interactive preview of the deviation content with fake residents, fake callbacks and the full
 * fake form config.
 */
@Preview
@Composable
private fun MeasureGroupFormCardDeviationPreview() {
    // Toggling either checkbox recomposes the preview. Because getPreviewMeasureForm is called on
    // every composition, the sample form is then rebuilt with the new flags.
    var hasSubMeasures by remember { mutableStateOf(true) }
    var hasAdditions by remember { mutableStateOf(true) }

    // Remembered so the timestamp stays fixed across recompositions, and the sample form, its
    // validation and the content all use one "now".
    val now = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    val measureForm =
        getPreviewMeasureForm(
            action = MeasureAction.DEVIATION,
            withAddition = hasAdditions,
            withSubMeasures = hasSubMeasures,
            now = now,
        )
    // Validation is recomputed on each composition, so it always matches the form built just
    // above.
    val validation = measureForm.validate(FakeSeniorCareFormConfig.full, "resident-1", now)
    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column(horizontalAlignment = Alignment.Start) {
                // Controls above the card switch additions and sub-measures in the sample form.
                PreviewControls {
                    PreviewControlRow(text = "Has additions") {
                        Checkbox(
                            checked = hasAdditions,
                            onCheckedChange = { hasAdditions = it },
                        )
                    }
                    PreviewControlRow(text = "Has sub measures") {
                        Checkbox(
                            checked = hasSubMeasures,
                            onCheckedChange = { hasSubMeasures = it },
                        )
                    }
                }
                // Dummy providers supply the speech UI and text editor composition locals around
                // the content.
                DummySeniorCareSpeechUiContextCompositionLocalProvider {
                    DummySpeechTextEditorCompositionLocalProvider {
                        // Both casts assume a DEVIATION sample yields the Deviation form and
                        // validation variants. Any other variant throws ClassCastException at
                        // composition. With suggestedMeasures empty, no sub-measure starts
                        // checked. The no-op update callback means edits in the preview never
                        // change what is shown.
                        MeasureFormCardDeviationContent(
                            form = measureForm,
                            measureFormState =
                                measureForm.measureForm as
                                    SeniorCareForm.MeasureGroupForm.MeasureForm.Deviation,
                            validation =
                                validation.actionValidation
                                    as SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Deviation,
                            namingConfig = SeniorCareNamingConfig.default,
                            activeMeasure = measureForm.measureGroup.activeMeasure,
                            speechUiCallbacks = fakeSpeechUICallbacks,
                            suggestedMeasures = emptyList(),
                            seniorCareFormConfig = FakeSeniorCareFormConfig.full,
                            selectedResidentId = fakeResidents.first().id,
                            secondCaregiverMealPickerEnable = false,
                            residents = fakeResidents,
                            now = now,
                            updateMeasureGroupForm = {},
                        )
                    }
                }
            }
        }
    }
}
