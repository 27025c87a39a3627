package de.daldaro.core.mobile.ui.hospital.speechui.formcards.dosage

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.hospital.speechui.DummyHospitalSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.hospital.speechui.fakeHospitalSpeechUICallbacks
import de.daldaro.core.mobile.ui.hospital.speechui.preview.PatientPreviewProvider
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.Vital
import de.daldaro.sdk.showInComposeHost
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

/**
 * A vital-dependent medication card whose glucose reading has moved to a value the dosage plan does
 * not cover clears the dosage that an earlier reading had set, so the missing-dosage warning shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VitalDependentMedicationFormCardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun uncoveredGlucoseClearsTheEarlierDosage() {
        val changes = Collections.synchronizedList(mutableListOf<UpdateUserState.UserVitalDependentMedicationForm>())
        val now = LocalDateTime(2026, 12, 15, 9, 30)
        val patient = PatientPreviewProvider.maxMustermann
        // The plan covers (10, 20] with 5 IE; the reading is now 30, the dosage still the 5 IE of 15.
        val form = HospitalForm.VitalDependentMedicationForm(
            dosagePlan = DosagePlan(patient.id, "Insulin", "IE", Vital.BLOOD_SUGAR, listOf(DosagePlan.Entry("entry-1", 10.0, 20.0, 5.0))),
            dosage = 5.0,
            bloodSugarForm = HospitalForm.BloodSugarForm(30.0, "nuechtern", null, now, false),
        )
        val validation = form.validate(FakeHospitalFormConfig.full, patient.id, now)

        showInComposeHost {
            AppTheme {
                DummyHospitalSpeechUiContextCompositionLocalProvider {
                    VitalDependentMedicationFormCard(
                        form = form,
                        sugar = FakeHospitalFormConfig.bloodSugar,
                        validation = validation,
                        callbacks = fakeHospitalSpeechUICallbacks,
                        onChange = { change -> changes += change },
                        onFormEditingCompleted = {},
                        enabled = true,
                        selectedPatientId = patient.id,
                        items = listOf(patient),
                        isEditing = false,
                        selectedLocalDate = now,
                        config = HospitalNamingConfig.default,
                        readOnly = false,
                    )
                }
            }
        }

        compose.waitUntil(10_000) { changes.isNotEmpty() }
        assertEquals(UpdateUserState.UserVitalDependentMedicationForm(dosage = null), changes.first())
    }
}
