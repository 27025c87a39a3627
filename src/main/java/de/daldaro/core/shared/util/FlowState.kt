package de.daldaro.core.shared.util

/**
 * Sealed, so a when over Normal and Error needs no else.
 */
sealed class FlowState<T> {
    data class Normal<T>(val state: T) : FlowState<T>()

    data class Error(val error: Throwable) : FlowState<Nothing>()
}
