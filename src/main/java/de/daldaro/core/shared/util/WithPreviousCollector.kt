/*
 * Collector that pairs each upstream value with the one before it and forwards the pair. The first
 * value only fills the previous slot, so n values give n−1 pairs.
 */
package de.daldaro.core.shared.util

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class WithPreviousCollector<T>(
    private val hasPrevious: Ref.BooleanRef,
    private val collector: FlowCollector<Pair<T, T>>,
    private val previous: Ref.ObjectRef<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // previous is read before it is overwritten below, so each pair is (older, newer).
        if (hasPrevious.element) collector.emit(Pair(previous.element as T, value))
        previous.element = value
        hasPrevious.element = true
    }
}
