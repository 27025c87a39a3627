/*
 * Adapts a collector of processed results to accept post-processed speech values, converting each
 * one on arrival.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI
import de.daldaro.core.shared.speech.session.ProcessedResult

import kotlinx.coroutines.flow.FlowCollector

class ProcessedResultCollector(private val collector: FlowCollector<ProcessedResult>) :
    FlowCollector<SeniorCareSpeechAndFormAI.SpeechPostProcessed> {
    override suspend fun emit(value: SeniorCareSpeechAndFormAI.SpeechPostProcessed) {
        // Suspends until downstream has taken the converted value.
        collector.emit(value.toProcessedResult())
    }
}
