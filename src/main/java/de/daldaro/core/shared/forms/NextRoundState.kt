package de.daldaro.core.shared.forms

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Adds an extension [setNextRoundState] which behaves like the standard [StateFlow.value] setter,
 * but reports whether the state has actually changed or not.
 *
 * @returns Whether the state has been changed or not
 */
fun <T> MutableStateFlow<T>.setNextRoundState(nextRoundState: T): Boolean {
    // Retry until no concurrent writer slipped in between the read and compareAndSet; the result
    // compares old and new.
    while (true) {
        val currentRoundState = this.value
        val success = this.compareAndSet(currentRoundState, nextRoundState)
        if (success) {
            return currentRoundState != nextRoundState
        }
    }
}
