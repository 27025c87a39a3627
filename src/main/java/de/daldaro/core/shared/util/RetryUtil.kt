package de.daldaro.core.shared.util

import java.util.concurrent.CancellationException
import kotlin.math.pow
import kotlin.time.Duration
import kotlinx.coroutines.delay

/**
 * @param condition called on failure if the result should be retried, receives the error in question and a
 * zero-indexed attempt number
 */
@Suppress("TooGenericExceptionCaught", "SwallowedException")
inline fun <T> retryWhen(condition: (error: Throwable, attempt: Int) -> Boolean, block: () -> T): T {
    // i counts the failures so far and is passed to condition as the zero-indexed attempt.
    var i = 0

    while (true) {
        try {
            return block()
        } catch (e: Throwable) {
            // Cancellation is rethrown before condition is asked, so a retry predicate can never
            // keep a cancelled coroutine looping.
            if (e is CancellationException) {
                // cancellation should end immediately
                throw e
            }

            // Retries are unbounded: the loop ends only on success or when condition returns
            // false, so condition must cap the attempts itself.
            if (condition(e, i)) {
                i++
            } else {
                throw e
            }
        }
    }
}

/**
 * @param condition called on failure if the result should be retried, receives the error in question and a zero-indexed attempt
 * @param block receives the zero-based attempt number, so 0 means the first execution
 */
@Suppress("TooGenericExceptionCaught", "SwallowedException")
inline fun <T> retryWhenWithAttempt(condition: (error: Throwable, attempt: Int) -> Boolean, block: (attempt: Int) -> T): T {
    var i = 0

    while (true) {
        try {
            // After a failure the block receives the incremented i, so the first retry runs with
            // attempt 1.
            return block(i)
        } catch (e: Throwable) {
            if (e is CancellationException) {
                // cancellation should end immediately
                throw e
            }

            if (condition(e, i)) {
                i++
            } else {
                throw e
            }
        }
    }
}

/**
 * @param condition called on failure if the result should be retried, receives the error in question and a
 * zero-indexed attempt number
 * @param maxBackoff maximum backoff for exponential backoff between retries. This value should be no less than [backoffStep].
 * @param backoffStep duration between attempts. This value determines the interval of exponential backoff. This value should be
 * less than [maxBackoff].
 */
@Suppress("TooGenericExceptionCaught", "SwallowedException")
suspend inline fun <T> retryWhenWithBackoff(
    condition: (error: Throwable, attempt: Int) -> Boolean,
    maxBackoff: Duration,
    backoffStep: Duration,
    block: () -> T,
): T {
    var i = 0

    while (true) {
        try {
            return block()
        } catch (e: Throwable) {
            if (e is CancellationException) {
                // cancellation should end immediately
                throw e
            }

            if (condition(e, i)) {
                // e.g. with a backoffStep of 100ms the waits are 100, 200, 400 and 800ms, each
                // capped at maxBackoff.
                val waitTime = backoffStep * 2.0.pow(i)
                // The wait comes before i is incremented, so the first retry waits exactly
                // backoffStep.
                delay(minOf(waitTime, maxBackoff))
                i++
            } else {
                throw e
            }
        }
    }
}
