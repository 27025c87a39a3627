/*
 * Renders the postponement part of a measure group form card: a date-time slot for the
 * postponement target and, when the form holds one, a remark card below it. Each edit is reported
 * through onUserStateChanged as an UpdateUserState.UserMeasureGroupForm keyed by
 * form.measureGroup.groupId and carrying a Postponement payload, which the two private helpers
 * build. The caller supplies the form together with its matching validation, and the two must line
 * up. The preview builds a form for the postponement action, validates it, and feeds both into the
 * composable, with checkboxes driving the inputs.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import kotlin.time.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Requires formConfig.measure to be non-null, or the !! throws NullPointerException. Requires
 * postponed.remark to be present whenever postponement.remark is, or composition fails with
 * IllegalStateException. The time argument serves both as the slot's reference "now" and as the
 * remark card's current date-time.
 */
@Composable
internal fun MeasureFormCardPostponementContent(
    form: SeniorCareForm.MeasureGroupForm,
    postponement: SeniorCareForm.MeasureGroupForm.MeasureForm.Postponement,
    postponed: SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Postponed,
    namingConfig: SeniorCareNamingConfig,
    formConfig: SeniorCareFormConfig,
    remarkEnabled: Boolean,
    time: LocalDateTime,
    onUserStateChanged: (UpdateUserState.UserMeasureGroupForm) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The top padding and the S8 spacing keep the slot and the optional remark card evenly spaced
    // below the card's header content.
    Column(
        modifier = modifier.padding(top = Space.S8),
        verticalArrangement = Arrangement.spacedBy(Space.S8),
        horizontalAlignment = Alignment.Start,
    ) {
        // The slot is marked in error while postponed.postponedTo is false. The remember keys rebuild
        // each callback only when onUserStateChanged or form changes, so recompositions reuse the
        // same lambda.
        GenericFormCardDateTimeSlot(
            config = GenericFormCardDateTimeSlotConfig(
                label = namingConfig.forms.measure.postponedTo,
                value = postponement.postponedTo,
                onUpdate = remember(onUserStateChanged, form) { { postponedToChanged(form, onUserStateChanged, it) } },
                range = formConfig.measure!!.postponementDateTime.range,
                !postponed.postponedTo,
                now = time,
            ),
            modifier = Modifier.fillMaxWidth(),
        )

        // The remark card is only shown when the postponement carries a remark
        postponement.remark?.let {
            // A remark without a matching validation is treated as a broken caller contract, so
            // composition stops here instead of drawing an unvalidated remark card.
            val validation = postponed.remark ?: error("validation.remark is null")
            // remarkEnabled is passed through as filling, and postponementReport supplies the
            // comment label.
            MeasureRemarkFormCard(
                measureRemark = it,
                measureRemarkValidation = validation,
                commentLabel = namingConfig.forms.measure.postponementReport,
                formConfig = formConfig,
                namingConfig = namingConfig,
                currentDateTime = time,
                filling = remarkEnabled,
                updateUserMeasureRemark = remember(onUserStateChanged, form) { { onMeasureRemarkSelected(onUserStateChanged, form, it) } },
            )
        }
    }
}

/**
 * Wraps a remark edit into a group-level update whose postponement holds only the new remark.
 * groupId tells the receiver which measure group the change belongs to.
 */
private fun onMeasureRemarkSelected(
    onUserStateChanged: (UpdateUserState.UserMeasureGroupForm) -> Unit,
    form: SeniorCareForm.MeasureGroupForm,
    it: UpdateUserState.UserMeasureGroupForm.UserMeasureRemark,
) {
    onUserStateChanged(
        UpdateUserState.UserMeasureGroupForm(
            groupId = form.measureGroup.groupId,
            postponement = UpdateUserState.UserMeasureGroupForm.Postponement(
                remark = it,
            ),
        ),
    )
}

/**
 * Wraps a date selection into a group-level update with postponedTo set to the chosen value and
 * remark passed explicitly as null.
 */
private fun postponedToChanged(
    form: SeniorCareForm.MeasureGroupForm,
    onUserStateChanged: (UpdateUserState.UserMeasureGroupForm) -> Unit,
    it: LocalDateTime,
) {
    onUserStateChanged(
        UpdateUserState.UserMeasureGroupForm(
            groupId = form.measureGroup.groupId,
            postponement = UpdateUserState.UserMeasureGroupForm.Postponement(
                remark = null,
                postponedTo = it,
            ),
        ),
    )
}

/**
 * Interactive preview in which the checkboxes rebuild the form and the config on every toggle, so
 * validation is recomputed each time.
 */
@Composable
@Preview
private fun MeasureGroupFormCardPostponementPreview() {
    var hasSubMeasures by remember { mutableStateOf(true) }
    var isReportEnabled by remember { mutableStateOf(true) }
    // Remembered once, so the form's dates, the validation and the slot's "now" all share one
    // instant across recompositions.
    val time = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }

    // Using MeasureAction.POSTPONEMENT makes form.measureForm a Postponement, which the cast
    // further down depends on. withSubMeasures follows the first checkbox.
    val form = getPreviewMeasureForm(
        action = MeasureAction.POSTPONEMENT,
        withAddition = false,
        withSubMeasures = hasSubMeasures,
        now = time,
    )
    val namingConfig = SeniorCareNamingConfig.default
    val defaultFormConfig = FakeSeniorCareFormConfig.full
    // Starts from the full fake config and overrides only isPostponementRemarkEnabled, so the
    // second checkbox changes the config used for both validation and rendering.
    val formConfig = defaultFormConfig.copy(
        measure = FakeSeniorCareFormConfig.measure.copy(
            isPostponementRemarkEnabled = isReportEnabled,
        ),
    )
    // Validation runs against the same config and time passed to the composable, so the error
    // state matches what is shown. The resident id is a fixed preview value.
    val validation = form.validate(
        config = formConfig,
        selectedResidentId = "resident-1",
        now = time,
    )

    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PreviewControls {
                    PreviewControlRow(text = "Has sub measures") {
                        Checkbox(
                            checked = hasSubMeasures,
                            onCheckedChange = { hasSubMeasures = it },
                        )
                    }
                    PreviewControlRow(text = "Report enabled") {
                        Checkbox(
                            checked = isReportEnabled,
                            onCheckedChange = { isReportEnabled = it },
                        )
                    }
                }

                DaldaroSurface {
                    DummySeniorCareSpeechUiContextCompositionLocalProvider {
                        DummySpeechTextEditorCompositionLocalProvider {
                            // The casts throw ClassCastException if the form or the validation is
                            // not the postponement variant. onUserStateChanged is a no-op, so
                            // edits in the preview never change the form. remarkEnabled is fixed
                            // at false here, independent of the "Report enabled" checkbox.
                            MeasureFormCardPostponementContent(
                                form = form,
                                postponement = form.measureForm as SeniorCareForm.MeasureGroupForm.MeasureForm.Postponement,
                                postponed = validation.actionValidation as SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Postponed,
                                namingConfig = namingConfig,
                                formConfig = formConfig,
                                remarkEnabled = false,
                                time = time,
                                onUserStateChanged = { },
                            )
                        }
                    }
                }
            }
        }
    }
}
