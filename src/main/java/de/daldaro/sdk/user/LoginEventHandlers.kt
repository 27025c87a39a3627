/*
 * Pushes login state from UserManager to two consumers. Intercom gets the current user, or null on
 * logout. The recordings manager suppresses processing while anyone is logged in. Each function
 * only builds a flow and launches it, so calling one twice starts a second collector. Intercom
 * sync errors are logged, and collection restarts after an adaptive delay.
 */
package de.daldaro.sdk.user

import de.daldaro.core.mobile.intercom.IntercomManager
import de.daldaro.core.mobile.intercom.IntercomUser
import de.daldaro.core.mobile.speech.recording.DaldaroRecordingsManager
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.industry
import de.daldaro.core.shared.util.logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

fun UserManager.intercomHandleLoginEvents(
    intercom: IntercomManager,
    devicePropertiesManager: DevicePropertiesManager,
    deviceManager: DeviceManager,
    coroutineScope: CoroutineScope,
) {
    // Keep the Intercom user in sync with the user from the user manager
    val loginEvents =
        userWithSpeakerId
            .onEach { userWithSpeakerId ->
                if (userWithSpeakerId == null) {
                    // On logout the Intercom user is cleared and the rest of the block is skipped.
                    intercom.setUser(null)
                    return@onEach
                }

                // The id joins organization and user id with a colon. The name drops null name
                // parts, so it is empty when both are missing.
                intercom.setUser(
                    IntercomUser(
                        id =
                            "${deviceManager.getOrganization()}" +
                                ":${userWithSpeakerId.user.id}",
                        name =
                            listOf(
                                userWithSpeakerId.user.firstName,
                                userWithSpeakerId.user.lastName,
                            ).filterNotNull()
                                .joinToString(" "),
                        attributes =
                            mapOf(
                                "industry" to devicePropertiesManager.industry,
                                "speakerId" to userWithSpeakerId.speakerId.value,
                                "deviceId" to deviceManager.getDeviceId(),
                            ),
                    ),
                )
            }

    val maxBackoff = 10.seconds
    val backoffStep = 100.milliseconds
    val timeSource: TimeSource = TimeSource.Monotonic
    // The flow builder gives each collection its own backoff and retriedAt state.
    flow {
        var backoff = backoffStep
        var retriedAt: TimeMark? = null
        emitAll(
            loginEvents.retryWhen { cause, _ ->
                // Failures in quick succession double the delay, a long quiet period shrinks it again
                val elapsed = retriedAt?.elapsedNow() ?: Duration.INFINITE
                // The factor is the time since the last retry divided by 10s, floored at 0.5. A
                // failure 2s after a retry gives 0.5, doubling 100ms to 200ms. A failure after 20s
                // gives 2, halving the delay. The first failure has no mark, so the infinite
                // factor drops backoff to the 100ms floor.
                val factor = max(elapsed / maxBackoff, 0.5)
                backoff = (backoff / factor).coerceIn(backoffStep, maxBackoff)
                logger("Intercom").e(cause) { "Error while handling login event" }
                delay(backoff)
                // This is marked after the delay, so the next elapsed time counts only running
                // time.
                retriedAt = timeSource.markNow()
                // Returning true retries every failure by resubscribing to userWithSpeakerId.
                true
            },
        )
    }.launchIn(coroutineScope)
}

/**
 * Because of distinctUntilChanged, the recordings manager is called only when login state flips.
 * Collection runs in sharedCoroutineScope rather than a scope from the caller.
 */
fun UserManager.recordingsManagerHandleLoginEvents(recordingsManager: DaldaroRecordingsManager) {
    user
        .map { it != null }
        .distinctUntilChanged()
        .onEach { isLoggedIn -> recordingsManager.setRecordingProcessingSuppressed(isLoggedIn) }
        .launchIn(sharedCoroutineScope)
}
