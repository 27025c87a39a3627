/*
 * Renders the body of a measure group form card for a deviation, and includes a preview for trying
 * it out. The main composable stacks up to three sections in a column: an optional sub-measure
 * checklist, optional sub-forms and a care report form that is always shown. Each section reports
 * edits through the single `callback` as an `UpdateUserState.UserMeasureGroupForm` keyed by the
 * group's `groupId`. The preview builds a sample deviation form, validates it, and lets checkboxes
 * toggle whether additions and sub-measures exist.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.hospital.speechui.DummyHospitalSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks
import de.daldaro.core.mobile.ui.hospital.speechui.fakeHospitalSpeechUICallbacks
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCard
import de.daldaro.core.mobile.ui.hospital.speechui.preview.PatientPreviewProvider
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.FORM_CARD_SLOT_SPACING
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.logic.MeasureAction
import kotlin.time.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Holds no state of its own: `deviation` and `deviationValidation` must belong to `form`, and
 * every edit goes out through `callback`, so the caller must recompose with updated state for
 * changes to appear.
 */
@Composable
fun MeasureFormCardDeviationContent(
    form: HospitalForm.MeasureGroupForm,
    deviation: HospitalForm.MeasureGroupForm.MeasureForm.Deviation,
    deviationValidation: HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.Deviation,
    namingConfig: HospitalNamingConfig,
    measureConfig: MeasureConfig,
    callbacks: HospitalSpeechUiCallbacks,
    selectedSubMeasureIds: List<String>,
    formConfig: HospitalFormConfig,
    patientId: String?,
    enabled: Boolean,
    patients: List<Patient>,
    time: LocalDateTime,
    callback: (UpdateUserState.UserMeasureGroupForm) -> Unit,
    modifier: Modifier = Modifier,
) {
    // `FORM_CARD_SLOT_SPACING` puts a fixed gap between whichever sections are present, so a
    // missing section leaves no empty gap.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(FORM_CARD_SLOT_SPACING),
        horizontalAlignment = Alignment.Start,
    ) {

        // With no sub-measures configured, the checklist is left out entirely rather than drawn
        // empty.
        if (measureConfig.subMeasures.isNotEmpty()) {
            // The selection is passed as a set, so duplicate ids in `selectedSubMeasureIds`
            // collapse to one. The list's new selection is sent back as `excludedSubMeasureIds` in
            // a deviation update; for example, ticking ids "a" and "b" sends a list holding both.
            MeasureFormCardSubMeasuresList(
                measureConfig.subMeasures,
                selectedSubMeasureIds.toSet(),
                { newSelectedIds ->
                    callback(
                        UpdateUserState.UserMeasureGroupForm(
                            groupId = form.measureGroup.groupId,
                            deviation = UpdateUserState.UserMeasureGroupForm.Deviation(
                                excludedSubMeasureIds = newSelectedIds.toList(),
                            ),
                        )
                    )
                },
            )
        }
        // Sub-forms appear only when the deviation already holds at least one form; their updates
        // go straight to `callback` without being wrapped here.
        if (deviation.forms.isNotEmpty()) {
            MeasureFormCardSubForms(
                callbacks = callbacks,
                form = form,
                states = deviation.forms,
                text = patientId,
                patients = patients,
                formConfig = formConfig,
                time = time,
                namingConfig = namingConfig,
                onUpdate = callback
            )
        }

        // The care report is embedded as a fixed subform: `isRemovable` is false and `onRemove`
        // does nothing, so it cannot be removed from the deviation. Its validation comes from the
        // `careReport` part of `deviationValidation`.
        CareReportFormCard(
            form = deviation.careReportForm,
            validation = deviationValidation.careReport,
            isLoading = enabled,
            nowLocalDateTime = time,
            config = formConfig.careReport,
            namingConfig = namingConfig,
            onRemove = {},
            isRemovable = false,
            isSubform = true,
            shapePadding = PaddingValues(),
            onFormUpdate = { newState ->
                callback(
                    UpdateUserState.UserMeasureGroupForm(
                        groupId = form.measureGroup.groupId,
                        deviation = UpdateUserState.UserMeasureGroupForm.Deviation(
                            careReportForm = newState
                        ),
                    )
                )
            },
        )
    }
}

/**
 * Interactive preview; changes to the form are not saved because `callback` does nothing.
 */
@Preview
@Composable
private fun MeasureGroupFormCardDeviationPreview() {

    // Both flags are remembered state, so ticking a checkbox recomposes the preview and rebuilds
    // `previewForm` with or without additions and sub-measures.
    var hasAdditions by remember { mutableStateOf(true) }
    var hasSubMeasures by remember { mutableStateOf(true) }
    // The clock is read once and remembered, so the form, its validation and the care report all
    // share one stable timestamp across recompositions.
    val time = remember {
        Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
    }
    // `MeasureAction.DEVIATION` is requested so that the casts to the `Deviation` types further
    // down hold; if another action were used, those casts would throw at runtime.
    val previewForm = getPreviewForm(
        measureAction = MeasureAction.DEVIATION,
        withAddition = hasAdditions,
        withSubMeasures = hasSubMeasures,
        now = time,
    )
    // Validation is run again on each recomposition with the full fake config, so the errors shown
    // always match the current checkbox settings.
    val validation = previewForm.validate(
        config = FakeHospitalFormConfig.full,
        now = time,
        selectedPatientId = "patient-1",
    )
    AppTheme {
        DaldaroSurface(
            color = MaterialTheme.daldaroColors.surfaceContainer,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The preview controls sit above the card so they stay visible while the content
                // below changes.
                PreviewControls {
                    PreviewControlRow(
                        text = "Has additions",
                    ) {
                        Checkbox(
                            checked = hasAdditions,
                            onCheckedChange = { hasAdditions = it },
                        )
                    }

                    PreviewControlRow(
                        text = "Has sub measures",
                    ) {
                        Checkbox(
                            checked = hasSubMeasures,
                            onCheckedChange = { hasSubMeasures = it },
                        )
                    }
                }

                // Both dummy providers supply the composition locals the card's children need,
                // which the preview cannot get from a running app.
                DummyHospitalSpeechUiContextCompositionLocalProvider {
                    DummySpeechTextEditorCompositionLocalProvider {
                        // `selectedSubMeasureIds` is empty and `callback` is a no-op, so the
                        // sub-measure checklist always shows nothing selected.
                        MeasureFormCardDeviationContent(
                            form = previewForm,
                            deviation = previewForm.measureForm as HospitalForm.MeasureGroupForm.MeasureForm.Deviation,
                            deviationValidation = validation.actionValidation as HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.Deviation,
                            patients = listOf(PatientPreviewProvider.maxMustermann),
                            patientId = PatientPreviewProvider.maxMustermann.id,
                            measureConfig = previewForm.measureGroup.activeMeasure,
                            namingConfig = HospitalNamingConfig.default,
                            callbacks = fakeHospitalSpeechUICallbacks,
                            selectedSubMeasureIds = emptyList(),
                            formConfig = FakeHospitalFormConfig.full,
                            enabled = false,
                            time = time,
                            callback = {},
                        )
                    }
                }
            }
        }
    }
}
