/*
 * Label keys and values attached to recordings as string-to-string maps. The two helpers each
 * return a single-entry map, one for the input-method key and one for the handsfree-triggered-by
 * key.
 */
package de.daldaro.core.mobile.speech.recording

internal const val labelTimeStampRecordedAt = "recordings/recorded-at"
internal const val labelRecordingDeduplicationHash = "recordings/deduplication-hash"
internal const val labelRecordingInputMethod = "recordings/inputmethod"
internal const val labelRecordingUsedFor = "recordings/used-for"
internal const val labelRecordingForFeature = "recordings/for-feature"
internal const val labelDetectedWakeword = "recordings/wakeword"
internal const val labelWakewordDeviceModelName = "recordings/wakeword-device-model-name"
internal const val labelWakewordDeviceModelVersion = "recordings/wakeword-device-model-version"
internal const val labelDeviceModelName = "recordings/device-model-name"
internal const val labelDeviceModelVersion = "recordings/device-model-version"
internal const val labelHandsfreeRecordingTriggeredBy = "recordings/handsfree-triggered-by"

/**
 * String forms of booleans, because label maps hold only string values.
 */
internal const val True = "true"
internal const val False = "false"

/**
 * This is a getter, so each read builds a new map.
 */
internal val handsfreeRecordingsLabel: Map<String, String>
    get() = mapOf(labelRecordingInputMethod to RecordingInputMethod.HANDSFREE)

internal fun getHandsfreeRecordingTriggeredByLabel(triggeredBy: String): Map<String, String> =
    mapOf(labelHandsfreeRecordingTriggeredBy to triggeredBy)
