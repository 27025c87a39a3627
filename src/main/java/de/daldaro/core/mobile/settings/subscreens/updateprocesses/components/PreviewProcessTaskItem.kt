package de.daldaro.core.mobile.settings.subscreens.updateprocesses.components

import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTask
import de.daldaro.core.mobile.settings.subscreens.updateprocesses.data.ProcessTaskError
import de.daldaro.core.mobile.ui.uitext.toUiText
import kotlinx.serialization.json.JsonNull

/** One task per status the task item previews show: running, pending, error, completed, cancelled. */
internal object PreviewProcessTaskItem {
    private fun task(
        name: String,
        error: ProcessTaskError? = null,
        isRunning: Boolean = false,
        isCompleted: Boolean = false,
        isCancelled: Boolean = false,
    ) = ProcessTask(
        name = name,
        spec = JsonNull,
        priority = 0,
        error = error,
        showCancelButton = !isCompleted && !isCancelled,
        showRetryButton = error != null,
        isRunning = isRunning,
        isCompleted = isCompleted,
        isCancelled = isCancelled,
        createdAt = "12:00".toUiText(),
        completedAt = "12:05".toUiText(),
        shouldCancel = false,
    )

    val mockRunningTask = task("model-download-1", isRunning = true)
    val mockPendingTask = task("model-download-2")
    val mockErrorTask = task(
        "model-download-3",
        error = ProcessTaskError(
            message = "Download failed",
            exceptionMessage = "IOException: connection reset",
            retryAfter = "30 s".toUiText(),
            attempt = 2,
        ),
    )
    val mockCompletedTask = task("model-download-4", isCompleted = true)
    val mockCancelledTask = task("model-download-5", isCancelled = true)
}
