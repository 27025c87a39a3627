/*
 * Draws the postponement part of a measure group form card: a date-time slot for the postponed-to
 * value and, when the measure config turns it on, a care report card under it. Both children
 * report edits through onChange as a UserMeasureGroupForm that holds the group id and a
 * Postponement carrying only the part that changed. The Postponed validation result feeds the
 * slot's flag and the care report card's validation. A preview builds a fake form, config and
 * validation, and uses checkboxes to toggle sub-measures and the report flag, rebuilding all three
 * on each recomposition.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.hospital.speechui.DummyHospitalSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.CareReportFormCard
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareDateTimeRange
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlot
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserMeasureGroupForm
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserMeasureGroupForm.Postponement
import de.daldaro.core.shared.forms.hospital.logic.MeasureAction

import kotlin.time.Clock

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** Renders the postponement measure action content: the postponement date-time slot and, if enabled, a care report form card. */
@Composable
internal fun MeasureFormCardPostponementContent(
    form: HospitalForm.MeasureGroupForm,
    postponement: HospitalForm.MeasureGroupForm.MeasureForm.Postponement,
    config: MeasureConfig,
    postponed: HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.Postponed,
    namingConfig: HospitalNamingConfig,
    formConfig: HospitalFormConfig,
    isEnabled: Boolean,
    time: LocalDateTime,
    onChange: (UserMeasureGroupForm) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The top padding and the gap between the slot and the care report card are both Space.S8.
    Column(
        modifier = modifier.padding(top = Space.S8),
        verticalArrangement = Arrangement.spacedBy(Space.S8),
        horizontalAlignment = Alignment.Start,
    ) {
        // Arguments are positional: label, current postponedTo value, change callback, allowed
        // range, a flag, false and the current time. postponed.postponedTo is negated before it is
        // passed, so a false validation result turns that flag on. formConfig.measure is
        // force-unwrapped here, so callers must supply a config with a non-null measure section or
        // composition throws.
        val dateTimeConfig =
            GenericFormCardDateTimeSlotConfig(
                namingConfig.forms.measure.postponedTo,
                postponement.postponedTo,
                {
                    // Each edit emits only the new postponedTo. careReportForm stays at the
                    // Postponement default, so the receiver gets a partial update keyed by
                    // groupId.
                    onChange(
                        UserMeasureGroupForm(
                            groupId = form.measureGroup.groupId,
                            postponement = Postponement(postponedTo = it),
                        ),
                    )
                },
                formConfig.measure!!.postponementDateTime.range.toSeniorCareDateTimeRange(),
                !postponed.postponedTo,
                false,
                time,
            )
        // The slot fills the column width, while the care report card below relies on the column's
        // start alignment.
        GenericFormCardDateTimeSlot(dateTimeConfig, Modifier.fillMaxWidth())

        // Only when this flag is set do postponement.careReportForm and postponed.careReport have
        // to be non-null. Without the flag, neither is read.
        if (formConfig.measure!!.isPostponementCareReportEnabled) {
            // The form and its validation must both be present when reports are enabled. A null
            // form throws NullPointerException, and a null validation throws
            // IllegalArgumentException with the message below.
            val careReportForm = postponement.careReportForm!!
            val validation = requireNotNull(postponed.careReport) { "validation.careReport is null" }
            // Arguments are positional: report form, time, care report config, change callback, an
            // empty second callback, false, naming config, validation, isEnabled and true. Zero
            // shapePadding keeps the card flush with the column edges.
            CareReportFormCard(
                careReportForm,
                time,
                formConfig.careReport,
                {
                    // This mirrors the slot callback and emits only the edited careReportForm,
                    // with postponedTo left at its default.
                    onChange(
                        UserMeasureGroupForm(
                            groupId = form.measureGroup.groupId,
                            postponement = Postponement(careReportForm = it),
                        ),
                    )
                },
                {},
                false,
                namingConfig,
                validation,
                isEnabled,
                true,
                shapePadding = PaddingValues(0.dp),
            )
        }
    }
}

/**
 * The preview shows the content disabled, driven by fake data whose shape the checkboxes control.
 */
@Preview
@Composable
private fun MeasureGroupFormCardPostponementPreview() {
    // Toggling either checkbox state recomposes the preview, which rebuilds form, config and
    // validation from the new values.
    var hasSubMeasures: Boolean by remember { mutableStateOf(true) }
    var reportEnabled: Boolean by remember { mutableStateOf(true) }
    // The time is remembered so it stays fixed across recompositions; without this, each toggle
    // would build and validate the form against a fresh timestamp.
    val time = remember { Clock.System.now().toLocalDateTime(TimeZone.UTC) }
    // The form is built for MeasureAction.POSTPONEMENT because the casts at the call below expect
    // a Postponement form and a Postponed validation. Any other action would throw
    // ClassCastException.
    val form: HospitalForm.MeasureGroupForm =
        getPreviewForm(
            MeasureAction.POSTPONEMENT,
            false,
            hasSubMeasures,
            time,
        )
    // This copies the full fake config and replaces only the measure section's
    // isPostponementCareReportEnabled, so unchecking "Report enabled" hides the care report card.
    val config: HospitalFormConfig =
        FakeHospitalFormConfig.full.copy(
            measure =
                FakeHospitalFormConfig.measure.copy(
                    isPostponementCareReportEnabled = reportEnabled,
                ),
        )
    // Validation runs against the same config and time as the form, so its result matches what the
    // content displays.
    val validation: HospitalFormValidation.MeasureGroupValidation =
        form.validate(
            config,
            "resident-1",
            time,
        )

    AppTheme {
        DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                PreviewControls {
                    PreviewControlRow("Has sub measures") {
                        Checkbox(
                            checked = hasSubMeasures,
                            onCheckedChange = { hasSubMeasures = it },
                        )
                    }
                    PreviewControlRow("Report enabled") {
                        Checkbox(
                            checked = reportEnabled,
                            onCheckedChange = { reportEnabled = it },
                        )
                    }
                }
                // The dummy providers supply the composition locals the slot and care report card
                // read.
                DummyHospitalSpeechUiContextCompositionLocalProvider {
                    DummySpeechTextEditorCompositionLocalProvider {
                        // isEnabled is false and onChange is a no-op, so edits made in the preview
                        // never change its state.
                        MeasureFormCardPostponementContent(
                            form = form,
                            postponement = form.measureForm as HospitalForm.MeasureGroupForm.MeasureForm.Postponement,
                            config = form.measureGroup.activeMeasure,
                            postponed =
                                validation.actionValidation
                                    as HospitalFormValidation.MeasureGroupValidation.MeasureActionValidation.Postponed,
                            namingConfig = HospitalNamingConfig.default,
                            formConfig = config,
                            isEnabled = false,
                            time = time,
                            onChange = {},
                        )
                    }
                }
            }
        }
    }
}
