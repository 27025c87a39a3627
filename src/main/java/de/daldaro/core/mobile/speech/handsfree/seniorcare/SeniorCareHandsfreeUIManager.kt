package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.shared.util.logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.update
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * Wrapper class around [SeniorCareHandsfreeManager] that handles some common UI use cases for displaying
 * handsfree results, as simple as possible.
 */
class SeniorCareHandsfreeUIManager(
    private val seniorCareHandsfreeManager: SeniorCareHandsfreeManager,
    coroutineScope: CoroutineScope,
) {
    private val logger = logger("SeniorCareHandsfreeUIManager")

    private val _selectedResultIndex: MutableStateFlow<Int?> = MutableStateFlow(null)
    val selectedResultIndex: StateFlow<Int?> = _selectedResultIndex.asStateFlow()

    /**
     * Null both when nothing is selected and when the index is outside the current ids.
     */
    val selectedResultId: Flow<String?> = combine(
        seniorCareHandsfreeManager.resultIds,
        _selectedResultIndex,
        ::Pair,
    )
        .map { (currentResults, selectedResultIndex) ->
            selectedResultIndex?.let { currentResults.getOrNull(it) }
        }
        .distinctUntilChanged()

    init {
        // when results change, reset selection to first if no selection yet, but don't move
        // the user if they already selected one.
        val selectionSync = combine(
            seniorCareHandsfreeManager.resultIds,
            _selectedResultIndex,
            ::Pair,
        ).map { (results, resultIndex) ->
            val newResultIndex = when {
                results.isEmpty() -> {
                    // If current results empty, no selection
                    null
                }

                resultIndex == null -> {
                    // If current resultIndex null, select first
                    0
                }

                // The earlier empty check keeps this at least 0. For example, size 2 with index 5
                // gives 1.
                resultIndex >= results.size -> {
                    // If current resultIndex too large, move to last
                    results.size - 1
                }

                else -> {
                    resultIndex
                }
            }
            // Writing back into the same state it combines is bounded: an equal value does not
            // re-emit, and a corrected value settles on the next pass.
            _selectedResultIndex.value = newResultIndex
        }

        val initialRetry = 10.milliseconds
        val maxRetry = 5.seconds
        val timeSource = TimeSource.Monotonic
        flow {
            var retry = initialRetry
            var lastSuccessfulEmit: TimeMark? = null
            emitAll(
                selectionSync.retryWhen { cause, _ ->
                    // The time since the last retry, or Infinite if there was none yet.
                    val durationSinceLastSuccessfulEmit: Duration =
                        lastSuccessfulEmit?.elapsedNow() ?: Duration.INFINITE

                    // The retry backoff factor. A recent retry grows the backoff (at most doubling it),
                    // a retry long ago shrinks it towards initialRetry.
                    val retryFactor = (durationSinceLastSuccessfulEmit / maxRetry)
                        .coerceAtLeast(0.5)

                    // Dividing by the factor doubles, keeps or shrinks the backoff. For example, a
                    // failure 1s after the last retry gives factor 0.5, so 40ms becomes 80ms. With
                    // no earlier retry the factor is infinite, so the result is 0 and is clamped
                    // up to 10ms.
                    retry = (retry / retryFactor)
                        .coerceIn(initialRetry, maxRetry) // never lower than initialRetry, never greater than maxRetry

                    logger.e(cause) { "Error updating selected result" }

                    delay(retry)

                    // The mark is taken after the delay, so the next failure measures time since
                    // this retry resumed collecting.
                    lastSuccessfulEmit = timeSource.markNow()

                    // Collection keeps being restarted for as long as coroutineScope is active.
                    true // always retry
                }
            )
        }.launchIn(coroutineScope)
    }

    /**
     * Move the selected result to the next one (if possible)
     */
    suspend fun next() {
        val nextNumber = seniorCareHandsfreeManager.pendingResultsCount.first()
        _selectedResultIndex.update {
            when {
                it == null -> null // if nothing was selected, select nothing
                // With a count of 0 every index satisfies this, so the selection stays where it
                // is.
                it >= nextNumber - 1 -> {
                    it // leave it as is
                }

                else -> it + 1
            }
        }
    }

    /**
     * Move the selected result to the previous one (if possible)
     */
    fun previous() {
        _selectedResultIndex.update {
            when {
                it == null -> null // if nothing was selected, select nothing
                it <= 0 -> it // leave it as is
                else -> it - 1
            }
        }
    }

    /**
     * Update the selected confirmation by its id, if found in the currently available confirmations.
     */
    suspend fun setSelectedResultId(resultId: String) {
        // Only the first matching id is used, and an unknown id leaves the selection unchanged.
        val index = seniorCareHandsfreeManager.resultIds.first().indexOf(resultId)
        if (index != -1) {
            _selectedResultIndex.value = index
        }
    }
}
