/*
 * Outcome of one refresh check: success with an age, failure with a reason, or skipped with a
 * reason.
 */
package de.daldaro.core.mobile.ui.syncmodal.signal

import kotlin.time.Duration

sealed interface RefreshSignalResult {
    data class Success(
        val age: Duration,
    ) : RefreshSignalResult

    /**
     * Unlike Success, age may be null, so a failure can be reported without a known age.
     */
    data class Failure(
        val reason: String,
        val age: Duration?,
    ) : RefreshSignalResult

    data class Skipped(
        val reason: String,
    ) : RefreshSignalResult
}
