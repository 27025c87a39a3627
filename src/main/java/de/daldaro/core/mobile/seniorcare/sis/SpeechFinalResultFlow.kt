/*
 * Turns a stream of ambient speech states into a stream of decoded text lists.
 */
package de.daldaro.core.mobile.seniorcare.sis

import de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpeechFinalResultFlow(private val source: Flow<DaldaroAmbientModeState>) :
    Flow<List<String>> {
    /**
     * Each collection subscribes to the source again, wrapping the collector.
     */
    override suspend fun collect(collector: FlowCollector<List<String>>) =
        source.collect(SpeechFinalResultCollector(collector))
}
