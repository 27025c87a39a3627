/*
 * Turns each processed result into a speech input by decoding its final tokens with PreTokenizer.
 * Error states are forwarded unchanged, so downstream still sees failures.
 */
package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.flow.FlowCollector

class SpeechInputCollector(
    private val collector: FlowCollector<FlowState<HospitalFormAI.SpeechInput>>,
) : FlowCollector<FlowState<ProcessedResult>> {

    override suspend fun emit(value: FlowState<ProcessedResult>) {
        collector.emit(
            when (value) {
                is FlowState.Normal -> {
                    // Only the final tokens feed the input. The second argument is always an empty
                    // list here.
                    val input = HospitalFormAI.SpeechInput(
                        PreTokenizer.decode(value.state.final),
                        emptyList(),
                    )
                    FlowState.Normal(input)
                }
                is FlowState.Error -> value
            }
        )
    }
}
