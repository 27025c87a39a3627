package unnamed

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalType
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalValue
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.shared.forms.grammarcorrection.GrammarCorrectionFeatureManager
import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.seniorcare.DaldaroConfigurationManagerImpl
import de.daldaro.sdk.seniorcare.convert.DefaultSeniorCareConverter
import de.daldaro.sdk.seniorcare.convert.config.DefaultFormConfigConverter
import de.daldaro.sdk.seniorcare.SeniorCareFormAICallbacksImpl
import de.daldaro.sdk.seniorcare.SeniorCareSpeechManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * The speech assistant inside the app. The SDK asks the app for a client's vital values, and a blood pressure card the user confirms in the
 * speech UI reaches the app's vital values and leaves through the export queue.
 */
class DaldaroSpeechAssistantTest : DaldaroAssistantTestBase() {

    @OptIn(ExperimentalTime::class)
    @Test
    fun aConfirmedBloodPressureCardIsSavedAndPosted() {
        syncAndLogIn()
        val assistant = startAssistant()
        val configuration = assistant.speechManager.configurationManager as DaldaroConfigurationManagerImpl

        // The app names its residents to the SDK by their local ids.
        val residentId = AppServices.klientRepo.getLocalId(101).toString()
        val shown = runBlocking { configuration.vitalsCallback.value(residentId, VitalType.BLOOD_PRESSURE) }
        assertEquals(listOf(VitalValue.BloodPressure(130, 80)), shown.map { it.value })

        val card = SeniorCareForm.BloodPressureForm(125.0, 85.0, null, null, LocalDateTime(2026, 12, 15, 8, 30), false)
        // The form config as the speech UI holds it: the app's config converted by the SDK's converter.
        val sdk = DaldaroSDKImpl.instance
        val converter = DefaultSeniorCareConverter(
            DefaultFormConfigConverter(sdk.sdkDevicePropertiesManager, DaldaroCore.instance.koin.get<GrammarCorrectionFeatureManager>()))
        val formConfig = runBlocking { converter.convertFormConfigToCore(assistant.formConfigFactory.createSeniorCareFormConfig(null)) }
        assertNotNull("the speech UI offers the blood pressure form", formConfig.bloodPressure)
        // The speech UI submits from a coroutine; the app collects the SDK's results on the main thread.
        val submitted = CoroutineScope(Dispatchers.Default).async {
            SeniorCareFormAICallbacksImpl(assistant.speechManager as SeniorCareSpeechManagerImpl)
                .onSubmit(listOf(card), formConfig, residentId, Clock.System.now())
        }
        runUntil("the value is saved") { submitted.isCompleted && AppServices.vitalwertRepository.queryTermine(residentId.toInt(), 0).size == 2 }
        assertEquals(listOf("125/85", "130/80"), shownValues(openVitalwerte(101)))

        val listener = ExportQueueTestBase.post(RuntimeEnvironment.getApplication(), SyncType.KlientVitalwert)
        assertNull(listener.error)
        val value = backend.getPosted("KlientVitalwert")[0].asJsonObject.getAsJsonArray("Values")[0].asJsonObject
        assertEquals("125/85", value["Wert"].asString)
        assertEquals(101, value["KlientId"].asInt)
    }
}
