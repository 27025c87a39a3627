/*
 * Renders the completed state of a measure group form card: an optional checklist for excluding
 * sub-measures above the sub-forms of that done state, plus an interactive preview. Both children
 * report changes through the single onUpdate callback. Exclusion changes are wrapped into a
 * UserMeasureGroupForm update keyed by the group id, while sub-form updates are passed through
 * unchanged. The preview builds its form from three toggled flags and a fixed current time, then
 * shows the content inside dummy composition-local providers.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import de.daldaro.core.mobile.ui.hospital.speechui.preview.PatientPreviewProvider
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.FORM_CARD_SLOT_SPACING
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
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
 * Holds no state of its own: the excluded ids and sub-forms are read from newState each time, so a
 * toggled exclusion only appears once the caller passes back an updated newState.
 */
@Composable
internal fun MeasureFormCardDoneContent(
    form: HospitalForm.MeasureGroupForm,
    newState: HospitalForm.MeasureGroupForm.MeasureForm.Done,
    labels: HospitalNamingConfig,
    measureConfig: MeasureConfig,
    callbacks: HospitalSpeechUiCallbacks,
    formConfig: HospitalFormConfig,
    currentUserId: String?,
    patients: List<Patient>,
    currentDateTime: LocalDateTime,
    onUpdate: (UpdateUserState.UserMeasureGroupForm) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(FORM_CARD_SLOT_SPACING),
        horizontalAlignment = Alignment.Start,
    ) {
        // Both conditions must hold for the exclusion list to appear; with no sub-measures, or
        // with exclusion disallowed, only the sub-forms are shown.
        if (measureConfig.subMeasures.isNotEmpty() && measureConfig.isSubMeasureExclusionAllowed) {
            // The excluded ids become a set for membership checks, so duplicates collapse. The
            // remembered lambda keeps the same identity until onUpdate or form changes. It builds
            // an update from only the group id and the new exclusion list; for example, excluding
            // b while a is already excluded sends excludedSubMeasureIds [a, b].
            MeasureFormCardSubMeasuresList(
                measureConfig.subMeasures,
                newState.excludedSubMeasureIds.toSet(),
                remember(onUpdate, form) {
                    { updated ->
                        onUpdate(
                            UpdateUserState.UserMeasureGroupForm(
                                groupId = form.measureGroup.groupId,
                                done = UpdateUserState.UserMeasureGroupForm.Done(
                                    excludedSubMeasureIds = updated.toList()
                                )
                            )
                        )
                    }
                },
            )
        }
        // The sub-forms come from newState rather than form, and their updates already have the
        // UserMeasureGroupForm shape, so the lambda only forwards them; remembering it on onUpdate
        // keeps it stable across recompositions.
        MeasureFormCardSubForms(
            callbacks,
            form,
            newState.forms,
            currentUserId,
            patients,
            formConfig,
            currentDateTime,
            remember(onUpdate) {
                { subFormUpdate -> onUpdate(subFormUpdate) }
            },
            labels,
        )
    }
}

// ---- PREVIEWS ----
@Preview
@Composable
private fun MeasureGroupFormCardDonePreview() {
    // These flags are remembered so the checkboxes below can flip them; each flip recomposes and
    // rebuilds the preview form.
    var hasSubMeasures by remember { mutableStateOf(true) }
    var hasAdditions by remember { mutableStateOf(true) }
    var isSubMeasureExclusionAllowed by remember { mutableStateOf(true) }
    // The clock is read once and remembered, so toggling flags does not move the timestamps the
    // preview form and sub-forms are built from.
    val currentDateTime =
        remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    // Called on every recomposition, so the form always reflects the current flag values.
    val form = getPreviewForm(
        MeasureAction.DONE,
        hasAdditions,
        hasSubMeasures,
        currentDateTime,
        isSubMeasureExclusionAllowed,
    )
    AppTheme {
        val daldaroColors = MaterialTheme.daldaroColors
        DaldaroSurface(
            color = daldaroColors.surfaceContainer
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each row binds one checkbox to one of the three flags that shape the generated
                // form.
                PreviewControls {
                    PreviewControlRow("Has additions") {
                        Checkbox(
                            checked = hasAdditions,
                            onCheckedChange = { hasAdditions = it },
                        )
                    }
                    PreviewControlRow("Has sub measures") {
                        Checkbox(
                            checked = hasSubMeasures,
                            onCheckedChange = { hasSubMeasures = it },
                        )
                    }
                    PreviewControlRow("Allow submeasure exclusion") {
                        Checkbox(
                            checked = isSubMeasureExclusionAllowed,
                            onCheckedChange = { isSubMeasureExclusionAllowed = it },
                        )
                    }
                }
                DummyHospitalSpeechUiContextCompositionLocalProvider {
                    DummySpeechTextEditorCompositionLocalProvider {
                        // The cast to Done relies on the form having been built with
                        // MeasureAction.DONE and throws at runtime otherwise. Because onUpdate
                        // does nothing, interacting with the exclusion list or the sub-forms never
                        // changes what the preview shows.
                        MeasureFormCardDoneContent(
                            form = form,
                            callbacks = fakeHospitalSpeechUICallbacks,
                            formConfig = FakeHospitalFormConfig.full,
                            labels = HospitalNamingConfig.default,
                            currentUserId = PatientPreviewProvider.maxMustermann.id,
                            patients = listOf(PatientPreviewProvider.maxMustermann),
                            newState = form.measureForm as HospitalForm.MeasureGroupForm.MeasureForm.Done,
                            measureConfig = form.measureGroup.activeMeasure,
                            currentDateTime = currentDateTime,
                            onUpdate = remember {
                                { _: UpdateUserState.UserMeasureGroupForm -> }
                            },
                        )
                    }
                }
            }
        }
    }
}
