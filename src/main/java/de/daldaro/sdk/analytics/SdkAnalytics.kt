/*
 * Wires SDK state flows into analytics: a login handler resets and re-identifies the analytics
 * user as the speaker changes, and the UI open and recording flows of two component types become
 * state events and timed session events. Each setup launches its collection in the given coroutine
 * scope, which owns how long it runs.
 */
package de.daldaro.sdk.analytics

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.sdk.seniorcare.SeniorCareSpeechManagerImpl
import de.daldaro.sdk.user.UserManager
import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl

import kotlin.time.DurationUnit
import kotlin.time.TimeMark
import kotlin.time.TimeSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.runningFold

/**
 * Every emission resets first, so a new identity never carries over the previous user's; only a
 * user with a speaker id is identified, keyed by that id with the full name as display name.
 */
fun UserManager.registerLoginHandler(userAnalytics: UserAnalytics, coroutineScope: CoroutineScope) {
    userWithSpeakerId.onEach {
        val dialectId = it?.speakerId
        if (it != null && dialectId != null) {
            userAnalytics.posthogReset()
            userAnalytics.identify(
                dialectId.value,
                emptyMap(),
                "${it.user.firstName} ${it.user.lastName}"
            )
        } else {
            userAnalytics.posthogReset()
        }
    }.launchIn(coroutineScope)
}

internal fun setupDaldaroManagerAnalytics(
    analytics: Analytics,
    daldaroUIManagerImpl: SeniorCareSpeechManagerImpl,
    coroutineScope: CoroutineScope
) {
    setupDaldaroUIManagerAnalytics(
        analytics = analytics,
        isOpen = daldaroUIManagerImpl.isAnyOpen,
        isRecording = daldaroUIManagerImpl.isButtonPressed,
        coroutineScope = coroutineScope
    )
}

fun setupDaldaroUIManagerAnalytics(
    analytics: Analytics,
    isOpen: Flow<Boolean>,
    isRecording: Flow<Boolean>,
    coroutineScope: CoroutineScope,
) {
    analytics.trackSession(
        isOpen,
        "SDK_UI_OPEN_STATE",
        "SDK_UI_OPEN_SESSION",
        coroutineScope
    )
    analytics.trackSession(
        isRecording,
        "SDK_UI_RECORDING_STATE",
        "SDK_UI_RECORDING_SESSION",
        coroutineScope
    )
}

fun Analytics.trackSession(
    isActive: Flow<Boolean>,
    stateMeasurementName: String,
    sessionMeasurementName: String,
    coroutineScope: CoroutineScope
) {
    val timeSource = TimeSource.Monotonic
    // Duplicates are dropped so a repeated true doesn't restart the timer; the fold state is the
    // start mark of the open session, or null when none is open. For example, true at 0s then
    // false at 4.5s logs a session duration of 4.5.
    isActive.distinctUntilChanged()
        .runningFold(null as TimeMark?) { mark, state ->
        log(stateMeasurementName, mapOf("state" to state))
        if (state) {
            timeSource.markNow()
        } else {
            // A false with no earlier true logs only the state event.
            mark?.let {
                log(
                    sessionMeasurementName,
                    mapOf("duration" to it.elapsedNow().toDouble(DurationUnit.SECONDS))
                )
            }
            null
        }
    }.launchIn(coroutineScope)
}

/**
 * Same wiring as the other overload, fed by the inspection's open and speech-button flows.
 */
fun setupDaldaroUIManagerAnalytics(
    analytics: Analytics,
    daldaroUIManagerImpl: VehicleInspectionImpl,
    coroutineScope: CoroutineScope
) {
    setupDaldaroUIManagerAnalytics(
        analytics = analytics,
        isOpen = daldaroUIManagerImpl.isOpen,
        isRecording = daldaroUIManagerImpl.isSpeechButtonPressed,
        coroutineScope = coroutineScope
    )
}
