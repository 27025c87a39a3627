/*
 * Decides whether a recording is kept or deleted, based on its transcription, duration and labels.
 * Both filter getters return suspend lambdas that feed their metadata type into the same private
 * check. The checks run in a fixed order, and the first match returns its delete reason.
 */
@file:JvmName("RecordingsFilterKt")

package de.daldaro.core.mobile.speech.recording

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

// Keeps the recordings between 500ms and 10m
private val durationLowerThreshold: Duration = 500.milliseconds
private val durationUpperThreshold: Duration = 10.minutes

/**
 * Upper threshold for recordings from ambient mode.
 */
private val durationUpperThresholdSISConversation: Duration = 1.hours

/**
 * For example, a 12-minute recording without the ambient-mode label is deleted as TOO_LONG while
 * the 10-minute property is on. With that label it is kept, since only the one-hour limit applies.
 */
private fun DevicePropertiesManager.baseRecordingsFilter(
  transcription: String,
  duration: Duration,
  recordingLabels: Map<String, String>,
): RecordingsFilterResult {
  val isSISConversation = recordingLabels.isRecordingFromAmbientMode()
  if (getBooleanDeviceProperty("DELETE_RECORDINGS_WITH_EMPTY_TRANSCRIPTION", true) &&
      transcription.isBlank()
  ) {
    return RecordingsFilterResult.Delete(reason = "BLANK_TRANSCRIPTION")
  }
  // Exactly 500ms is kept, because the comparison is strict.
  if (getBooleanDeviceProperty("DELETE_RECORDINGS_LESS_THAN_500_MS", true) &&
      duration < durationLowerThreshold
  ) {
    return RecordingsFilterResult.Delete(reason = "TOO_SHORT")
  }
  // Ambient-mode recordings skip the 10-minute property, and no device property turns off their
  // one-hour limit.
  if (isSISConversation && duration > durationUpperThresholdSISConversation) {
    return RecordingsFilterResult.Delete(reason = "TOO_LONG")
  }
  if (!isSISConversation &&
      getBooleanDeviceProperty("DELETE_RECORDINGS_MORE_THAN_10_MINUTES", true) &&
      duration > durationUpperThreshold
  ) {
    return RecordingsFilterResult.Delete(reason = "TOO_LONG")
  }
  return RecordingsFilterResult.Keep
}

/**
 * The device properties are read each time the lambda runs, not when the filter is built.
 */
internal fun DevicePropertiesManager.getNameRecordingsFilter():
    suspend (metadata: NameRecordingMetadata) -> RecordingsFilterResult {
  return {
    baseRecordingsFilter(
      transcription = it.transcription,
      duration = it.duration,
      recordingLabels = it.labels
    )
  }
}

internal fun DevicePropertiesManager.getRecordingsFilter():
    suspend (metadata: RecordingMetadata) -> RecordingsFilterResult {
  return {
    baseRecordingsFilter(
      transcription = it.transcription,
      duration = it.duration,
      recordingLabels = it.labels
    )
  }
}
