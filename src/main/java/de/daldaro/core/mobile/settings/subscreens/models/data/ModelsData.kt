/*
 * Immutable screen state that holds the local models, an optional error text, the last check
 * snapshot and update flags, plus a sealed type for update progress.
 */
package de.daldaro.core.mobile.settings.subscreens.models.data

import de.daldaro.core.mobile.modelmanager.LocalModel
import de.daldaro.core.mobile.ui.uitext.UiText

data class ModelsData(
    val error: UiText?,
    val models: List<LocalModel>,
    val updateStatus: CurrentStatus,
    val isUpdateAvailable: Boolean,
    val isUpdateRunning: Boolean
) {
    sealed interface UpdateStatus {
        data object Idle : UpdateStatus
        /**
         * Progress figures are held as ready-to-show strings, so no arithmetic is done on them
         * here.
         */
        data class Running(
            val currentMegaBytes: String,
            val totalMegaBytes: String,
            val megaBytesPerSecond: String
        ) : UpdateStatus
    }
}
