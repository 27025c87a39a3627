/*
 * Lazily maps an upstream flow of speech-correction results to slot states. Each one is paired
 * with the single grammar-correction result captured when the flow is constructed.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.core.shared.forms.grammarcorrection.GrammarCorrectionRunner
import de.daldaro.modelinference.inclusivespeech.InclusiveSpeechResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class GrammarCorrectedSpeechFlow(
    private val upstream: Flow<InclusiveSpeechResult>,
    private val speechText: String,
    private val grammarResult: GrammarCorrectionRunner.GrammarCorrectionResult,
) : Flow<FormFillingResult.SlotState> {

    override suspend fun collect(collector: FlowCollector<FormFillingResult.SlotState>) {
        // The same grammarResult instance goes to every collector created here, so all emissions
        // of this flow share one grammar result.
        upstream.collect(GrammarCorrectedSpeechCollector(collector, speechText, grammarResult))
    }
}
