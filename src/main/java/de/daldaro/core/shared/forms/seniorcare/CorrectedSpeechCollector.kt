/*
 * Turns each speech-correction result it receives into one form slot state and passes it to the
 * wrapped collector, keeping the original speech text alongside the corrected text. The state
 * stays marked as updating until the correction reports itself final.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.modelinference.inclusivespeech.InclusiveSpeechResult
import kotlinx.coroutines.flow.FlowCollector

internal class CorrectedSpeechCollector(
    private val collector: FlowCollector<FormFillingResult.SlotState>,
    private val speechText: String,
) : FlowCollector<InclusiveSpeechResult> {

    /**
     * Emits exactly one slot state per upstream result, so downstream sees every intermediate
     * correction, not only the last.
     */
    override suspend fun emit(value: InclusiveSpeechResult) {
        collector.emit(
            createCorrectedTextResult(
                value.correctedText,
                speechText,
                false,
                true,
                null,
                // Still updating while the speech correction is not final.
                !value.isFinal,
            ),
        )
    }
}
