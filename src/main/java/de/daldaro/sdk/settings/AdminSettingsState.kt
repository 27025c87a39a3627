/*
 * Models the admin settings screen as exactly one of three states: loading, loaded content or an
 * error, each carrying a close flag.
 */
package de.daldaro.sdk.settings

import de.daldaro.core.mobile.settings.model.SettingsSection
import de.daldaro.core.mobile.ui.components.settings.PropertyRowData

sealed interface AdminSettingsState {
    /**
     * Declared on the interface so callers can read close without first checking which state they
     * hold.
     */
    val close: Boolean

    data class Loading(
        override val close: Boolean,
    ) : AdminSettingsState

    data class Content(
        override val close: Boolean,
        val sections: List<SettingsSection>,
        val currentModal: Modal?,
        val currentUri: String?,
        val deviceProperties: List<PropertyRowData>,
        val appProperties: List<PropertyRowData>,
        val showVehicleInspectionSection: Boolean,
    ) : AdminSettingsState {
        enum class Modal {
            MODELS, SYSTEM_CHECK, APP_CONFIG_STATUS
        }
    }

    data class Error(
        override val close: Boolean,
        val message: String,
    ) : AdminSettingsState
}
