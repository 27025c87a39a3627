/*
 * Reduces a list of refresh signals to the single most severe one, giving GREEN for an empty list.
 */
@file:JvmName("RefreshPolicyManagerKt")

package de.daldaro.core.mobile.ui.syncmodal.signal

// RED outranks YELLOW, which outranks GREEN.
fun List<RefreshSignal>.getMostCriticalRefreshSignal(): RefreshSignal =
    fold(RefreshSignal.GREEN) { acc, signal ->
        when {
            // Once the accumulator is RED it stays RED, so [YELLOW, RED, GREEN] yields RED.
            acc == RefreshSignal.RED || signal == RefreshSignal.RED -> RefreshSignal.RED
            acc == RefreshSignal.YELLOW || signal == RefreshSignal.YELLOW -> RefreshSignal.YELLOW
            else -> RefreshSignal.GREEN
        }
    }
