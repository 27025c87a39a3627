package de.daldaro.sdk.api.seniorcare

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import backend.DeviceRegistrationProxy
import de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModeService
import de.daldaro.core.mobile.speech.recording.NameRecordingsCollectionManagerTest
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResident
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResidentGender
import de.daldaro.sdk.api.seniorcare.datamodel.sis.SisConfig
import de.daldaro.sdk.api.user.User
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewAction
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewModel
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewState
import de.daldaro.sdk.components.seniorcare.UIMode
import de.daldaro.sdk.components.seniorcare.sis.PausedSisConversationsItem
import de.daldaro.sdk.device.startSdkBehindRegistrationService
import de.daldaro.sdk.device.stopRegistrationService
import de.daldaro.sdk.playToneIntoTheMicrophone
import de.daldaro.sdk.seniorcare.SeniorCareSpeechManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The SIS conversation of the senior-care speech button for a resident of the host's configuration, opened by the
 * button's session action (the paused-conversations indicator sends it; a new conversation comes from the spoken
 * intent, which needs the form-AI model): it asks the resident's consent, then records in the ambient mode's
 * foreground service for her session (its text from the hosted ASR, which no stand-in serves). A pause and a minimize
 * show the paused conversation above the button, a tap on it resumes it, and removing it empties the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [NameRecordingsCollectionManagerTest.ShadowRecordingMonitor::class])
class SeniorCareSisConversationTest {
    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    /**
     * Runs the main looper 50 ms of its clock at a time until done holds (at most 3 minutes): the recording card's
     * amplitude bars animate without end, so its frames come only as the clock goes on.
     */
    private fun runUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 180_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertTrue(what, done())
    }

    @Test
    fun conversationRecordsInTheAmbientServicePausesResumesAndIsRemoved() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        playToneIntoTheMicrophone()
        ShadowChoreographer.setPaused(true)
        val (sdk, _) = startSdkBehindRegistrationService().also { service = it.second }
        runBlocking { withTimeout(60_000) { sdk.deviceManager.register("device-1001", "ACT-1001") } }
        sdk.setUser(User(id = "u-1", firstName = "Anna"))
        val speechManager = sdk.seniorCare.seniorCareSpeechManager as SeniorCareSpeechManagerImpl
        speechManager.configurationManager.setConfiguration(
            DaldaroConfiguration(residents = listOf(DaldaroResident("r-7", "Erna", "Albers", DaldaroResidentGender.FEMALE))),
        )
        // The framework's part of binding: the ambient service created, its binder handed to whoever binds it.
        val ambientService = Robolectric.buildService(DaldaroAmbientModeService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, DaldaroAmbientModeService::class.java), ambientService.onBind(null))
        speechManager.configurationManager.setGetSisConfigForResidentCallback { SisConfig(SisConfig.Type.DAY_CARE, null) }
        val host = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SeniorCareSpeechButtonUI()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val ui = fragment.seniorCareButtonUIManager as SeniorCareSpeechButtonUiViewModel
        var content: SeniorCareSpeechButtonUiViewState.Content? = null
        ui.uiState.onEach { content = it as? SeniorCareSpeechButtonUiViewState.Content ?: content }.launchIn(host)
        val sis = speechManager.sisConversationManager
        var state: SISConversationState? = null
        sis.activeSessionState.onEach { state = it }.launchIn(host)
        var amplitude = 0
        sis.amplitude.onEach { amplitude = maxOf(amplitude, it) }.launchIn(host)
        val erna = SISConversationManager.ResidentId("r-7")

        ui.dispatch(SeniorCareSpeechButtonUiViewAction.OnSisSessionSelected(erna))
        runUntil("the SIS conversation opens") { content?.openSpeechUiMode == UIMode.SIS_CONVERSATION }
        runUntil("it asks Erna Albers' consent") { (state as? SISConversationState.DataConsent)?.residentName == "Erna Albers" }
        // The card's consent buttons (record the consent, continue), then its record button.
        runBlocking {
            sis.startDataConsentRecording(erna)
            sis.submitDataConsentRecording(erna)
            sis.startListening()
        }
        runUntil("it records for Erna") {
            (state as? SISConversationState.Result)?.let { it.residentId == erna && it.isRecording } == true
        }
        runUntil("in the ambient mode's foreground service") { ambientService.notificationInfo.value.isRecording }
        runUntil("the microphone's level shows") { amplitude > 0 }
        // Its pause button, then its minimize button.
        runBlocking { sis.pauseListening() }
        ui.dispatch(SeniorCareSpeechButtonUiViewAction.OnCloseSisConversationUI)
        runUntil("the paused conversation shows") {
            content?.openSpeechUiMode == null &&
                content?.pausedSisSessions == listOf(PausedSisConversationsItem("Erna Albers", erna, "pausiert"))
        }

        ui.dispatch(SeniorCareSpeechButtonUiViewAction.OnSisSessionSelected(erna))
        runUntil("the paused conversation opens again") { content?.openSpeechUiMode == UIMode.SIS_CONVERSATION }
        runBlocking { sis.startListening() }
        runUntil("it records again") { content?.pausedSisSessions?.singleOrNull()?.statusText == "läuft..." }
        // Its discard: the session removed, the card closed.
        runBlocking { sis.discardSession(erna) }
        ui.dispatch(SeniorCareSpeechButtonUiViewAction.OnCloseSisConversationUI)
        runUntil("no conversation is left") { content?.pausedSisSessions?.isEmpty() == true && content?.openSpeechUiMode == null }
        host.cancel()
    }
}
