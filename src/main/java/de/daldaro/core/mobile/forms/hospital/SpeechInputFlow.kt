package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow: each collect starts a fresh collection of source, passing every value through a
 * SpeechInputCollector.
 */
class SpeechInputFlow(private val source: Flow<Any?>) : Flow<HospitalFormAI.SpeechInput> {
    override suspend fun collect(collector: FlowCollector<HospitalFormAI.SpeechInput>) {
        source.collect(SpeechInputCollector(collector))
    }
}
