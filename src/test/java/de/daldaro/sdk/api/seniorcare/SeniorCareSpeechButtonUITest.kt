package de.daldaro.sdk.api.seniorcare

import android.Manifest
import android.app.Application
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import backend.DeviceRegistrationProxy
import de.daldaro.core.mobile.speech.recording.NameRecordingsCollectionManagerTest
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResult
import de.daldaro.sdk.api.user.User
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewAction
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewModel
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The senior-care speech button fragment in a host's activity, on an activated device with a user: the host's first
 * press opens the gates, where the user agrees to the recording and the usage statistics; then the host's hold opens
 * the speech UI and records, and the speech UI's session asks the senior-care engine, the aligner-encoder, for the
 * text of the form, whose text goes through the truecasing model: the device holds the models the configuration
 * names (test-made), so the aligner-encoder hears the hold and its text comes out capitalised; closed without a
 * confirmation, the host receives no result. The host sees the speech UI close again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [NameRecordingsCollectionManagerTest.ShadowRecordingMonitor::class])
class SeniorCareSpeechButtonUITest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun aHoldRecordsAndTheSessionAsksTheAlignerEncoder() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        playToneIntoTheMicrophone()
        installSeniorCareSpeechModels(app, "blutdruck 120 zu 80", "blutdruck")
        installSeniorCareFormModels(app, listOf("blutdruck", "systole", "diastole", "120", "80", "zu"))
        installTheOtherSeniorCareModels(app)
        val (sdk, _) = startSdkBehindRegistrationService(user = User(id = "u-1", firstName = "Anna")).also { service = it.second }
        val host = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val results = mutableListOf<DaldaroResult>()
        sdk.seniorCare.seniorCareSpeechManager.results.onEach { results += it }.launchIn(host)
        val manager = showInHostActivity(SeniorCareSpeechButtonUI()).seniorCareButtonUIManager
        var open = false
        manager.isSpeechUIOpen.onEach { open = it }.launchIn(host)

        compose.agreeToTheGates(manager)
        manager.onCustomSpeechButtonPressIn()
        runUntil("the speech UI opens") { open }
        val speechUi = (sdk.seniorCare.seniorCareSpeechManager as SeniorCareSpeechManagerImpl).seniorCareSpeechAndFormAI
        var recording = false
        speechUi.isRecording.onEach { recording = recording || it }.launchIn(host)
        var error: Throwable? = null
        speechUi.speechSession.error.onEach { error = it ?: error }.launchIn(host)
        var text: FlowState<*>? = null
        speechUi.speechText.onEach { text = it }.launchIn(host)
        runUntil("the hold records") { recording }
        runUntil("the session asks the aligner-encoder, which hears the hold") {
            ((text as? FlowState.Normal)?.state as? ProcessedResult)?.partial?.isNotEmpty() == true
        }
        manager.onCustomSpeechButtonPressOut()
        runUntil("the speech UI's text goes through the truecasing model") {
            ((text as? FlowState.Normal)?.state as? ProcessedResult)?.final?.any { "Blutdruck" in it } == true
        }
        assertTrue("no session error", error == null)

        (manager as SeniorCareSpeechButtonUiViewModel).dispatch(SeniorCareSpeechButtonUiViewAction.OnCloseAnySpeechUI)
        runUntil("the speech UI closes") { !open }
        assertTrue(results.isEmpty())
        host.cancel()
    }
}

/**
 * A new user's first press of the host's own button (once the speech button stands) opens the gates; the user agrees
 * to each consent, and the gates close.
 */
fun ComposeTestRule.agreeToTheGates(manager: SeniorCareSpeechButtonUIManager) {
    fun tagged(tag: String) = onAllNodesWithTag(tag, useUnmergedTree = true)
    runUntil("the speech button stands") { tagged("speech-button").fetchSemanticsNodes().isNotEmpty() }
    manager.onCustomSpeechButtonPressIn()
    manager.onCustomSpeechButtonPressOut()
    runUntil("the gates open") { tagged("accept-button").fetchSemanticsNodes().isNotEmpty() }
    runUntil("the user agrees to each consent and the gates close") {
        // a tap scrolls the consent to its end first, the next one agrees; the next gate may stand by then
        runCatching { tagged("accept-button").onFirst().performClick() }
        tagged("speech-button").fetchSemanticsNodes().isNotEmpty()
    }
}

/** On a device not yet activated the host's own press opens the activation gate: no speech UI opens, nothing records. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeniorCareSpeechButtonUINotActivatedTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun theHostsPressOpensTheActivationGate() {
        val (sdk, _) = startSdkBehindRegistrationService().also { service = it.second }
        val manager = showInHostActivity(SeniorCareSpeechButtonUI()).seniorCareButtonUIManager
        val host = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        var open = false
        manager.isSpeechUIOpen.onEach { open = open || it }.launchIn(host)
        var recording = false
        (sdk.seniorCare.seniorCareSpeechManager as SeniorCareSpeechManagerImpl).seniorCareSpeechAndFormAI.isRecording
            .onEach { recording = recording || it }.launchIn(host)
        runUntil("the speech button stands") { compose.onAllNodesWithTag("speech-button", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

        manager.onCustomSpeechButtonPressIn()
        runUntil("the activation gate shows") {
            compose.onAllNodesWithText("Diktio wurde noch nicht aktiviert", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        manager.onCustomSpeechButtonPressOut()
        assertFalse("no speech UI opens", open)
        assertFalse("nothing records", recording)
        host.cancel()
    }
}
