package de.daldaro.core.mobile.speech

import de.daldaro.core.mobile.recording.AudioSilencedException
import de.daldaro.core.mobile.recording.RecordingPermissionNotGrantedException
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.modelmanager.UpdateRequiredException
import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.util.isFailure
import de.daldaro.core.shared.util.withContext

/**
 * Maps a [Status.Error] from the speech engine to the appropriate side-effect.
 *
 * Precedence:
 * 1. [UpdateRequiredException] → open model download
 * 2. [AudioSilencedException] → show alert (no log)
 * 3. [RecordingPermissionNotGrantedException] → request permission
 * 4. anything else → log, then show alert
 *
 * No-op when [speechStatus] is not [Status.Error].
 */
suspend fun handleSpeechButtonError(
    speechStatus: Status,
    openModelDownload: suspend () -> Unit,
    requestRecordingPermission: suspend () -> Unit,
    logError: suspend (Throwable) -> Unit,
    showAlert: suspend (Throwable) -> Unit,
) {
    // Any status other than an error returns here without calling any callback.
    if (speechStatus !is Status.Error) {
        return
    }
    val throwable = speechStatus.throwable
    // Branches are checked top to bottom and the first matching type wins, which gives the
    // precedence listed above.
    when (throwable) {
        is UpdateRequiredException -> openModelDownload()
        is AudioSilencedException -> showAlert(throwable)
        is RecordingPermissionNotGrantedException -> requestRecordingPermission()
        else -> {
            // Only unrecognised errors are logged; the three known cases call their handlers
            // without a log entry.
            logError(throwable.withContext("handleSpeechButtonError"))
            showAlert(throwable)
        }
    }
}

/**
 * Logs an error raised when the disabled speech button is pressed, tagged with
 * whether it is retryable and whether the device is online.
 */
suspend fun Analytics.logSpeechButtonError(
    throwable: Throwable,
    isOnline: Boolean,
) {
    // Both flags are sent as "true"/"false" strings. An error is tagged retryable exactly when
    // isFailure() is false.
    log(
        throwable,
        mapOf(
            "context" to "speechButtonDisabledPress",
            "isRetryable" to (!throwable.isFailure()).toString(),
            "isOnline" to isOnline.toString(),
        ),
    )
}
