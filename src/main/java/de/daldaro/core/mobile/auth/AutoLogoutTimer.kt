/*
 * Calls onExpire when a logged-in user brings the app back to the foreground after being idle for
 * at least the timeout. The four input streams are merged into one event stream. Its handler keeps
 * two local values, the login flag and the last-active instant. Expiry is only checked on a return
 * to the foreground. The stream runs in the given scope and restarts after any failure, reporting
 * the error and waiting with an adaptive backoff first.
 */
package de.daldaro.core.mobile.auth

import kotlin.math.max
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant
import kotlin.time.TimeMark
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

class AutoLogoutTimer(
    private val clock: Clock,
    private val timeout: Duration,
    private val coroutineScope: CoroutineScope,
    private val isUserLoggedIn: Flow<Boolean>,
    private val isAppInForeground: Flow<Boolean>,
    private val appClosedEvents: Flow<Unit>,
    private val userActiveEvents: Flow<Unit>,
    private val onExpire: suspend () -> Unit,
    private val onError: (Throwable) -> Unit,
) {
    fun start() {
        // The handler captures these locals, and they outlive retries, so login state and last
        // activity carry over when collection restarts.
        var isLoggedIn = false
        var lastActiveAt = Instant.DISTANT_PAST

        val events = merge(
            isUserLoggedIn.distinctUntilChanged().map { Event.LoggedIn(it) },
            isAppInForeground.distinctUntilChanged().map { Event.Foreground(it) },
            appClosedEvents.map { Event.Closed },
            userActiveEvents.map { Event.Active }
        ).onEach { event ->
            when (event) {
                is Event.LoggedIn -> {
                    isLoggedIn = event.value
                    if (isLoggedIn) {
                        lastActiveAt = clock.now()
                    }
                }

                is Event.Foreground -> {
                    // Going to the background restarts the idle clock, so idle time counts from
                    // leaving the app. With a 5-minute timeout, leaving at 10:00 and returning at
                    // 10:06 triggers onExpire.
                    if (!event.value) { // !event.value means app is no longer in foreground
                        // If the app is no longer in foreground, we reset the timer.
                        lastActiveAt = clock.now()

                    } else if (isLoggedIn && lastActiveAt + timeout <= clock.now()) { // event.value means the app is in foreground
                        onExpire()
                    }
                }

                Event.Active -> lastActiveAt = clock.now()
                // A closed app moves the last activity to the distant past. The next foreground
                // check while logged in then expires, unless a newer time is recorded first.
                Event.Closed -> lastActiveAt = Instant.DISTANT_PAST
            }
        }

        val backoffStep = 1.seconds
        val maxBackoff = 1.minutes
        val timeSource: TimeSource = TimeSource.Monotonic
        flow {
            var backoff = backoffStep
            var retriedAt: TimeMark? = null
            emitAll(
                events.retryWhen { cause, _ ->
                    val elapsed = retriedAt?.elapsedNow() ?: Duration.INFINITE
                    // Shrinks the backoff after a long quiet period and doubles it at most on quick repeated failures.
                    val factor = max(elapsed / maxBackoff, 0.5)
                    // On the first failure, elapsed is infinite, so the backoff falls to 1 second.
                    // A failure 10 seconds after the previous retry resumed gives a factor of 0.5,
                    // which doubles the backoff, capped at 1 minute.
                    backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)
                    onError(cause)
                    delay(backoff)
                    retriedAt = timeSource.markNow()
                    true
                }
            )
        }.launchIn(coroutineScope)
    }

    sealed interface Event {
        data class LoggedIn(val value: Boolean) : Event
        data class Foreground(val value: Boolean) : Event
        data object Active : Event
        data object Closed : Event
    }
}
