package de.daldaro.core.mobile.ui.hospital.speechui.formcards.vital

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.components.pickers.NumberPickerRange
import de.daldaro.core.mobile.ui.components.pickers.NumberPickerState
import de.daldaro.core.mobile.ui.hospital.speechui.DummyHospitalSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FluidIntake
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Positioning
import de.daldaro.core.shared.forms.hospital.datamodel.TypesafeVitalAccessor
import de.daldaro.core.shared.forms.hospital.datamodel.Vital
import de.daldaro.core.shared.forms.hospital.datamodel.VitalEntry
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.core.shared.forms.hospital.datamodel.VitalWarning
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
 * A filled temperature form is shown as its hospital form card: the measured value appears, and the
 * card asks the host for the selected patient's earlier temperatures (for its chart). Its number
 * picker opens on the value rounded to the picker's decimals.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemperatureFormCardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun filledFormShowsItsValueAndLoadsThePatientsTemperatures() {
        val asked = Collections.synchronizedList(mutableListOf<Pair<String, Vital>>())
        val callbacks = object : HospitalSpeechUiCallbacks {
            override suspend fun <V : VitalValue> getVitalForPatient(patientId: String, vitalType: TypesafeVitalAccessor<V>): List<VitalEntry> {
                asked += patientId to vitalType.vitalEnum
                return emptyList()
            }
            override suspend fun getBodyHeightForPatient(patientId: String): Double? = null
            override suspend fun getPositioningsForPatient(patientId: String): List<Positioning> = emptyList()
            override suspend fun getFluidIntakeForPatient(patientId: String): FluidIntake? = null
            override suspend fun getMatchableFixationForPatient(patientId: String): List<FixationTypeConfig> = emptyList()
            override suspend fun getVitalWarningOfTypeForPatient(patientId: String, type: Vital): VitalWarning? = null
        }
        val now = LocalDateTime(2026, 12, 15, 9, 30)
        val form = HospitalForm.TemperatureForm(
            temperature = 37.5,
            measurementType = null,
            comment = "",
            documentedAt = now,
            isImportantForShiftTransition = false,
        )
        val validation = form.validate(FakeHospitalFormConfig.full, "patient-1", now) as HospitalFormValidation.SimpleVitalValidation

        showInComposeHost {
            AppTheme {
                DummyHospitalSpeechUiContextCompositionLocalProvider {
                    TemperatureFormCard(
                        form = form,
                        temperature = FakeHospitalFormConfig.temperature,
                        validation = validation,
                        callbacks = callbacks,
                        config = HospitalNamingConfig.default,
                        cardTitle = "patient-1",
                        readOnly = false,
                        enabled = true,
                        now = now,
                        onValueChange = {},
                        onAction = {},
                        expanded = true,
                    )
                }
            }
        }

        compose.waitUntil(10_000) { asked.isNotEmpty() }
        compose.onNode(hasText("37.5 °C").or(hasText("37,5 °C")), useUnmergedTree = true).assertExists()
        assertEquals(listOf("patient-1" to Vital.TEMPERATURE), asked.toList())

        // A temperature with more decimals than the picker's wheels opens rounded: 37.96 on a
        // one-decimal picker carries into the whole number and starts at 38.0.
        val picker = NumberPickerState(initialValue = 37.96, decimals = 1, range = NumberPickerRange(30.0, 45.0), stepOffset = 0, step = 1)
        assertEquals(38.0, picker.selectedValue, 1e-9)
    }
}
