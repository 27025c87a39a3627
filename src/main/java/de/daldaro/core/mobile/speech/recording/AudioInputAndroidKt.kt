/*
 * Holds the recording parameters used by AudioInputAndroid, plus two AudioRecord helpers. One is a
 * read that turns status codes into exceptions and returns exactly the samples read. The other
 * queries the minimum buffer size and rejects error results.
 */
@file:JvmName("AudioInputAndroidKt")

package de.daldaro.core.mobile.speech.recording

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

/**
 * At 16000 Hz mono, a full read of 2048 samples covers 128 ms.
 */
internal const val NUM_BUFFER_ELEMENTS = 2048

internal const val SAMPLE_RATE_IN_HZ = 16000
internal const val RECORDER_CHANNELS = AudioFormat.CHANNEL_IN_MONO
internal const val RECORDER_AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT

internal const val RECORDER_AUDIO_SOURCE = MediaRecorder.AudioSource.VOICE_RECOGNITION

/**
 * Reads from the recorder into [buffer] (blocking) and returns a copy of the samples that were read.
 * Throws on an error status.
 */
internal fun AudioRecord.read(buffer: ShortArray): ShortArray {
    // The status is either the count of shorts read or a negative error code.
    val status = read(buffer, 0 /*offsetInShorts*/, buffer.size, AudioRecord.READ_BLOCKING)
    when (status) {
        AudioRecord.ERROR_INVALID_OPERATION -> error("AudioRecord not initialized correctly")
        AudioRecord.ERROR_BAD_VALUE -> throw IllegalArgumentException("AudioRecord bad value")
        AudioRecord.ERROR -> error("Should not happen")
        AudioRecord.ERROR_DEAD_OBJECT -> error("AudioRecord is not valid anymore")
    }
    // Catches any other negative code not matched above.
    check(status >= 0) { "AudioRecord unknown status: $status" }
    // Copying lets the caller reuse buffer; a status of 1500 yields a 1500-element array, and 0
    // yields an empty one.
    return buffer.copyOfRange(0, status)
}

internal fun getMinBufferSize(): Int {
    val minBufferSize = AudioRecord.getMinBufferSize(
        SAMPLE_RATE_IN_HZ,
        RECORDER_CHANNELS,
        RECORDER_AUDIO_ENCODING,
    )

    // Error codes share the Int return value, so they are mapped to exceptions before a caller
    // multiplies the result into a size.
    if (minBufferSize == AudioRecord.ERROR_BAD_VALUE) {
        throw IllegalArgumentException("recording parameters are not supported by the audio hardware, or an invalid parameter was passed")
    }
    check(minBufferSize != AudioRecord.ERROR) {
        "unable to query the audio hardware for its input properties"
    }

    return minBufferSize
}
