/*
 * Immutable snapshot of the last update check, with an optional preformatted size string.
 */
package de.daldaro.core.mobile.settings.subscreens.models.data

import kotlin.time.Duration

data class CurrentStatus(
    val lastCheckedAge: Duration,
    val isUpdateAvailable: Boolean,
    val isUpdateRequired: Boolean,
    val estimatedUpdateSizeMB: String?
)
