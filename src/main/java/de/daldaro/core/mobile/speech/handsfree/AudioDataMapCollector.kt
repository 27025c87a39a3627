/*
 * Adapts an AudioData collector to take raw ShortArray buffers, wrapping each one before handing
 * it on.
 */
package de.daldaro.core.mobile.speech.handsfree

import kotlinx.coroutines.flow.FlowCollector

/**
 * Map collector: Transforms ShortArray to AudioData.
 */
class AudioDataMapCollector(
    private val downstream: FlowCollector<HandsfreeManagerImpl.AudioInputAndControl.AudioData>
) : FlowCollector<ShortArray> {
    override suspend fun emit(value: ShortArray) {
        // Suspends until downstream is done with the item.
        downstream.emit(HandsfreeManagerImpl.AudioInputAndControl.AudioData(value))
    }
}
