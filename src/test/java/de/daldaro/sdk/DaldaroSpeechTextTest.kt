package de.daldaro.sdk

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.DeviceRegistrationProxy
import de.daldaro.core.mobile.speech.recording.NameRecordingsCollectionManagerTest
import de.daldaro.sdk.api.user.User
import de.daldaro.sdk.device.startSdkBehindRegistrationService
import de.daldaro.sdk.device.stopRegistrationService
import de.peltevia.vivendimobil.gui.MasterSyncTestBase.runUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Free-text dictation (`useSpeech`) with the senior-care speech models on the device: the recording's audio goes to
 * the aligner-encoder, whose text passes punctuation and truecasing into `text`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [NameRecordingsCollectionManagerTest.ShadowRecordingMonitor::class])
class DaldaroSpeechTextTest {
    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun dictatedSpeechBecomesText() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        playToneIntoTheMicrophone()
        installSeniorCareSpeechModels(app, "anna hat gut geschlafen", "anna")
        val (sdk, _) = startSdkBehindRegistrationService(user = User(id = "u-1", firstName = "Anna")).also { service = it.second }

        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val speech = sdk.useSpeech(scope) as DaldaroSpeechImpl
        var amplitude = 0
        speech.amplitude.onEach { amplitude = maxOf(amplitude, it) }.launchIn(scope)

        speech.startRecording()
        runUntil("the microphone's level shows") { amplitude > 0 }
        speech.stopRecording()
        runUntil("the text arrives") { speech.text.value.isNotEmpty() }
        assertEquals("Anna hat gut geschlafen.", speech.text.value)
        scope.cancel()
    }
}
