/*
 * Presents a flow of ShortArray audio buffers as a flow of AudioData, wrapping each buffer through
 * AudioDataMapCollector.
 */
package de.daldaro.core.mobile.speech.handsfree

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Map wrapper: Transforms ShortArray to AudioData.
 */
class AudioDataFlow(
    private val source: Flow<ShortArray>
) : Flow<HandsfreeManagerImpl.AudioInputAndControl.AudioData> {
    override suspend fun collect(collector: FlowCollector<HandsfreeManagerImpl.AudioInputAndControl.AudioData>) {
        // Every collect call collects the source again.
        source.collect(AudioDataMapCollector(collector))
    }
}
