/*
 * Device property key strings, each equal to its constant's name.
 */
package de.daldaro.sdk.hospital

internal object HospitalDeviceProperty {
    const val IS_TRANSCRIPTION_DEBUGGING_ENABLED = "IS_TRANSCRIPTION_DEBUGGING_ENABLED"
    const val IS_SETTINGS_UI_ENABLED = "IS_SETTINGS_UI_ENABLED"
}
