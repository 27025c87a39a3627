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
        val logs = java.util.concurrent.ConcurrentLinkedQueue<String>() // DIAG
        de.daldaro.core.shared.util.additionalLogWriters = listOf(object : co.touchlab.kermit.LogWriter() { override fun log(severity: co.touchlab.kermit.Severity, message: String, tag: String, throwable: Throwable?) { if (severity >= co.touchlab.kermit.Severity.Warn || "peech" in tag) logs += "$severity $tag $message ${throwable?.toString()?.take(300)}" } }) // DIAG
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
        val t0 = System.currentTimeMillis(); val ev = java.util.concurrent.ConcurrentLinkedQueue<String>() // DIAG
        val impl = sdk.seniorCare.seniorCareSpeechManager as SeniorCareSpeechManagerImpl // DIAG
        impl.seniorCareSpeechAndFormAI.isRecording.onEach { ev += "${System.currentTimeMillis() - t0} rec=$it" }.launchIn(host) // DIAG
        impl.isAnyOpen.onEach { ev += "${System.currentTimeMillis() - t0} open=$it" }.launchIn(host) // DIAG
        impl.isButtonPressed.onEach { ev += "${System.currentTimeMillis() - t0} pressed=$it" }.launchIn(host) // DIAG
        impl.speechButtonRouting.active.onEach { ev += "${System.currentTimeMillis() - t0} active=$it" }.launchIn(host) // DIAG
        session.error.onEach { ev += "${System.currentTimeMillis() - t0} error=${it?.toString()?.take(200)} cause=${it?.cause?.toString()?.take(200)}" }.launchIn(host) // DIAG
        impl.seniorCareSpeechAndFormAI.speechText.onEach { ev += "${System.currentTimeMillis() - t0} text=${it.toString().take(200)}" }.launchIn(host) // DIAG
        impl.seniorCareSpeechButtonControllerManager.controller.onEach { ev += "${System.currentTimeMillis() - t0} controller=$it" }.launchIn(host) // DIAG
        var end = System.currentTimeMillis() + 5_000 // DIAG
        while (System.currentTimeMillis() < end) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) } // DIAG
        ev += "direct startListening"; impl.seniorCareSpeechAndFormAI.startListening() // DIAG
        val scopeJob = (de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI::class.java.getDeclaredField("lifecycleScope").apply { isAccessible = true }.get(impl.seniorCareSpeechAndFormAI) as CoroutineScope).coroutineContext[kotlinx.coroutines.Job]!! // DIAG
        @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class) val cause = if (scopeJob.isCancelled) scopeJob.getCancellationException().let { generateSequence<Throwable>(it) { c -> c.cause }.joinToString(" <- ") { c -> c.toString().take(300) } + "\n" + it.cause?.stackTraceToString()?.take(3000) } else "active" // DIAG
        ev += "scope: $cause" // DIAG
        end = System.currentTimeMillis() + 20_000 // DIAG
        while (System.currentTimeMillis() < end && error?.updateRequiredFor("ALIGNER_ENCODER") != true) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) } // DIAG
        if (error?.updateRequiredFor("ALIGNER_ENCODER") != true) throw AssertionError(ev.joinToString("\n") + "\nLOGS\n" + logs.take(60).joinToString("\n")) // DIAG
        manager.onCustomSpeechButtonPressOut()

        (manager as SeniorCareSpeechButtonUiViewModel).dispatch(SeniorCareSpeechButtonUiViewAction.OnCloseAnySpeechUI)
        runUntil("the speech UI closes") { !open }
        assertTrue(results.isEmpty())
        host.cancel()
    }
}
