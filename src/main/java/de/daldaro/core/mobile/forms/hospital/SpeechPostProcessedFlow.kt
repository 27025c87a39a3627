package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lifts each source value into FlowState.Normal for consumers of FlowState; the out projection
 * admits Normal of any subtype.
 */
class SpeechPostProcessedFlow(private val source: Flow<HospitalSpeechAndFormAI.SpeechPostProcessed>) :
    Flow<FlowState.Normal<out HospitalSpeechAndFormAI.SpeechPostProcessed>> {
    override suspend fun collect(collector: FlowCollector<FlowState.Normal<out HospitalSpeechAndFormAI.SpeechPostProcessed>>) {
        source.collect(NormalStateCollector(collector))
    }
}
