/*
 * Immutable snapshot of update availability, progress, check and update errors, and current
 * version string.
 */
package de.daldaro.core.mobile.ui.helpmodal

import de.daldaro.core.mobile.ui.uitext.UiText

data class AppUpdateStatus(
    val isAvailable: Boolean,
    val checkError: UiText?,
    val updateError: UiText?,
    val isUpdating: Boolean,
    val currentVersion: String,
)
