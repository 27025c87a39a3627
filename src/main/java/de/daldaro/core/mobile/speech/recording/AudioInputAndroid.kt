/*
 * Records microphone audio on Android and offers it as one shared flow of 16 kHz mono sample
 * chunks. The cold audioFlow creates an AudioRecord only when collection starts. It reads blocking
 * chunks on the IO dispatcher and stops and releases the recorder in its finally block, whether
 * collection ends, is cancelled or fails. sharedAudioFlow multicasts that flow in a child scope,
 * so concurrent record() callers share one recorder, and WhileSubscribed keeps the recorder
 * running only while someone collects. free() cancels that scope, ending the sharing.
 */
package de.daldaro.core.mobile.speech.recording

import android.Manifest
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.os.Build
import androidx.core.content.ContextCompat
import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.mobile.recording.AudioSilencedException
import de.daldaro.core.mobile.recording.RecordingPermissionNotGrantedException
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.core.shared.util.createChildScope
import de.daldaro.core.shared.util.shareInWithErrorPropagationAndBackoff
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal class AudioInputAndroid(private val daldaroInitContext: DaldaroInitContext) : AudioInput {
    /**
     * A child scope lets free() cancel this instance's work without cancelling
     * sharedCoroutineScope itself.
     */
    private val coroutineScope =
        sharedCoroutineScope.createChildScope()

    private val audioFormat = AudioFormat.Builder()
        .setEncoding(RECORDER_AUDIO_ENCODING)
        .setChannelMask(RECORDER_CHANNELS)
        .setSampleRate(SAMPLE_RATE_IN_HZ)
        .build()


    private fun createAudioRecord(): AudioRecord {
        // Checked up front so a missing RECORD_AUDIO grant surfaces as
        // RecordingPermissionNotGrantedException rather than as a failure from the recorder.
        if (ContextCompat.checkSelfPermission(
                daldaroInitContext.androidContext,
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            throw RecordingPermissionNotGrantedException()
        }

        return AudioRecord.Builder().apply {
            setAudioFormat(audioFormat)
            // Four times the hardware minimum gives headroom between reads; for example, a
            // 1280-byte minimum becomes 5120 bytes, which is 2560 16-bit mono samples.
            setBufferSizeInBytes(getMinBufferSize() * 4)
            setAudioSource(RECORDER_AUDIO_SOURCE)
        }.build().also {
            // The builder can return an object that failed to initialize, so this turns that case
            // into an IllegalStateException.
            check(it.state == AudioRecord.STATE_INITIALIZED) { "AudioRecord not initialized" }
        }
    }


    /**
     * On API 29 and later this asks the active recording configuration; while none is active
     * (null), the input counts as not silenced.
     */
    private fun isSilenced(record: AudioRecord): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            @Suppress("RedundantIf")
            record.activeRecordingConfiguration?.isClientSilenced
                ?: return false
        } else {
            // no silence check for android older than Q (API 29)
            false
        }
    }

    private val audioFlow = flow {
        val record = createAudioRecord()
        record.startRecording()
        try {
            val buffer = ShortArray(NUM_BUFFER_ELEMENTS)
            // Cancellation is noticed only here, after the blocking read returns, so stopping can
            // lag by up to one read.
            while (currentCoroutineContext().isActive) {
                val silenced = isSilenced(record)

                if (silenced) {
                    // Throwing leaves the loop, the finally block releases the recorder, and the
                    // error reaches the shared flow.
                    throw AudioSilencedException()
                }

                val output = record.read(buffer)

                // Empty chunks are still emitted but dropped by the filter after flowOn; the delay
                // below keeps a zero-sample read from spinning the loop.
                emit(output)

                if (output.isEmpty()) {
                    delay(50.milliseconds)
                }
            }
        } finally {
            record.stop()
            record.release()
        }
    }
        .flowOn(Dispatchers.IO)
        .filter { it.isNotEmpty() }

    /**
     * Replay 0 means a new subscriber receives only chunks read after it subscribes.
     */
    private val sharedAudioFlow = audioFlow.shareInWithErrorPropagationAndBackoff(
        coroutineScope,
        SharingStarted.WhileSubscribed(),
        0,
        maxBackoff = 1.seconds,
        backoffStep = 10.milliseconds,
    )

    override fun record(): Flow<ShortArray> {
        return sharedAudioFlow
    }

    override fun free() {
        coroutineScope.cancel("Audio input released")
    }
}
