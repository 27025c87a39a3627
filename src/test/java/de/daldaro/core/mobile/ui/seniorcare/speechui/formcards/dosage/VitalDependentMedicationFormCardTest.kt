package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.dosage

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.fakeSpeechUICallbacks
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.Vital
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig
import de.daldaro.sdk.showInComposeHost
import kotlinx.datetime.LocalDateTime
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Collections

/**
 * A medication card whose dosage came from a plan entry, shown with a glucose reading that no
 * entry covers, clears that dosage instead of keeping the old amount.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VitalDependentMedicationFormCardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun glucoseThatNoEntryCoversClearsTheOldDosage() {
        val updates = Collections.synchronizedList(mutableListOf<UpdateUserState.UserVitalDependentMedicationForm>())
        val now = LocalDateTime(2026, 12, 15, 9, 30)
        // The only entry covers 10 to 20; the reading is 25, yet the dosage of 5 is still set.
        val form = SeniorCareForm.VitalDependentMedicationForm(
            timeFrameId = "time-frame-1",
            dosage = 5.0,
            bloodSugarForm = SeniorCareForm.BloodSugarForm(25.0, null, null, now, false),
            dosagePlan = MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan(
                residentId = "resident-1",
                medicamentName = "Insulin",
                medicationUnit = "IE",
                vitalType = Vital.BLOOD_SUGAR,
                entries = listOf(
                    MeasureConfig.MeasureConfigForm.MedicamentMeasureConfigForm.DosagePlan.Entry(
                        id = "entry-1",
                        above = 10.0,
                        belowOrEqual = 20.0,
                        amount = 5.0,
                        timeFrameId = "time-frame-1",
                    ),
                ),
            ),
        )

        showInComposeHost {
            AppTheme {
                DummySeniorCareSpeechUiContextCompositionLocalProvider {
                    DummySpeechTextEditorCompositionLocalProvider {
                        VitalDependentMedicationFormCard(
                            form = form,
                            bloodSugarFormConfig = FakeSeniorCareFormConfig.bloodSugar,
                            formValidation = form.validate(FakeSeniorCareFormConfig.full, "resident-1", now),
                            callbacks = fakeSpeechUICallbacks,
                            onUpdate = { update -> updates += update },
                            onBack = {},
                            isEnabled = true,
                            vitalDependentMedicationFormTimeFrameConfig = emptyList(),
                            residentId = "resident-1",
                            residents = listOf(Resident("resident-1", null, null, "Herr", "Max", "Mustermann", null)),
                            isReadOnly = false,
                            now = now,
                            namingConfig = SeniorCareNamingConfig(),
                            showSkipButton = false,
                        )
                    }
                }
            }
        }

        compose.waitUntil(10_000) { UpdateUserState.UserVitalDependentMedicationForm(dosage = null) in updates }
    }
}
