/*
 * Declares a closeable speech session that publishes its recording state, errors and a combined
 * result as flows, and can be reset or asked to retry sessions that failed.
 */
package de.daldaro.core.shared.speech.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface HighLevelSpeechSession : AutoCloseable {

    data class Result(
            val speechSessionResults: List<SpeechSession.Result>,
            val partial: List<String>,
            val isComplete: Boolean = false
    ) {
        /**
         * Concatenates the tokens of every session result in list order; it is recomputed on each
         * access.
         */
        val final get() = speechSessionResults.flatMap { it.tokens }

        companion object {
            /**
             * Builds a new instance on each access that counts as complete with nothing
             * recognized.
             */
            val empty get() = Result(emptyList(), emptyList(), true)
        }
    }
    val recordingState: Flow<RecordingState>
    val result: StateFlow<Result>
    val supportsSessionRetry: Boolean
    val error: Flow<Throwable?>

    suspend fun retryFailedSessions()
    fun reset()
}
