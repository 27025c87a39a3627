package de.daldaro.sdk.forms

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.api.DaldaroSDKInitContext
import de.daldaro.sdk.api.forms.FormConfig
import de.daldaro.sdk.api.forms.FormConfig.Form.Slot
import de.daldaro.sdk.api.forms.Result
import de.daldaro.sdk.installSeniorCareFormModels
import de.peltevia.vivendimobil.gui.MasterSyncTestBase.runUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Form AI from text (`useFormAI`) with the senior-care form models on the device, made by the test
 * ([installSeniorCareFormModels]): the QA model answers the systole with the context's first number, the diastole
 * with its second and the report with the words after the last number; the form engine turns the answers into the
 * host's result.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DaldaroFormAITest {
    private val words = listOf("blutdruck", "systole", "diastole", "pflegebericht", "bericht", "120", "80", "zu", "anna", "hat", "gut", "geschlafen")

    @Test
    fun aVitalValueAndAReportAreFilledFromText() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        installSeniorCareFormModels(app, words)
        WorkManager.initialize(app, Configuration.Builder().build())
        val sdk = DaldaroSDK.init(DaldaroSDKInitContext(app), DaldaroSDKIndustry.SENIOR_CARE)

        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val config = FormConfig(
            mapOf(
                "blutdruck" to FormConfig.Form(
                    "Blutdruck",
                    mapOf(
                        "systole" to Slot.Number("Systole", Slot.Number.UnitConfig(Slot.Number.UnitType.BLOOD_PRESSURE)),
                        "diastole" to Slot.Number("Diastole", Slot.Number.UnitConfig(Slot.Number.UnitType.BLOOD_PRESSURE)),
                    ),
                ),
                "pflegebericht" to FormConfig.Form("Pflegebericht", mapOf("bericht" to Slot.Text("Bericht"))),
            ),
        )
        val formAI = sdk.useFormAI(scope, flowOf(config), flowOf("Blutdruck 120 zu 80 Anna hat gut geschlafen"))
        runUntil("the forms are filled") {
            formAI.results.value.forms.values.flatMap { it.slots.values }.let { slots -> slots.size == 3 && slots.all { it != null } }
        }
        val forms = formAI.results.value.forms
        assertEquals(Result.Slot.Number(120.0), forms.getValue("blutdruck").slots["systole"])
        assertEquals(Result.Slot.Number(80.0), forms.getValue("blutdruck").slots["diastole"])
        assertEquals(Result.Slot.Text("Anna hat gut geschlafen"), forms.getValue("pflegebericht").slots["bericht"])
        scope.cancel()
    }
}
