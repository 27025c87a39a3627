/*
 * Converts speech-correction results into slot states that also carry a grammar-correction result
 * computed beforehand. The grammar result is fixed for each collector, so only the speech side
 * changes between emissions.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.core.shared.forms.grammarcorrection.GrammarCorrectionRunner
import de.daldaro.modelinference.inclusivespeech.InclusiveSpeechResult
import kotlinx.coroutines.flow.FlowCollector

internal class GrammarCorrectedSpeechCollector(
    private val collector: FlowCollector<FormFillingResult.SlotState>,
    private val speechText: String,
    private val grammarResult: GrammarCorrectionRunner.GrammarCorrectionResult,
) : FlowCollector<InclusiveSpeechResult> {

    /**
     * With a final grammar result and a non-final speech result, the flag is false || true, which
     * is true. The state becomes non-updating only when both are final.
     */
    override suspend fun emit(value: InclusiveSpeechResult) {
        collector.emit(
            createCorrectedTextResult(
                value.correctedText,
                speechText,
                true,
                true,
                grammarResult.text,
                // Still updating while either the grammar or the speech correction is not final.
                !grammarResult.isFinal || !value.isFinal,
            ),
        )
    }
}
