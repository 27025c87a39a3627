/*
 * Renders the "not done" state of a measure group form card by handing its remark, remark
 * validation and label to the shared remark card. Remark edits come back through a callback, which
 * wraps them in a not-done user update for the group's id. A preview builds a sample not-done
 * form, validates it and shows the card, with a checkbox that toggles whether the sample has sub
 * measures.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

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
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.MeasureGroupForm.MeasureForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation.MeasureGroupValidation.MeasureActionValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState.UserMeasureGroupForm
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

import kotlin.time.Clock

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Maps the not-done branch onto MeasureRemarkFormCard: the label comes from
 * config.forms.measure.notDoneReport, expandDescription is passed through as filling, and each
 * remark change is forwarded through onRemarkChanged together with the enclosing form.
 */
@Composable
fun MeasureFormCardNotDoneContent(
    form: MeasureGroupForm,
    done: MeasureForm.NotDone,
    config: SeniorCareNamingConfig,
    notDoneValidation: MeasureActionValidation.NotDone,
    formConfig: SeniorCareFormConfig,
    time: LocalDateTime,
    expandDescription: Boolean,
    onFormChanged: (UserMeasureGroupForm) -> Unit,
    modifier: Modifier = Modifier,
) =
    MeasureRemarkFormCard(
        measureRemark = done.remark,
        measureRemarkValidation = notDoneValidation.remark,
        commentLabel = config.forms.measure.notDoneReport,
        formConfig = formConfig,
        namingConfig = config,
        currentDateTime = time,
        filling = expandDescription,
        updateUserMeasureRemark = { onRemarkChanged(onFormChanged, form, it) },
        modifier = modifier,
    )

// Reports the edited remark as a "not done" update for this measure group.
private fun onRemarkChanged(
    onFormChanged: (UserMeasureGroupForm) -> Unit,
    form: MeasureGroupForm,
    remark: UserMeasureGroupForm.UserMeasureRemark,
) = onFormChanged(
    UserMeasureGroupForm(
        groupId = form.measureGroup.groupId,
        notDone = UserMeasureGroupForm.NotDone(remark),
    )
)

/**
 * Interactive preview of the not-done card, rebuilding the sample form whenever its control
 * changes.
 */
@Composable
private fun MeasureGroupFormCardNotDonePreview() {
    // Held in remembered state so that ticking the checkbox recomposes the preview and rebuilds
    // the form with or without sub measures.
    val expandHiddenStatements = remember { mutableStateOf(true) }
    // Remembered once, so the form, its validation and the card all use the same timestamp across
    // recompositions.
    val time = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    // NOT_DONE is requested so that the cast of form.measureForm to MeasureForm.NotDone further
    // down succeeds; any other action would make that cast throw.
    val form =
        getPreviewMeasureForm(
            action = MeasureAction.NOT_DONE,
            withAddition = false,
            withSubMeasures = expandHiddenStatements.value,
            now = time,
        )
    // Recomputed on every recomposition from the current form, so validation always matches the
    // sub-measure setting; its actionValidation is later cast to the NotDone case.
    val validation =
        form.validate(
            config = FakeSeniorCareFormConfig.full,
            selectedResidentId = "resident-1",
            now = time,
        )

    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // Preview-only controls drawn above the card, separate from the card itself.
                PreviewControls {
                    PreviewControlRow("Has sub measures") {
                        Checkbox(
                            checked = expandHiddenStatements.value,
                            onCheckedChange = { expandHiddenStatements.value = it },
                        )
                    }
                }
                // Both dummy providers wrap only the card, not the preview controls.
                DummySeniorCareSpeechUiContextCompositionLocalProvider {
                    DummySpeechTextEditorCompositionLocalProvider {
                        // onFormChanged discards every update, so remark edits in the preview
                        // never change the form, and expandDescription stays false.
                        MeasureFormCardNotDoneContent(
                            form = form,
                            done = form.measureForm as MeasureForm.NotDone,
                            config = SeniorCareNamingConfig.default,
                            notDoneValidation = validation.actionValidation as MeasureActionValidation.NotDone,
                            formConfig = FakeSeniorCareFormConfig.full,
                            time = time,
                            expandDescription = false,
                            onFormChanged = { _ -> },
                        )
                    }
                }
            }
        }
    }
}
