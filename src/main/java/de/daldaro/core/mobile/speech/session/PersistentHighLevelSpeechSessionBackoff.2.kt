package de.daldaro.core.mobile.speech.session

import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import kotlin.time.Duration
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.retryWhen

/**
 * Every failure is retried and this never gives up. Delays grow linearly and are capped: with a 1s
 * step and a 5s maximum they run 1s, 2s, 3s, 4s, 5s, 5s and so on.
 */
private suspend fun PersistentHighLevelSpeechSession.collectWithBackoff(
    collector: FlowCollector<HighLevelSpeechSession.Result>,
    backoffStep: Duration,
    maxBackoff: Duration,
    timeSource: TimeSource,
    thisBackoff: Flow<HighLevelSpeechSession.Result>
) {
    var backoff = backoffStep
    var lastRetry: TimeMark? = null
    collector.emitAll(
        thisBackoff.retryWhen { _, _ ->
            // a retry long after the previous one starts over with the smallest backoff
            val previousRetry = lastRetry
            if (previousRetry != null && previousRetry.elapsedNow() > maxBackoff) {
                backoff = backoffStep
            }
            delay(backoff)
            lastRetry = timeSource.markNow()
            // The next delay is one step longer, but never more than maxBackoff.
            backoff = minOf(backoff + backoffStep, maxBackoff)
            true
        }
    )
}
