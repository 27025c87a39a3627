/*
 * Holds a Long count from zero that callers read and raise through a StateFlow.
 */
package de.daldaro.core.shared.analytics

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class Counter() {
    private val counter = MutableStateFlow(0L)
    val count: Long
        get() = counter.value

    fun increment(by: Long = 1) {
        // update retries its compare-and-set, so concurrent increments are not lost.
        counter.update { it + by }
    }
}
