/*
 * Reports DeepIdle when the supplied check returns true and Awake otherwise, listening only for
 * the deep idle-mode broadcast.
 */
package de.daldaro.core.mobile.doze

import android.os.PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED
import de.daldaro.core.shared.doze.DozeState

class DeepOnlyDetection(
    private val isDeepIdleMode: () -> Boolean
) : DozeDetection {
    override val actions: List<String> = listOf(ACTION_DEVICE_IDLE_MODE_CHANGED)
    override fun currentState(): DozeState = if (isDeepIdleMode()) DozeState.DeepIdle else DozeState.Awake
}
