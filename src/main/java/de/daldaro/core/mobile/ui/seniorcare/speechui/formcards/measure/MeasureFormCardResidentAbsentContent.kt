/*
 * Renders the resident-absent variant of a measure group form card and previews it. The card hands
 * everything to MeasureRemarkFormCard. Each edited remark comes back as an
 * UpdateUserState.UserMeasureGroupForm, keyed by the receiver group's id. The preview builds a
 * sample form and validates it, then shows it inside dummy composition-local providers. A checkbox
 * switches sub measures on and off.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureAction
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MeasureGroupForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.MeasureGroupValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

import kotlin.time.Clock

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Extension on MeasureGroupForm, so the group id comes from the receiver, not from measureForm.
 * The caller must pass the validation subtype that matches measureForm.
 */
@Composable
internal fun MeasureGroupForm.MeasureFormCardResidentAbsentContent(measureForm: MeasureGroupForm.MeasureForm.ResidentAbsent, namings: SeniorCareNamingConfig, validation: MeasureGroupValidation.MeasureActionValidation.ResidentAbsent, formConfig: SeniorCareFormConfig, messageTimestamp: LocalDateTime, messageIsUserGenerated: Boolean, onFormChanged: (UpdateUserState.UserMeasureGroupForm) -> Unit, modifier: Modifier = Modifier) {
    // The absentReport naming labels the card. On each remark change, an update is built with the
    // receiver's group id and the new remark wrapped in ResidentAbsent.
    MeasureRemarkFormCard(measureForm.remark, validation.remark, namings.forms.measure.absentReport, formConfig, namings, messageTimestamp, messageIsUserGenerated, { remark -> onFormChanged(UpdateUserState.UserMeasureGroupForm(groupId = this.measureGroup.groupId, residentAbsent = UpdateUserState.UserMeasureGroupForm.ResidentAbsent(remark))) }, modifier = modifier)
}

@Preview
@Composable
private fun MeasureGroupFormCardResidentAbsentPreview() {
    // Toggling this state recomposes the preview, which rebuilds the form and its validation with
    // or without sub measures.
    val hasSubMeasures = remember { mutableStateOf(true) }
    // Remembered so the timestamp stays fixed across recompositions. The same value feeds the
    // form, its validation and the card.
    val messageTimestamp = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    val measureGroupForm = getPreviewMeasureForm(MeasureAction.RESIDENT_ABSENT, withAddition = false, withSubMeasures = hasSubMeasures.value, now = messageTimestamp)
    // Validated against the full fake config, with "resident-1" as the selected resident.
    val validation = measureGroupForm.validate(config = FakeSeniorCareFormConfig.full, selectedResidentId = "resident-1", now = messageTimestamp)
    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column {
                PreviewControls {
                    PreviewControlRow("Has sub measures") {
                        Checkbox(checked = hasSubMeasures.value, onCheckedChange = { hasSubMeasures.value = it })
                    }
                }
                // Dummy providers let the card render without a real speech UI context.
                DummySeniorCareSpeechUiContextCompositionLocalProvider {
                    DummySpeechTextEditorCompositionLocalProvider {
                        // The casts hold only if RESIDENT_ABSENT yields the ResidentAbsent form
                        // and validation subtypes; otherwise they throw ClassCastException. The
                        // empty callback means edits are not applied.
                        measureGroupForm.MeasureFormCardResidentAbsentContent(measureForm = measureGroupForm.measureForm as MeasureGroupForm.MeasureForm.ResidentAbsent, namings = SeniorCareNamingConfig.default, validation = validation.actionValidation as MeasureGroupValidation.MeasureActionValidation.ResidentAbsent, formConfig = FakeSeniorCareFormConfig.full, messageTimestamp = messageTimestamp, messageIsUserGenerated = false, onFormChanged = {})
                    }
                }
            }
        }
    }
}
