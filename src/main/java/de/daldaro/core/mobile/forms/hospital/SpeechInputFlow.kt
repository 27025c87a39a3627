package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow: each collect starts a fresh collection of source, passing every value through a
 * SpeechInputOrEmptyCollector.
 */
class SpeechInputFlow(private val source: Flow<FlowState<HospitalFormAI.SpeechInput>>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(SpeechInputOrEmptyCollector(collector))
    }
}
