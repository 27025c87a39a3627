/*
 * Presents a FlowState result stream as a stream of Status values: each call to collect starts a
 * new collection of the source and maps every element through SpeechStatusCollector.
 */
package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.shared.speech.Status
import de.daldaro.core.shared.speech.session.ProcessedResult
import de.daldaro.core.shared.util.FlowState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AlternateSpeechStatusFlow(private val source: Flow<FlowState<ProcessedResult>>) : Flow<Status> {
    override suspend fun collect(collector: FlowCollector<Status>) {
        source.collect(SpeechStatusCollector(collector))
    }
}
