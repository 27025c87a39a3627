/*
 * Describes one background task for display, deriving its group name from its own name and a
 * single status from its flags.
 */
package de.daldaro.core.mobile.settings.subscreens.updateprocesses.data

import de.daldaro.core.mobile.ui.uitext.UiText
import kotlinx.serialization.json.JsonElement

data class ProcessTask(
    val name: String,
    val spec: JsonElement,
    val priority: Int,
    val error: ProcessTaskError?,
    val showCancelButton: Boolean,
    val showRetryButton: Boolean,
    val isRunning: Boolean,
    val isCompleted: Boolean,
    val isCancelled: Boolean,
    val createdAt: UiText,
    val completedAt: UiText,
    val shouldCancel: Boolean
) {
    /**
     * Drops a trailing dash-and-digits suffix, so "model-download-3" becomes "model-download"; a
     * name without one stays unchanged.
     */
    val groupName: String
        get() = name.replace(Regex("-\\d+$"), "")
    val status: ProcessTaskStatus
        get() = when {
            isRunning -> ProcessTaskStatus.RUNNING
            error != null && !isCompleted && !isCancelled -> ProcessTaskStatus.FAILED
            !isRunning && !isCompleted && !isCancelled && !shouldCancel -> ProcessTaskStatus.PENDING
            isCompleted -> ProcessTaskStatus.COMPLETED
            else -> ProcessTaskStatus.CANCELLED
        }
}
