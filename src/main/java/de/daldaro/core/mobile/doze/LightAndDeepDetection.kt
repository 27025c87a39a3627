/*
 * Tells deep, light and no idle apart, listening for both idle-mode broadcasts.
 */
package de.daldaro.core.mobile.doze

import android.os.PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED
import de.daldaro.core.shared.doze.DozeState

class LightAndDeepDetection(
    private val isDeepIdleMode: () -> Boolean,
    private val isLightIdleMode: () -> Boolean
) : DozeDetection {
    override val actions: List<String> = listOf(
        ACTION_DEVICE_IDLE_MODE_CHANGED,
        "android.os.action.LIGHT_DEVICE_IDLE_MODE_CHANGED"
    )

    /**
     * Deep idle is checked first, so if both checks return true the result is DeepIdle.
     */
    override fun currentState(): DozeState = when {
        isDeepIdleMode() -> DozeState.DeepIdle
        isLightIdleMode() -> DozeState.LightIdle
        else -> DozeState.Awake
    }
}
