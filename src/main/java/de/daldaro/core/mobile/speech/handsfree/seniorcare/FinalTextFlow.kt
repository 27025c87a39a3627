/*
 * Adapts a flow of post-processed speech results into a flow of their final token lists, with
 * FinalTextCollector doing the per-item mapping.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps post-processed speech results to their final token lists. */
internal class FinalTextFlow(
    private val flow: Flow<SeniorCareSpeechAndFormAI.SpeechPostProcessed>,
) : Flow<List<String>> {
    /**
     * Each call to collect starts a fresh collection of the upstream flow.
     */
    override suspend fun collect(collector: FlowCollector<List<String>>) =
        flow.collect(FinalTextCollector(collector))
}
