/*
 * Immutable value that pairs an optional start instant with an accumulated duration.
 */
package de.daldaro.core.shared.speech.session

import kotlin.time.Duration
import kotlin.time.Instant

data class RecordingState(
    val lastStarted: Instant?,
    val totalCompletedDuration: Duration
) {
    companion object {
        /**
         * Starting value: no start instant and zero duration.
         */
        val empty = RecordingState(lastStarted = null, Duration.ZERO)
    }
}
