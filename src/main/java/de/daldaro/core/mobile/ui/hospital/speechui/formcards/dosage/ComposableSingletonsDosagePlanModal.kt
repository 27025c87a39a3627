/*
 * Renders DosagePlanModal for preview with the patient from PatientPreviewProvider and a fixed
 * insulin plan tied to blood sugar. The plan has four adjoining ranges, (10,20], (20,30], (30,40]
 * and (40,50], with amounts 5, 8, 11 and 14 in unit IE. Under matches in DosageCalculation a value
 * equal to a shared bound, such as 20.0, falls into the lower entry (entry-1). The highlighted
 * entry is passed as selectedEntryId instead of being looked up from the sugar value. With the
 * highest bound at 50.0, lookUpDosageForVitalValue would return null for 120.0.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.daldaro.core.mobile.ui.hospital.speechui.preview.PatientPreviewProvider
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Vital
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.textprocessing.MeasurementUnit

/**
 * Keeps the preview lambda in a val, so the object creates one instance and hands back the same
 * one on every access.
 */
internal object ComposableSingletonsDosagePlanModal {
    /**
     * remember keeps one no-op onDismiss lambda across recompositions, so the modal receives the
     * same instance each time.
     */
    val dosagePlanModalPreview: @Composable () -> Unit =
        {
            val maxMustermann = PatientPreviewProvider.maxMustermann
            val dosagePlan =
                MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan(
                    patientId = "resident-1",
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
                            ),
                            MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan.Entry(
                                id = "entry-2",
                                above = 20.0,
                                belowOrEqual = 30.0,
                                amount = 8.0,
                            ),
                            MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan.Entry(
                                id = "entry-3",
                                above = 30.0,
                                belowOrEqual = 40.0,
                                amount = 11.0,
                            ),
                            MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan.Entry(
                                id = "entry-4",
                                above = 40.0,
                                belowOrEqual = 50.0,
                                amount = 14.0,
                            ),
                        ),
                )

            DosagePlanModal(
                patient = maxMustermann,
                plan = dosagePlan,
                sugar = VitalValue.BloodSugar(120.0),
                selectedEntryId = "entry-1",
                valueName = "Blutzucker",
                unit = MeasurementUnit("mg/dl"),
                onDismiss = remember { { } },
            )
        }
}
