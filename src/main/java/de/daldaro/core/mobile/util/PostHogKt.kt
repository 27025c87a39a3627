/*
 * Holds the PostHog host used by the client and its reachability check. It also keeps the client's
 * opt-out state in step with the boolean device property POST_HOG_ENABLED, which defaults to true.
 */
@file:JvmName("PostHogKt")

package de.daldaro.core.mobile.util

import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDevicePropertyAsFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

const val POST_HOG_HOST = "https://eu.i.posthog.com"

fun PostHog.setupOptOutHandling(
  devicePropertiesManager: DevicePropertiesManager,
  coroutineScope: CoroutineScope,
  ) {
  // Each emitted value calls optOut with its negation, so false opts out and true opts in.
  // Collection runs until coroutineScope is cancelled.
  devicePropertiesManager
    .getBooleanDevicePropertyAsFlow("POST_HOG_ENABLED", true)
    .onEach { enabled ->
      optOut(!enabled)
    }
    .launchIn(coroutineScope)
}
