package de.daldaro.sdk

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import backend.DeviceRegistrationProxy
import de.daldaro.core.mobile.speech.recording.NameRecordingsCollectionManagerTest
import de.daldaro.core.shared.modelmanager.UpdateRequiredException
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
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import kotlin.math.PI
import kotlin.math.sin

/** Microphone: a 440 Hz tone delivered at the recorder's pace of 16 000 samples a second. */
fun playToneIntoTheMicrophone() = ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
    override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
        Thread.sleep(sizeInShorts / 16L)
        for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = (8000 * sin(2 * PI * 440 * i / 16000)).toInt().toShort()
        return sizeInShorts
    }
})

/** The first cause in the chain that is the model manager's "update required" for the model type named. */
fun Throwable.updateRequiredFor(modelType: String): Boolean =
    generateSequence(this) { it.cause }.any { it is UpdateRequiredException && it.message!!.contains(modelType) }

/**
 * Free-text dictation (`useSpeech`) on an activated device: recording takes the microphone (its amplitude shows),
 * and the session asks the senior-care engine for the speech UI, the aligner-encoder, for the text; the device holds
 * no model files (the model provider is not stood in), so it reports the model update required and no text arrives.
 * Stopping ends the recording; reset leaves the text empty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [NameRecordingsCollectionManagerTest.ShadowRecordingMonitor::class])
class DaldaroSpeechTest {
    private var service: DeviceRegistrationProxy? = null

    @After
    fun stop() = stopRegistrationService(service)

    @Test
    fun dictationRecordsAndAsksTheAlignerEncoderForTheText() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        playToneIntoTheMicrophone()
        val (sdk, _) = startSdkBehindRegistrationService().also { service = it.second }
        runBlocking { withTimeout(60_000) { sdk.deviceManager.register("device-1001", "ACT-1001") } }
        sdk.setUser(User(id = "u-1", firstName = "Anna"))

        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val speech = sdk.useSpeech(scope) as DaldaroSpeechImpl
        var amplitude = 0
        speech.amplitude.onEach { amplitude = maxOf(amplitude, it) }.launchIn(scope)

        speech.startRecording()
        runUntil("recording") { speech.isRecording.value }
        runUntil("the microphone's level shows") { amplitude > 0 }
        runUntil("the session asks the aligner-encoder") {
            speech.speechSession.error.value?.updateRequiredFor("ALIGNER_ENCODER") == true
        }
        assertEquals("", speech.text.value)

        speech.stopRecording()
        runUntil("recording stopped") { !speech.isRecording.value }
        speech.reset()
        assertEquals("", speech.text.value)
        assertTrue(speech.speechSession.result.value.final.isEmpty())
        scope.cancel()
    }
}
