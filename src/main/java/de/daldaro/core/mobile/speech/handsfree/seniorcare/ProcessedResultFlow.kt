/*
 * Presents a flow of post-processed speech values as a cold flow of processed results, converting
 * lazily.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI
import de.daldaro.core.shared.speech.session.ProcessedResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProcessedResultFlow(private val upstream: Flow<SeniorCareSpeechAndFormAI.SpeechPostProcessed>) :
    Flow<ProcessedResult> {
    override suspend fun collect(collector: FlowCollector<ProcessedResult>) {
        // Each collect re-collects upstream; values reach the caller only through
        // ProcessedResultCollector's conversion.
        upstream.collect(ProcessedResultCollector(collector))
    }
}
