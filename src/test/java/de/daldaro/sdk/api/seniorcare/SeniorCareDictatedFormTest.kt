package de.daldaro.sdk.api.seniorcare

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.DeviceRegistrationProxy
import de.daldaro.core.mobile.speech.recording.NameRecordingsCollectionManagerTest
import de.daldaro.core.shared.util.FlowState
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResident
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResidentGender
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResult
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.MultiDictionarySlotConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.NumberSlotConfig
import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig
import de.daldaro.sdk.api.user.User
import de.daldaro.sdk.device.startSdkBehindRegistrationService
import de.daldaro.sdk.device.stopRegistrationService
import de.daldaro.sdk.installSeniorCareFormModels
import de.daldaro.sdk.installSeniorCareSpeechModels
import de.daldaro.sdk.playToneIntoTheMicrophone
import de.daldaro.sdk.seniorcare.SeniorCareSpeechManagerImpl
import de.daldaro.sdk.showInHostActivity
import de.peltevia.vivendimobil.gui.MasterSyncTestBase.runUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The senior-care speech button fragment in a host's activity, dictating a form and receiving it on results; the
 * speech UI shows the recognised form card and its user confirms it. The models are made by the test: the
 * aligner-encoder hears "blutdruck 120 zu 80", the topic model matches the blood-pressure form by its prompt and the
 * QA model answers the systole with the context's first number and the diastole with its second. With a resident selected, the host holds the button until the dictation is heard and lets go;
 * the blood-pressure card shows 120 / 80 mmHg, the user taps the confirm button (nothing is submitted before), the
 * speech UI closes and the host receives the blood pressure for the resident.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [NameRecordingsCollectionManagerTest.ShadowRecordingMonitor::class])
class SeniorCareDictatedFormTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun aDictatedBloodPressureIsConfirmedAndReachesTheHost() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        playToneIntoTheMicrophone()
        installSeniorCareSpeechModels(app, "blutdruck 120 zu 80", "blutdruck")
        installSeniorCareFormModels(app, listOf("blutdruck", "systole", "diastole", "120", "80", "zu"))
        val (sdk, _) = startSdkBehindRegistrationService(user = User(id = "u-1", firstName = "Anna")).also { service = it.second }
        val speechManager = sdk.seniorCare.seniorCareSpeechManager as SeniorCareSpeechManagerImpl
        val formConfig = SeniorCareFormConfig(
            careReport = SeniorCareFormConfig.CareReport(MultiDictionarySlotConfig(mapOf("1" to "Verhaltensbeschreibung"), false)),
            bloodPressure = SeniorCareFormConfig.BloodPressure(
                systolic = NumberSlotConfig(NumberSlotConfig.Range(50.0, 250.0), true),
                diastolic = NumberSlotConfig(NumberSlotConfig.Range(30.0, 150.0), true),
                bloodPressureUnit = SeniorCareFormConfig.BloodPressure.BloodPressureUnit.MMHG,
                measurementType = null,
                isCommentEnabled = false,
            ),
        )
        speechManager.configurationManager.setConfiguration(
            DaldaroConfiguration(
                formConfig = formConfig,
                selectedResidentId = "r-1",
                residents = listOf(DaldaroResident("r-1", "Erika", "Muster", DaldaroResidentGender.FEMALE)),
            ),
        )
        val host = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val results = mutableListOf<DaldaroResult>()
        speechManager.results.onEach { results += it }.launchIn(host)
        val fragment = showInHostActivity(SeniorCareSpeechButtonUI())
        val manager = fragment.seniorCareButtonUIManager
        var open = false
        manager.isSpeechUIOpen.onEach { open = it }.launchIn(host)
        var heard = false
        speechManager.seniorCareSpeechAndFormAI.speechText
            .onEach { heard = heard || (it as? FlowState.Normal)?.state?.partial?.isNotEmpty() == true }
            .launchIn(host)
        fun shown(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

        // The aligner-encoder's partial text comes while the host holds; the final text, which the form AI reads,
        // on letting go.
        manager.onCustomSpeechButtonPressIn()
        runUntil("the speech UI opens") { open }
        runUntil("the aligner-encoder hears the dictation") { heard }
        manager.onCustomSpeechButtonPressOut()
        runUntil("the blood-pressure card shows its values") {
            compose.onAllNodesWithTag("form-card-BLOOD_PRESSURE", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() &&
                shown("120 mmHg") && shown("80 mmHg")
        }
        assertTrue("nothing reaches the host before the user confirms", results.isEmpty())
        compose.onNodeWithTag("speech-tab-bar-submit-button", useUnmergedTree = true).performClick()
        runUntil("the host receives the result") { results.isNotEmpty() }
        runUntil("the speech UI closes") { !open }

        val result = results.single()
        assertEquals("r-1", result.residentId)
        val pressure = result.forms.single() as SeniorCareForm.BloodPressure
        assertEquals(120.0, pressure.systolic)
        assertEquals(80.0, pressure.diastolic)
        assertEquals(formConfig, result.formConfig)
        host.cancel()
    }
}
