package de.daldaro.sdk.api.seniorcare

import android.Manifest
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import backend.DeviceRegistrationProxy
import de.daldaro.core.mobile.speech.recording.NameRecordingsCollectionManagerTest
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
 * The senior-care speech button fragment in a host's activity, on an activated device with a user: the host's press
 * opens the speech UI, which records and asks the senior-care engine, the aligner-encoder, for the text of the form;
 * the device holds no model files (the model provider is not stood in), so the session reports the model update
 * required, no card is filled and the host receives no result. Closing the speech UI is seen by the host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [NameRecordingsCollectionManagerTest.ShadowRecordingMonitor::class])
class SeniorCareSpeechButtonUITest {
    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun aPressOpensTheSpeechUiWhichAsksTheAlignerEncoder() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        playToneIntoTheMicrophone()
        org.robolectric.shadows.ShadowLog.stream = java.io.PrintStream("/tmp/dictation-shadowlog.txt") // DIAG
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
        val session = (sdk.seniorCare.seniorCareSpeechManager as SeniorCareSpeechManagerImpl).seniorCareSpeechAndFormAI.speechSession
        var error: Throwable? = null
        session.error.onEach { error = it ?: error }.launchIn(host)
        var rec = false // DIAG
        (sdk.seniorCare.seniorCareSpeechManager as SeniorCareSpeechManagerImpl).seniorCareSpeechAndFormAI.isRecording.onEach { rec = it }.launchIn(host) // DIAG
        try { runUntil("the session asks the aligner-encoder") { error?.updateRequiredFor("ALIGNER_ENCODER") == true } } catch (e: AssertionError) { throw AssertionError("rec=$rec error=${error?.stackTraceToString()}", e) } // DIAG
        manager.onCustomSpeechButtonPressOut()

        (manager as SeniorCareSpeechButtonUiViewModel).dispatch(SeniorCareSpeechButtonUiViewAction.OnCloseAnySpeechUI)
        runUntil("the speech UI closes") { !open }
        assertTrue(results.isEmpty())
        host.cancel()
    }
}
