/*
 * Presents a processed-result flow as a flow of speech-input states, converting each element
 * through SpeechInputCollector while leaving errors as errors.
 */
package de.daldaro.core.mobile.forms.hospital

import de.daldaro.core.shared.forms.hospital.HospitalFormAI
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpeechInputStateFlow(
    private val source: Flow<FlowState<ProcessedResult>>,
) : Flow<FlowState<HospitalFormAI.SpeechInput>> {

    /**
     * Each collect call wraps the given collector afresh and collects the source once.
     */
    override suspend fun collect(collector: FlowCollector<FlowState<HospitalFormAI.SpeechInput>>) {
        source.collect(SpeechInputCollector(collector))
    }
}
