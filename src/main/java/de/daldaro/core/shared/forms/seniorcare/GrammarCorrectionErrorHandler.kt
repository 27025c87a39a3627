package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.core.shared.forms.grammarcorrection.GrammarCorrectionRunner
import de.daldaro.core.shared.util.logIfFailure
import kotlinx.coroutines.flow.FlowCollector

/** Logs the failure and emits the grammar correction text as result instead. */
internal class GrammarCorrectionErrorHandler(
    private val filling: SeniorCareFormFilling,
    private val grammarResult: GrammarCorrectionRunner.GrammarCorrectionResult,
    private val speechText: String,
) {
  suspend operator fun invoke(collector: FlowCollector<FormFillingResult.SlotState>, e: Throwable) {
    filling.analytics.logIfFailure(e)
    // The grammar result is still used as valid output; the failed inclusive speech check
    // corrected nothing.
    val result =
        createCorrectedTextResult(
            correctedText = grammarResult.text,
            originalText = speechText,
            grammarCorrected = true,
            inclusiveSpeechCorrected = false,
            grammarCorrectedText = grammarResult.text,
            isFilling = !grammarResult.isFinal,
        )
    collector.emit(result)
  }
}
