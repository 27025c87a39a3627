/*
 * Behaves the same as CorrectedSpeechFlow. Collecting it sends each upstream speech-correction
 * result through a new CorrectedSpeechCollector bound to the given speech text, so the caller gets
 * one slot state per result.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.modelinference.inclusivespeech.InclusiveSpeechResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CorrectedSpeechFlowAlt(
    private val upstream: Flow<InclusiveSpeechResult>,
    private val speechText: String,
) : Flow<FormFillingResult.SlotState> {

    override suspend fun collect(collector: FlowCollector<FormFillingResult.SlotState>) {
        upstream.collect(CorrectedSpeechCollector(collector, speechText))
    }
}
