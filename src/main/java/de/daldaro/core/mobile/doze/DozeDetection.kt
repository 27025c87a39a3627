/*
 * Pairs the broadcast actions that signal a change with a read of the current state.
 */
package de.daldaro.core.mobile.doze

import de.daldaro.core.shared.doze.DozeState

interface DozeDetection {
    val actions: List<String>
    fun currentState(): DozeState
}
