/*
 * Exposes a flow of string lists as a flow of SpeechInput, leaving the per-value conversion to
 * SpeechInputStateCollector.
 */
package de.daldaro.core.mobile.forms.seniorcare

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpeechInputFlow(
    private val flow: Flow<List<String>>,
) : Flow<SeniorCareFormAI.SpeechInput> {
    override suspend fun collect(collector: FlowCollector<SeniorCareFormAI.SpeechInput>) {
        // Each call to collect starts a new collection of the wrapped flow with a fresh collector.
        flow.collect(SpeechInputStateCollector(collector))
    }
}
