/*
 * Turns each emitted map into a MapDiff against the previous map held in a shared reference, then
 * makes the new map the baseline.
 */
package de.daldaro.core.shared.util

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class MapDiffCollector<K, V>(
    private val previous: Ref.ObjectRef<Map<K, V>>,
    private val downstream: FlowCollector<MapDiff<K, V>>
) : FlowCollector<Map<K, V>> {
    override suspend fun emit(value: Map<K, V>) {
        val removed = previous.element.keys.minus(value.keys)
        // Changed values count as added, so previous {a=1} and new {a=2} give added {a=2}.
        val added = value.entries.filter { previous.element[it.key] != it.value }
            .associate { it.key to it.value }

        downstream.emit(MapDiff(removed, added))

        previous.element = value
    }
}
