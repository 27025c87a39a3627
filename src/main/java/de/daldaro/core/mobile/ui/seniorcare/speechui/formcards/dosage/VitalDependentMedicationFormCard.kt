/*
 * Renders a form card for a medication whose dosage is derived from a blood sugar reading and a
 * resident's dosage plan. The resident is looked up from the id, the glucose value of the embedded
 * blood sugar form is matched against the plan entries for the form's time frame, and a launched
 * effect writes the matched amount back through onUpdate. The displayed dosage therefore changes
 * only after the caller feeds the updated form back in. Blood sugar edits also flow out through
 * onUpdate, which re-triggers the lookup on the next composition, while the dosage plan modal's
 * visibility is local composition state.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MedicalServices
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import org.jetbrains.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_medication_dosage_label
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_medication_dosage_plan_label
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_medication_medication_label
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_medication_missing_dosage_plan_entry_hint
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_medication_missing_vital_hint
import de.daldaro.core.mobile.generated.resources.speech_ui_resident_selection_required
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.components.WarningBox
import de.daldaro.core.mobile.ui.seniorcare.speechui.fakeSpeechUICallbacks
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FormCardScaffold
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.vital.BloodSugarFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotRow
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotValueButton
import de.daldaro.core.mobile.ui.typography.BodySmallLowerEmphasis
import de.daldaro.core.mobile.ui.uitext.UiText
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.datamodel.TimeFrame
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.Vital
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.textprocessing.MeasurementUnit
import de.daldaro.textprocessing.de.UnitDE

import kotlin.time.Clock

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Labels are built once at file level as UiText and only resolved inside composition, so each
 * recomposition does not create new resource references.
 */
private val MedicationLabel =
    Res.string.speech_ui_formcard_medication_medication_label.toUiText()

private val DosageLabel =
    Res.string.speech_ui_formcard_medication_dosage_label.toUiText()

private val DosagePlanLabel =
    Res.string.speech_ui_formcard_medication_dosage_plan_label.toUiText()

/**
 * Shown under the dosage row only when there is neither a dosage nor a glucose value.
 */
private val MissingVitalValueHint =
    Res.string.speech_ui_formcard_medication_missing_vital_hint.toUiText()

/**
 * Replaces the whole card when no resident id is given.
 */
private val ResidentSelectionRequiredHint =
    Res.string.speech_ui_resident_selection_required.toUiText()

@Composable
internal fun VitalDependentMedicationFormCard(
    form: SeniorCareForm.VitalDependentMedicationForm,
    bloodSugarFormConfig: SeniorCareFormConfig.BloodSugar,
    formValidation: SeniorCareFormValidation.VitalDependentMedicationValidation,
    callbacks: SeniorCareSpeechUiCallbacks,
    onUpdate: (UpdateUserState.UserVitalDependentMedicationForm) -> Unit,
    onBack: () -> Unit,
    isEnabled: Boolean,
    vitalDependentMedicationFormTimeFrameConfig: List<TimeFrame>,
    residentId: String?,
    residents: List<Resident>,
    isReadOnly: Boolean,
    now: LocalDateTime,
    namingConfig: SeniorCareNamingConfig,
    showSkipButton: Boolean,
    modifier: Modifier = Modifier,
) {
    // Precondition: a plan for any other vital type throws during composition, before any state is
    // created.
    if (form.dosagePlan.vitalType != Vital.BLOOD_SUGAR) {
        throw IllegalArgumentException(
            "Only ${Vital.BLOOD_SUGAR} is supported for vital dependent medication",
        )
    }

    // Plain remember rather than rememberSaveable, so the modal closes whenever this card leaves
    // composition or its state is recreated.
    var showDosagePlanModal by remember { mutableStateOf(false) }

    // Keyed on both inputs so the lookup reruns when the selection or the resident list changes.
    val resident =
        remember(residentId, residents) {
            // A null id yields a null resident and the hint below, while an id missing from the
            // list throws an IllegalStateException instead of falling back to the hint.
            residentId?.let { id ->
                residents.find { it.id == id } ?: error("Resident with ID $id not found")
            }
        }

    // Without a selected resident no dosage plan can be shown
    if (resident == null) {
        Text(ResidentSelectionRequiredHint.resolve())
        // Returning here also skips the dosage effect, so no dosage is written while no resident
        // is selected.
        return
    }

    // Keyed on the whole form, so any field change reruns the lookup. Without a glucose value the
    // result is null and no entry is searched.
    val matchedDosagePlanEntry =
        remember(form, vitalDependentMedicationFormTimeFrameConfig) {
            form.bloodSugarForm.glucose?.let { glucose ->
                form.dosagePlan.entries.lookUpDosageForVitalValue(
                    glucose,
                    form.timeFrameId,
                    vitalDependentMedicationFormTimeFrameConfig,
                )
            }
        }

    // Runs after composition and restarts whenever the form, the matched entry or the callback
    // identity changes. Comparing with form.dosage stops a feedback loop: if the match has amount
    // 5.0 and the form holds null, onUpdate sends 5.0, and once the caller passes the form back
    // with 5.0 the values are equal and no further call happens.
    LaunchedEffect(form, matchedDosagePlanEntry, onUpdate) {
        val currentDosage = matchedDosagePlanEntry?.amount
        // When no entry matches, a dosage that is already set is cleared, so no stale amount stays.
        if (currentDosage != form.dosage) {
            // Update the dosage based on current conditions if it has changed
            onUpdate(UpdateUserState.UserVitalDependentMedicationForm(dosage = currentDosage))
        }
    }

    if (showDosagePlanModal) {
        // The modal receives the same matched entry id the card uses, so the highlighted row
        // agrees with the dosage shown on the card.
        DosagePlanModal(
            resident = resident,
            timeFrames = vitalDependentMedicationFormTimeFrameConfig,
            dosagePlan = form.dosagePlan,
            bloodSugar = form.bloodSugarForm.glucose?.let { VitalValue.BloodSugar(it) },
            selectedEntryId = matchedDosagePlanEntry?.id,
            vitalName = namingConfig.forms.bloodSugar.title,
            unit =
                when (bloodSugarFormConfig.glucoseUnit) {
                    // The when is exhaustive over the configured glucose unit, so a new enum value
                    // will not compile until it gets a unit here.
                    SeniorCareFormConfig.BloodSugar.GlucoseUnit.MG_DL -> UnitDE.Concentration.mgdl
                    SeniorCareFormConfig.BloodSugar.GlucoseUnit.MMOL_L -> UnitDE.Concentration.mmoll
                    SeniorCareFormConfig.BloodSugar.GlucoseUnit.G_PER_L -> UnitDE.Concentration.gPerL
                },
            onDismiss = {
                showDosagePlanModal = false
            },
        )
    }

    // The card expands with isEnabled, its header click goes back, and the skip control follows
    // showSkipButton. The header action is the only way to open the dosage plan modal.
    FormCardScaffold(
        expanded = isEnabled,
        onClick = onBack,
        identifier = form.formTypeIdentifier,
        config = namingConfig,
        enabled = showSkipButton,
        modifier = modifier,
        headerActions = {
            Button(
                onClick = {
                    showDosagePlanModal = true
                },
                text = DosagePlanLabel.resolve(),
                icon = {
                    Icon(
                        modifier = Modifier.size(Space.S6),
                        imageVector = Icons.Outlined.MedicalServices,
                        contentDescription = null,
                    )
                },
                contentPadding =
                    PaddingValues(
                        horizontal = Space.S8,
                        vertical = Space.S2,
                    ),
                iconSpacing = Space.S8,
            )
        },
    ) {
        GenericFormCardSlotRow(
            label = MedicationLabel.resolve(),
        ) {
            // The medication name comes straight from the plan and is not editable on this card.
            Text(form.dosagePlan.medicamentName)
        }

        GenericFormCardSlotRow(
            label = DosageLabel.resolve(),
        ) {
            // With dosage 5.0 and unit "IE" this gives "5.0 IE". A null dosage gives the
            // placeholder "__ IE", so the unit stays visible even when it is empty.
            val dosageHintText =
                form.dosage?.let { "$it ${form.dosagePlan.medicationUnit}" }
                    ?: "__ ${form.dosagePlan.medicationUnit}"

            // Clicking does nothing and no error state is shown. The value changes only through
            // the effect above, never by direct input.
            GenericFormCardSlotValueButton(
                isEmpty = form.dosage == null,
                hasError = false,
                onClick = { },
                text = dosageHintText,
            )
        }

        // A missing dosage without a vital value is explained as a missing vital value. The case
        // of a value with no matching plan entry gets the warning at the bottom instead.
        if (form.dosage == null && form.bloodSugarForm.glucose == null) {
            BodySmallLowerEmphasis(text = MissingVitalValueHint.resolve())
        }

        // The embedded blood sugar card is always enabled and uses the resident id as its form id.
        // Its changes are wrapped in an update that sets only bloodSugarForm, and the new glucose
        // value then drives the lookup and effect on the next pass.
        BloodSugarFormCard(
            form = form.bloodSugarForm,
            sugar = bloodSugarFormConfig,
            validation = formValidation.bloodSugarValidation,
            callbacks = callbacks,
            config = namingConfig,
            formId = residentId,
            readOnly = isReadOnly,
            enabled = true,
            time = now,
            onChange = { bloodSugarForm ->
                onUpdate(UpdateUserState.UserVitalDependentMedicationForm(bloodSugarForm = bloodSugarForm))
            },
            onAction = {},
            documentedAtHidden = false,
        )

        // This also holds in the frame between a new glucose value and the effect's dosage update
        // arriving, so the warning can appear briefly even when an entry matches.
        if (form.bloodSugarForm.glucose != null && form.dosage == null) {
            WarningBox(
                text = missingDosagePlanEntryError(form.bloodSugarForm.glucose ?: 0.0).resolve(),
            )
        }
    }
}

// Hint for a measured value that no entry of the dosage plan covers
private fun missingDosagePlanEntryError(glucoseValue: Double): UiText =
    Res.string.speech_ui_formcard_medication_missing_dosage_plan_entry_hint.toUiText(
        if (glucoseValue % 1.0 == 0.0) glucoseValue.toInt().toString() else glucoseValue.toString(),
    )

/**
 * Renders the card with one resident, one plan entry and an empty time frame list.
 */
@Preview
@Composable
private fun VitalDependentMedicationFormCardPreview() {
    // Remembered so the timestamp passed to the blood sugar card does not change on recomposition.
    val now = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    // Because onUpdate is a no-op here, the effect's dosage update is never applied, so the
    // warning stays visible rather than only appearing in the first frame.
    AppTheme {
        // Glucose 0.2 is far below the only entry's 10.0 lower bound, and dosage starts as null,
        // so the first frame shows the missing-entry warning.
        VitalDependentMedicationFormCard(
            form =
                SeniorCareForm.VitalDependentMedicationForm(
                    timeFrameId = "time-frame-1",
                    dosagePlan =
                        MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan(
                            residentId = "resident-1",
                            medicamentName = "Insulin",
                            medicationUnit = "IE",
                            vitalType = Vital.BLOOD_SUGAR,
                            entries =
                                listOf(
                                    MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan.Entry(
                                        id = "entry-1",
                                        above = 10.0,
                                        belowOrEqual = 20.0,
                                        amount = 5.0,
                                        timeFrameId = "time-frame-1",
                                    ),
                                ),
                        ),
                    dosage = null,
                    bloodSugarForm =
                        SeniorCareForm.BloodSugarForm(
                            0.2,
                            null,
                            null,
                            null,
                            false,
                        ),
                ),
            bloodSugarFormConfig = FakeSeniorCareFormConfig.bloodSugar,
            formValidation =
                SeniorCareFormValidation.VitalDependentMedicationValidation(
                    isResidentSelected = true,
                    dosage = true,
                    bloodSugarValidation =
                        SeniorCareFormValidation.SimpleVitalValidation(
                            formType = SeniorCareFormTypeIdentifier.BLOOD_SUGAR,
                            isResidentSelected = true,
                            measurement =
                                NumberValidation(
                                    isInRange = true,
                                    isPresentIfRequired = true,
                                ),
                            measurementType = true,
                            comment = true,
                            documentedAt = true,
                        ),
                ),
            callbacks = fakeSpeechUICallbacks,
            onUpdate = {},
            onBack = {},
            isEnabled = true,
            vitalDependentMedicationFormTimeFrameConfig = emptyList(),
            residentId = "resident-1",
            residents =
                listOf(
                    Resident(
                        "resident-1",
                        null,
                        null,
                        "Herr",
                        "Max",
                        "Mustermann",
                        null,
                    ),
                ),
            isReadOnly = false,
            now = now,
            namingConfig = SeniorCareNamingConfig(),
            showSkipButton = false,
        )
    }
}
