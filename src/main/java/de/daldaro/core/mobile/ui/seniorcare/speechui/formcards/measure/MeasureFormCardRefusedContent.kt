/*
 * Renders the remark card shown when a measure group's action was refused, plus a preview for it.
 * The composable passes the refused remark and its validation to MeasureRemarkFormCard. It turns
 * each edited remark into an UpdateUserState.UserMeasureGroupForm, keyed by the group's id with a
 * Refused payload, and hands that to onUpdate. The preview builds a refused form with
 * getPreviewMeasureForm and validates it against FakeSeniorCareFormConfig.full. It then casts both
 * to their Refused variants and shows the card inside dummy composition-local providers, with a
 * checkbox that toggles sub measures.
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
 * The caller must pass a refused state and a refused validation that belong to form. The comment
 * field's label comes from namingConfig.forms.measure.refusedReport, and enabled is forwarded as
 * the card's filling flag.
 */
@Composable
fun MeasureFormCardRefusedContent(
    form: SeniorCareForm.MeasureGroupForm,
    refused: SeniorCareForm.MeasureGroupForm.MeasureForm.Refused,
    namingConfig: SeniorCareNamingConfig,
    refusedValidation: SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Refused,
    formConfig: SeniorCareFormConfig,
    time: LocalDateTime,
    enabled: Boolean,
    onUpdate: (UpdateUserState.UserMeasureGroupForm) -> Unit,
    modifier: Modifier = Modifier,
) {
    // On every remark edit, only the refused branch of the update is filled in, and
    // form.measureGroup.groupId tells the receiver which group it targets.
    MeasureRemarkFormCard(
        measureRemark = refused.remark,
        measureRemarkValidation = refusedValidation.remark,
        commentLabel = namingConfig.forms.measure.refusedReport,
        formConfig = formConfig,
        namingConfig = namingConfig,
        currentDateTime = time,
        filling = enabled,
        updateUserMeasureRemark = { remark ->
            onUpdate(
                UpdateUserState.UserMeasureGroupForm(
                    groupId = form.measureGroup.groupId,
                    refused =
                        UpdateUserState.UserMeasureGroupForm.Refused(
                            remark = remark,
                        ),
                ),
            )
        },
        modifier = modifier,
    )
}

@Preview
@Composable
private fun MeasureGroupFormCardRefusedPreview() {
    // Toggling the checkbox changes this state, which recomposes the preview and rebuilds
    // widgetForm with or without sub measures.
    val showSubMeasureForms = remember { mutableStateOf(true) }
    // Remembered so the same timestamp is used for building, validating and displaying the form
    // across recompositions, rather than a new clock reading each time.
    val time = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    val refused = MeasureAction.REFUSED
    val widgetForm = getPreviewMeasureForm(refused, false, showSubMeasureForms.value, time)

    val formConfig = FakeSeniorCareFormConfig.full
    // Validation runs against the full fake config with a fixed resident id, and its result
    // supplies the remark validation cast below.
    val validation = widgetForm.validate(formConfig, selectedResidentId = "resident-1", now = time)

    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column {
                PreviewControls {
                    PreviewControlRow("Has sub measures") {
                        Checkbox(
                            checked = showSubMeasureForms.value,
                            onCheckedChange = { showSubMeasureForms.value = it },
                        )
                    }
                }

                DummySeniorCareSpeechUiContextCompositionLocalProvider {
                    DummySpeechTextEditorCompositionLocalProvider {
                        val contentFormConfig = FakeSeniorCareFormConfig.full
                        val namingConfig = SeniorCareNamingConfig.default

                        // The cast throws a ClassCastException if getPreviewMeasureForm does not
                        // produce the Refused variant for MeasureAction.REFUSED.
                        val refusedForm =
                            widgetForm.measureForm as SeniorCareForm.MeasureGroupForm.MeasureForm.Refused

                        // Same requirement for the validation: it must be the Refused action
                        // validation, or the cast fails.
                        val validationForm =
                            validation.actionValidation as
                                SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation.Refused

                        // A no-op callback, so edits in the preview are dropped and the shown form
                        // never changes.
                        val onUpdate: (UpdateUserState.UserMeasureGroupForm) -> Unit = { update ->
                        }

                        // Rendered with enabled = false, so the preview shows the card in its
                        // non-filling state.
                        MeasureFormCardRefusedContent(
                            form = widgetForm,
                            refused = refusedForm,
                            namingConfig = namingConfig,
                            refusedValidation = validationForm,
                            formConfig = contentFormConfig,
                            time = time,
                            enabled = false,
                            onUpdate = onUpdate,
                        )
                    }
                }
            }
        }
    }
}
