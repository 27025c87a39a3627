package de.daldaro.core.mobile.speech.recording

import android.Manifest
import android.app.Application
import android.media.AudioRecordingConfiguration
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.api.DaldaroSDKInitContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okio.Path.Companion.toPath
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** A name recording records the microphone while listening and stores it as a WAV with its target text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [NameRecordingsCollectionManagerTest.ShadowRecordingMonitor::class])
class NameRecordingsCollectionManagerTest {

    /** The device's audio service as a fresh recorder sees it: no active recording configuration yet (Robolectric's answers null). */
    @Implements(className = "android.media.AudioRecordingMonitorImpl", isInAndroidSdk = false)
    class ShadowRecordingMonitor {
        @Implementation
        fun getActiveRecordingConfiguration(): AudioRecordingConfiguration? = null
    }

    @Test
    fun listeningRecordsAndStoresTheNameRecording() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The microphone: a 440 Hz tone delivered at the recorder's pace of 16 000 samples a second.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                Thread.sleep(sizeInShorts / 16L)
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = (8000 * sin(2 * PI * 440 * i / 16000)).toInt().toShort()
                return sizeInShorts
            }
        })
        WorkManager.initialize(app, Configuration.Builder().build())
        DaldaroSDK.init(DaldaroSDKInitContext(app), DaldaroSDKIndustry.SENIOR_CARE)
        val core = DaldaroCore.instance
        val names = core.nameRecordingsManager

        names.setTargetText("Anna Berger")
        delay(200)
        names.startListening()
        withTimeout(60_000) { names.isRecording().first { it } }
        delay(1_000)
        names.stopListening()

        val recording = withTimeout(60_000) {
            core.recordingsManager.recordings.first { it.isNotEmpty() }
        }.single() as DaldaroRecordingsManager.RecordingInfo.NameRecording
        assertEquals("Anna Berger", recording.transcription)
        // a second of listening plus the half second the recording runs on after the stop
        assertTrue("${recording.duration} ms", recording.duration >= 1_000)
        assertTrue(core.fileSystem.exists(recording.wavFilePath.toPath()))
    }
}
