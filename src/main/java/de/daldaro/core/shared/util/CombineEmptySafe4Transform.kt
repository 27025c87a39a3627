/*
 * Emits a map built from the given key-value pairs; when keys repeat, the pair later in the array
 * wins.
 */
package de.daldaro.core.shared.util

import kotlinx.coroutines.flow.FlowCollector

class CombineEmptySafe4Transform : suspend (FlowCollector<Map<Any?, Any?>>, Array<Pair<Any?, Any?>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Map<Any?, Any?>>, pairs: Array<Pair<Any?, Any?>>) {
        return collector.emit(pairs.toMap())
    }
}
