/*
 * Adapts a collector of key lists so that it accepts maps.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import kotlinx.coroutines.flow.FlowCollector

internal class KeysMappingCollector<T>(
    private val collector: FlowCollector<List<String>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The erased cast checks only for Map, and a non-map value throws.
        collector.emit(
            (value as Map<String, *>).keys.toList()
        )
    }
}
