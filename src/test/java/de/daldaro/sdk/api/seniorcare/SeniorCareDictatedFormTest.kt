package de.daldaro.sdk.api.seniorcare

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.ComposeTestRule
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
import de.daldaro.sdk.installTheOtherSeniorCareModels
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
 * QA model answers the systole with the context's first number and the diastole with its second. With a resident
 * selected, the user passes the gates, the host holds the button until the dictation is heard and lets go;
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
        val formConfig = SeniorCareFormConfig(
            careReport = careReport,
            bloodPressure = SeniorCareFormConfig.BloodPressure(
                systolic = NumberSlotConfig(NumberSlotConfig.Range(50.0, 250.0), true),
                diastolic = NumberSlotConfig(NumberSlotConfig.Range(30.0, 150.0), true),
                bloodPressureUnit = SeniorCareFormConfig.BloodPressure.BloodPressureUnit.MMHG,
                measurementType = null,
                isCommentEnabled = false,
            ),
        )
        val dictation = compose.dictate("blutdruck 120 zu 80", "blutdruck", listOf("blutdruck", "systole", "diastole", "120", "80", "zu"), formConfig) { service = it }
        val results = dictation.results
        runUntil("the blood-pressure card shows its values") {
            compose.onAllNodesWithTag("form-card-BLOOD_PRESSURE", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() &&
                compose.shown("120 mmHg") && compose.shown("80 mmHg")
        }
        assertTrue("nothing reaches the host before the user confirms", results.isEmpty())
        compose.onNodeWithTag("speech-tab-bar-submit-button", useUnmergedTree = true).performClick()
        runUntil("the host receives the result") { results.isNotEmpty() }
        runUntil("the speech UI closes") { !dictation.open }

        val result = results.single()
        assertEquals("r-1", result.residentId)
        val pressure = result.forms.single() as SeniorCareForm.BloodPressure
        assertEquals(120.0, pressure.systolic)
        assertEquals(80.0, pressure.diastolic)
        assertEquals(formConfig, result.formConfig)
        dictation.host.cancel()
    }
}

/** A dictated pulse above its range of 30 to 200 beats a minute: its card says the range with its unit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [NameRecordingsCollectionManagerTest.ShadowRecordingMonitor::class])
class SeniorCareDictatedPulseOutOfRangeTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun thePulseCardSaysTheRangeWithItsUnit() {
        val pulse = SeniorCareFormConfig.Pulse(
            NumberSlotConfig(NumberSlotConfig.Range(30.0, 200.0), true), SeniorCareFormConfig.Pulse.PulseUnit.BPM, null, null, null, false,
        )
        val dictation = compose.dictate("puls 250", "puls", listOf("puls", "250"), SeniorCareFormConfig(careReport, pulse = pulse)) { service = it }

        runUntil("the pulse card says its range") { compose.shown("Puls is above the range 30 - 200 / Min.") }
        dictation.host.cancel()
    }
}

private val careReport = SeniorCareFormConfig.CareReport(MultiDictionarySlotConfig(mapOf("1" to "Verhaltensbeschreibung"), false))

private fun ComposeTestRule.shown(text: String) = onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

/** The host's results, whether its speech UI is open, and the host's scope that collects them. */
private class Dictation(val results: List<DaldaroResult>, val host: CoroutineScope) {
    var open = false
}

/**
 * An activated device with its user and the senior-care models (the aligner-encoder hears [utterance], [capitalised]
 * written capitalised; the form models over [words]) whose registration service goes to [started]; the host shows the
 * speech button for resident r-1 with [formConfig], the user passes the gates, and the host holds the button until the
 * dictation is heard (the aligner-encoder's partial text) and lets go: the final text goes to the form AI.
 */
private fun ComposeTestRule.dictate(
    utterance: String,
    capitalised: String,
    words: List<String>,
    formConfig: SeniorCareFormConfig,
    started: (DeviceRegistrationProxy) -> Unit,
): Dictation {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    playToneIntoTheMicrophone()
    installSeniorCareSpeechModels(app, utterance, capitalised)
    installSeniorCareFormModels(app, words)
    installTheOtherSeniorCareModels(app)
    val (sdk, _) = startSdkBehindRegistrationService(user = User(id = "u-1", firstName = "Anna")).also { started(it.second) }
    val speechManager = sdk.seniorCare.seniorCareSpeechManager as SeniorCareSpeechManagerImpl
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
    val dictation = Dictation(results, host)
    val manager = showInHostActivity(SeniorCareSpeechButtonUI()).seniorCareButtonUIManager
    manager.isSpeechUIOpen.onEach { dictation.open = it }.launchIn(host)
    var heard = false
    speechManager.seniorCareSpeechAndFormAI.speechText
        .onEach { heard = heard || (it as? FlowState.Normal)?.state?.partial?.isNotEmpty() == true }
        .launchIn(host)

    agreeToTheGates(manager)
    manager.onCustomSpeechButtonPressIn()
    runUntil("the speech UI opens") { dictation.open }
    runUntil("the aligner-encoder hears the dictation") { heard }
    manager.onCustomSpeechButtonPressOut()
    return dictation
}
