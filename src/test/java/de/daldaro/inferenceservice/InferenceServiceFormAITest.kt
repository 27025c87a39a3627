package de.daldaro.inferenceservice

import android.app.Application
import backend.DeviceRegistrationProxy
import backend.InferenceServiceStandIn
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.sdk.api.forms.FormConfig
import de.daldaro.sdk.api.forms.FormConfig.Form.Slot
import de.daldaro.sdk.api.forms.Result
import de.daldaro.sdk.api.user.User
import de.daldaro.sdk.device.startSdkBehindRegistrationService
import de.daldaro.sdk.device.stopRegistrationService
import de.peltevia.vivendimobil.gui.MasterSyncTestBase.runUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * Form AI from text (`useFormAI`) on a registered device (behind the registration service, which also hands out the
 * device's access token) whose device properties USE_INFERENCE_SERVICE_FOR_INFERENCES and INFERENCE_SERVICE_URL,
 * stored as the device management delivers them, send the models' work to the inference service, here its stand-in
 * ([InferenceServiceStandIn]); no model is installed on the device. The SDK asks the service one QA question per
 * slot (the form's and the slot's prompt) over the text, with the senior-care model selector and the device's token
 * as bearer; the stand-in finds nothing, so the host's result has the form with no slot filled.
 */
@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InferenceServiceFormAITest {
    private var registration: DeviceRegistrationProxy? = null
    private val inferenceService = InferenceServiceStandIn(0)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun stop() {
        scope.cancel()
        inferenceService.close()
        stopRegistrationService(registration)
    }

    @Test
    fun theServiceIsAskedPerSlotAndItsNothingFoundLeavesTheSlotsUnfilled() {
        val (sdk, proxy) = startSdkBehindRegistrationService(user = User(id = "u-1", firstName = "Anna"))
            .also { registration = it.second }
        // the device's properties as the device management hands them over: stored in the persistent config
        val properties = mapOf(
            "USE_INFERENCE_SERVICE_FOR_INFERENCES" to "true",
            "INFERENCE_SERVICE_URL" to inferenceService.url,
        )
        val core = DaldaroCore.instance
        runBlocking { core.persistentConfig.setConfig("de.daldaro.core.device.properties", Json.encodeToString(properties)) }
        runUntil("the device properties are read") {
            core.devicePropertiesManager.properties.value["INFERENCE_SERVICE_URL"] == inferenceService.url
        }

        val config = FormConfig(
            mapOf(
                "blutdruck" to FormConfig.Form(
                    "Blutdruck",
                    mapOf(
                        "systole" to Slot.Number("Systole", Slot.Number.UnitConfig(Slot.Number.UnitType.BLOOD_PRESSURE)),
                        "diastole" to Slot.Number("Diastole", Slot.Number.UnitConfig(Slot.Number.UnitType.BLOOD_PRESSURE)),
                    ),
                ),
            ),
        )
        val formAI = sdk.useFormAI(scope, flowOf(config), flowOf("Blutdruck 120 zu 80"))

        val qaPath = "/v1/models/qa/version/2/predict"
        fun askedSlots() = inferenceService.requests.filter { it.path == qaPath }
            .flatMap { request -> request.json().asJsonObject.getAsJsonArray("questions").map { it.asJsonObject["slotPrompt"].asString } }
            .toSet()
        // while the service is asked, the slots are there without a value; once it has answered, the filling leaves
        // out the slots it found nothing for
        runUntil("the service has answered for both slots") {
            askedSlots() == setOf("Systole", "Diastole") && formAI.results.value.forms["blutdruck"]?.slots?.isEmpty() == true
        }

        val qaRequests = inferenceService.requests.filter { it.path == qaPath }
        assertEquals(qaRequests.toString(), 2, qaRequests.size)
        for (request in qaRequests) {
            val body = request.json().asJsonObject
            assertEquals("Blutdruck 120 zu 80", body["context"].asString)
            assertEquals("Blutdruck", body.getAsJsonArray("questions").single().asJsonObject["formPrompt"].asString)
            assertEquals("Bearer token-device-1001", request.header("Authorization"))
            val query = URLDecoder.decode(request.query, StandardCharsets.UTF_8)
            assertTrue(query, query.contains("""modelSelector={"type":"selector","language":"de","industry":"daldaro-senior-care"}"""))
        }
        assertEquals(listOf("token-device-1001"), proxy.accessTokens.distinct())
        val form = formAI.results.value.forms.getValue("blutdruck")
        assertNull(form.slots["systole"])
        assertNull(form.slots["diastole"])
        assertEquals(Result(mapOf("blutdruck" to Result.Form(emptyMap()))), formAI.results.value)
    }
}
