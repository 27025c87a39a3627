/*
 * Renders a card that takes a medication dosage from a blood sugar dosage plan and embeds the
 * blood sugar entry card. The composable refuses plans for any other vital and resolves the
 * selected patient from the given list. It then looks up the plan entry for the entered glucose
 * and pushes that entry's amount to the parent through onChange whenever it differs from the
 * stored dosage. Edits in the embedded blood sugar card go out through the same onChange, so the
 * parent must pass the updated form back in for the lookup to run again. A modal showing the whole
 * plan is toggled by local state.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.button.Button
import de.daldaro.core.mobile.ui.components.WarningBox
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks
import de.daldaro.core.mobile.ui.hospital.speechui.fakeHospitalSpeechUICallbacks
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FormCardScaffold
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital.BloodSugarFormCard
import de.daldaro.core.mobile.ui.hospital.speechui.preview.PatientPreviewProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotRow
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCardSlotValueButton
import de.daldaro.core.mobile.ui.typography.BodySmallLowerEmphasis
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.BloodSugarForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.VitalDependentMedicationForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig.BloodSugar
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormTypeIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation.VitalDependentMedicationValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan.Entry
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserVitalDependentMedicationForm
import de.daldaro.core.shared.forms.hospital.datamodel.Vital
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.core.shared.forms.hospital.datamodel.formTypeIdentifier
import de.daldaro.core.shared.forms.hospital.logic.NumberValidation
import de.daldaro.textprocessing.de.UnitDE

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import kotlin.time.Clock

/**
 * Draws the dosage card; it throws for plans that are not blood sugar plans and shows only a
 * prompt text while no patient is selected.
 */
@Composable
fun VitalDependentMedicationFormCard(
    form: HospitalForm.VitalDependentMedicationForm,
    sugar: BloodSugar,
    validation: HospitalFormValidation.VitalDependentMedicationValidation,
    callbacks: HospitalSpeechUiCallbacks,
    onChange: (UserVitalDependentMedicationForm) -> Unit,
    onFormEditingCompleted: () -> Unit,
    enabled: Boolean,
    selectedPatientId: String?,
    items: List<Patient>,
    isEditing: Boolean,
    selectedLocalDate: LocalDateTime,
    config: HospitalNamingConfig,
    readOnly: Boolean,
    modifier: Modifier = Modifier,
) {
    // only blood sugar is supported
    if (form.dosagePlan.vitalType != Vital.BLOOD_SUGAR) {
        // The check runs on every composition, before any state is remembered, and the unit
        // mapping for the modal below only covers blood sugar units.
        throw IllegalArgumentException(
            "Only ${Vital.BLOOD_SUGAR} is supported for vital dependent medication",
        )
    }

    // Kept across recompositions by remember but, unlike rememberSaveable, not restored after the
    // activity is recreated.
    var showDosagePlanModal by remember { mutableStateOf(false) }

    // Recomputed only when the id or the list changes; a null id gives a null patient.
    val patient: Patient? = remember(selectedPatientId, items) {
        selectedPatientId?.let {
            // A non-null id that is missing from items throws an IllegalStateException through
            // error instead of falling back to the prompt.
            items.find { it.id == selectedPatientId } ?: error("Resident with ID $selectedPatientId not found")
        }
    }

    // Returning here also skips the LaunchedEffect below, so no dosage is written while no patient
    // is selected.
    if (patient == null) {
        Text(text = "Bitte wähle einen Bewohner aus.")
        return
    }

    // Keyed on the whole form, so any change to the form repeats the lookup; with no glucose value
    // the entry is null.
    val dosagePlanEntry: Entry? = remember(form) {
        form.bloodSugarForm.glucose?.let { form.dosagePlan.entries.lookUpDosageForVitalValue(it.toDouble()) }
    }

    // Writes the plan's amount back only when it differs from the stored dosage, so after the
    // parent applies it the next pass finds them equal and does not call onChange again. A missing
    // entry or missing amount clears the stored dosage.
    LaunchedEffect(form, dosagePlanEntry, onChange) {
        if (dosagePlanEntry?.amount != form.dosage) {
            onChange.invoke(UserVitalDependentMedicationForm(dosage = dosagePlanEntry?.amount))
        }
    }

    // The modal receives the current glucose as a VitalValue and the id of the matching entry, if
    // any. It also gets a unit label chosen from the configured glucose unit and a close action
    // that only resets the local flag.
    if (showDosagePlanModal) {
        DosagePlanModal(
            patient,
            form.dosagePlan,
            form.bloodSugarForm.glucose?.let { VitalValue.BloodSugar(it.toDouble()) },
            dosagePlanEntry?.id,
            config.forms.bloodSugar.title,
            when (sugar.glucoseUnit) {
                // Used as an expression, this when must cover every GlucoseUnit constant, so
                // adding a unit forces a label to be chosen here.
                BloodSugar.GlucoseUnit.MG_DL -> UnitDE.Concentration.mgdl
                BloodSugar.GlucoseUnit.MMOL_L -> UnitDE.Concentration.mmoll
            },
            { showDosagePlanModal = false },
        )
    }

    // The trailing lambda becomes the card body, and the lambda before it is the plan button
    // passed into the scaffold.
    FormCardScaffold(
        enabled,
        onFormEditingCompleted,
        form.formTypeIdentifier,
        config,
        readOnly,
        modifier,
        {
            // Only flips local state; the parent is not told that the plan is being viewed.
            Button(
                onClick = { showDosagePlanModal = true },
                text = "Dosierplan",
                icon = { Icon(imageVector = Icons.Outlined.Info, contentDescription = null) },
                contentPadding = PaddingValues(horizontal = Space.s8, vertical = Space.s2),
                iconSpacing = Space.s8,
            )
        },
    ) {
        GenericFormCardSlotRow("Medikament") {
            Text(text = form.dosagePlan.medicamentName)
        }

        GenericFormCardSlotRow("Dosierung") {
            // The click handler is empty, so the dosage changes only through the plan lookup. For
            // example, a dosage printed as 5.0 with unit IE shows "5.0 IE", and a missing dosage
            // shows "__ IE".
            GenericFormCardSlotValueButton(
                form.dosage == null,
                false,
                { },
                text = form.dosage?.let { "${it} ${form.dosagePlan.medicationUnit}" } ?: "__ ${form.dosagePlan.medicationUnit}",
            )
        }

        // Shown whenever the dosage is null, including when a glucose value is set but has no
        // matching entry, in which case the warning at the end also appears.
        if (form.dosage == null) {
            BodySmallLowerEmphasis(
                "Bitte gib einen Vitalwert an, damit die Dosierung anhand des Dosierplans bestimmt werden kann.",
            )
        }

        BloodSugarFormCard(
            form.bloodSugarForm,
            sugar,
            validation.bloodSugarValidation,
            callbacks,
            config,
            selectedPatientId,
            isEditing,
            true,
            selectedLocalDate,
            {
                // The update carries only the blood sugar form. Once the parent applies it, the
                // new form re-keys the lookup, and the effect then sends the new dosage in a
                // second onChange.
                onChange.invoke(
                    UserVitalDependentMedicationForm(
                        bloodSugarForm = it,
                    ),
                )
            },
            { },
            false,
        )

        // This also holds when the matching entry has no amount, since the effect then clears the
        // dosage.
        if (form.bloodSugarForm.glucose != null && form.dosage == null) {
            WarningBox("Keine Dosierung für diesen Vitalwert (${form.bloodSugarForm.glucose}) im Dosierplan.")
        }
    }
}

/**
 * Uses a one-entry plan and no glucose reading, so the card shows the placeholder dosage and the
 * hint but no warning.
 */
@Preview
@Composable
private fun VitalDependentMedicationFormCardPreview() {
    // Remembered so the displayed date does not shift on recomposition.
    val now = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    AppTheme {
        // per default only blood sugar is supported
        val dosagePlan = MedicamentMeasureConfigForm.DosagePlan(
            PatientPreviewProvider.maxMustermann.id,
            "Insulin",
            "IE",
            Vital.BLOOD_SUGAR,
            listOf(
                Entry(
                    "entry-1",
                    10.0,
                    20.0,
                    5.0,
                ),
            ),
        )
        // With dosage and glucose both null, the lookup yields null and the effect finds null
        // equal to null, so it makes no call.
        val form = VitalDependentMedicationForm(
            dosagePlan = dosagePlan,
            dosage = null,
            bloodSugarForm = BloodSugarForm(
                null,
                null,
                null,
                null,
                false,
            ),
        )
        // The selected id belongs to the only patient in items, so the patient lookup succeeds
        // instead of throwing.
        VitalDependentMedicationFormCard(
            form = form,
            sugar = FakeHospitalFormConfig.bloodSugar,
            validation = VitalDependentMedicationValidation(
                true,
                true,
                HospitalFormValidation.SimpleVitalValidation(
                    HospitalFormTypeIdentifier.BLOOD_SUGAR,
                    true,
                    NumberValidation(true, true),
                    true,
                    true,
                    true,
                ),
            ),
            callbacks = fakeHospitalSpeechUICallbacks,
            onChange = { },
            onFormEditingCompleted = { },
            enabled = true,
            selectedPatientId = PatientPreviewProvider.maxMustermann.id,
            items = listOf(PatientPreviewProvider.maxMustermann),
            isEditing = false,
            selectedLocalDate = now,
            config = HospitalNamingConfig(),
            readOnly = false,
        )
    }
}
