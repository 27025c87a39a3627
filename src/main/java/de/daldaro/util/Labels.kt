/*
 * Defines path-like string keys for device recording cutting and muting: a cut's start and end,
 * mute spans, markers for applied cutting or muting, and a cut's original order position.
 */
package de.daldaro.util

public const val labelDeviceRecordingCuttingEnd: String = "recordings/device-recording-cutting/end"

public const val labelDeviceRecordingCuttingStart: String = "recordings/device-recording-cutting/start"

public const val labelDeviceRecordingMutingSpans: String = "recordings/device-recording-muting/spans"

public const val labelDeviceRecordingCuttingApplied: String = "recordings/device-recording-cutting-applied"

public const val labelDeviceRecordingMutingApplied: String = "recordings/device-recording-muting-applied"

public const val labelDeviceRecordingCuttingOriginalOrderPosition: String =
        "recordings/device-recording-cutting-original-order-position"
