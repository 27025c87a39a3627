@file:JvmName("RecordingMetadataKt")

package de.daldaro.core.mobile.speech.recording

/**
 * Returns true if the recording labels mark the recording as used for ambient mode.
 */
internal fun Map<String, String>.isRecordingFromAmbientMode(): Boolean =
  this["recordings/used-for"] == RecordingUse.AMBIENT_MODE
