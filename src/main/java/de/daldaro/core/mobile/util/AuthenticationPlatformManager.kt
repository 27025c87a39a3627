/*
 * Derives app-lifecycle signals from the shared activity counts: a foreground flag from the
 * started-activity count, and a close signal once the created-activity count stays at zero.
 */
package de.daldaro.core.mobile.util

import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.mobile.background.ActivityCounter
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class AuthenticationPlatformManager(initContext: DaldaroInitContext) {

    private val activityCounter = ActivityCounter.getInstance(initContext.androidContext)

    /**
     * A count sequence of 1, 2, 0 emits true, then false, because the repeated true is dropped.
     */
    val isAppInForeground: Flow<Boolean> =
        activityCounter.startedActivityCount.map { it > 0 }.distinctUntilChanged()

    // Fires once no activity has been alive for a second.
    val appClosedEvents: Flow<Unit> =
        activityCounter.createdActivityCount.map { it == 0 }.debounce(1.seconds).distinctUntilChanged().filter { it }
            .map { Unit }
}
