/*
 * Wraps a flow of speech-correction results so that collecting it yields slot states. Nothing runs
 * until collect is called, and each collection runs the upstream again through a new
 * CorrectedSpeechCollector.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.modelinference.inclusivespeech.InclusiveSpeechResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CorrectedSpeechFlow(
    private val upstream: Flow<InclusiveSpeechResult>,
    private val speechText: String,
) : Flow<FormFillingResult.SlotState> {

    override suspend fun collect(collector: FlowCollector<FormFillingResult.SlotState>) {
        upstream.collect(CorrectedSpeechCollector(collector, speechText))
    }
}
