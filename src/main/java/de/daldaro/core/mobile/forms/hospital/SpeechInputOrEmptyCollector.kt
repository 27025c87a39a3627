/*
 * Unwraps speech-input states into bare values for an untyped collector. Every error is replaced
 * with the empty speech input, so downstream never receives an error state.
 */
package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Typed Any? because it receives plain SpeechInput values rather than FlowState wrappers.
 */
class SpeechInputOrEmptyCollector(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<FlowState<HospitalFormAI.SpeechInput>> {

    override suspend fun emit(value: FlowState<HospitalFormAI.SpeechInput>) {
        collector.emit(
            when (value) {
                is FlowState.Normal -> value.state
                // On error, fall back to an empty speech input
                is FlowState.Error -> HospitalFormAI.SpeechInput.empty
            }
        )
    }
}
