/*
 * Names the preview scenarios for selecting a form, idle and running.
 */
package de.daldaro.sdk.hospital.ui

internal enum class PreviewState {
    SelectForm,
    Idle,
    Running,
}
