/*
 * Turns a FlowState result stream into a Status stream, each collection running the source again
 * through SpeechStatusCollector.
 */
package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpeechStatusFlow(private val source: Flow<FlowState<ProcessedResult>>) : Flow<Status> {
    override suspend fun collect(collector: FlowCollector<Status>) {
        source.collect(SpeechStatusCollector(collector))
    }
}
