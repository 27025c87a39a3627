package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps the upstream flow so that each FlowState is passed to SpeechResultCollector, which decides
 * what reaches the collector.
 */
internal class SpeechResultFlow(
    private val flow: Flow<FlowState<ProcessedResult>>
) : Flow<ProcessedResult> {
    override suspend fun collect(collector: FlowCollector<ProcessedResult>) =
        flow.collect(SpeechResultCollector(collector))
}
