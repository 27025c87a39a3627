package de.daldaro.sdk.api.seniorcare

import android.Manifest
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import backend.DeviceRegistrationProxy
import de.daldaro.core.mobile.speech.recording.NameRecordingsCollectionManagerTest
import de.daldaro.core.shared.util.FlowState
import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResult
import de.daldaro.sdk.api.user.User
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewAction
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewModel
import de.daldaro.sdk.device.startSdkBehindRegistrationService
import de.daldaro.sdk.device.stopRegistrationService
import de.daldaro.sdk.playToneIntoTheMicrophone
import de.daldaro.sdk.seniorcare.SeniorCareSpeechManagerImpl
import de.daldaro.sdk.updateRequiredFor
import de.peltevia.vivendimobil.gui.MasterSyncTestBase.runUntil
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

/**
 * The senior-care speech button fragment in a host's activity, on an activated device with a user: the host's hold
 * opens the speech UI and records, and the speech UI's session asks the senior-care engine, the aligner-encoder, for
 * the text of the form, whose text goes through the truecasing model; the device holds no model files (the model
 * provider is not stood in), so both report the model update required, no form card is filled and the host receives
 * no result. The host sees the speech UI close again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [NameRecordingsCollectionManagerTest.ShadowRecordingMonitor::class])
class SeniorCareSpeechButtonUITest {
    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun aHoldRecordsAndTheSessionAsksTheAlignerEncoder() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        playToneIntoTheMicrophone()
        val (sdk, _) = startSdkBehindRegistrationService().also { service = it.second }
        runBlocking { withTimeout(60_000) { sdk.deviceManager.register("device-1001", "ACT-1001") } }
        sdk.setUser(User(id = "u-1", firstName = "Anna"))
        val host = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val results = mutableListOf<DaldaroResult>()
        sdk.seniorCare.seniorCareSpeechManager.results.onEach { results += it }.launchIn(host)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SeniorCareSpeechButtonUI()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val manager = fragment.seniorCareButtonUIManager
        var open = false
        manager.isSpeechUIOpen.onEach { open = it }.launchIn(host)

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
        runUntil("the session asks the aligner-encoder") { error?.updateRequiredFor("ALIGNER_ENCODER") == true }
        runUntil("the speech UI asks for the truecasing model") {
            (text as? FlowState.Error)?.error?.updateRequiredFor("TRUECASING") == true
        }
        manager.onCustomSpeechButtonPressOut()

        (manager as SeniorCareSpeechButtonUiViewModel).dispatch(SeniorCareSpeechButtonUiViewAction.OnCloseAnySpeechUI)
        runUntil("the speech UI closes") { !open }
        assertTrue(results.isEmpty())
        host.cancel()
    }
}
