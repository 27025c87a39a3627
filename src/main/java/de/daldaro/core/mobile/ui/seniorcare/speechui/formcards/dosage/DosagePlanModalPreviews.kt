/*
 * Shows the dosage plan modal in the Compose preview with fixed sample data: one resident, the
 * shared fake time frames, a four-entry insulin plan tied to blood sugar, and a measured blood
 * sugar value. The layout can be checked without live data.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.ui.seniorcare.speechui.fakeTimeFrames
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.Vital
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalValue
import de.daldaro.textprocessing.de.UnitDE

@Preview(showBackground = true)
@Composable
private fun previewDosagePlanModal() {
    val residents = Resident("resident-1", null, null, "Herr", "Max","Mustermann",  null)
    val timeFrames = fakeTimeFrames
    // A do-nothing callback, wrapped in remember so the same lambda instance is kept across
    // recompositions of the preview.
    val changeDosageWhenVitalValueInEntryChanges: () -> Unit = remember {
        {}
    }
    // Entries 1 and 3, and entries 2 and 4, have the same numbers and differ only in their time
    // frame id.
    val dosagePlan = DosagePlan(
        "resident-1",
        "Insulin",
        "IE",
        Vital.BLOOD_SUGAR,
        listOf(
            DosagePlan.Entry("entry-1", 10.0, 20.0,5.0, "time-frame-1" ),
            DosagePlan.Entry("entry-2", 20.0, 30.0,8.0, "time-frame-1" ),
            DosagePlan.Entry("entry-3", 10.0, 20.0,5.0, "time-frame-2" ),
            DosagePlan.Entry("entry-4", 20.0, 30.0,8.0, "time-frame-2" ),
        ),
    )

    DosagePlanModal(
        residents,
        timeFrames,
        dosagePlan,
        VitalValue.BloodSugar(120.0),
        "entry-1",
        "Blutzucker",
        UnitDE.Concentration.mgdl,
        changeDosageWhenVitalValueInEntryChanges,
    )
}
