package de.daldaro.core.mobile.settings

import de.daldaro.core.mobile.settings.model.SettingsSection

/**
 * Data shown on the settings screen.
 */
data class SettingsData(
    val sections: List<SettingsSection>,
    val shouldExit: Boolean,
    val url: String?,
)
