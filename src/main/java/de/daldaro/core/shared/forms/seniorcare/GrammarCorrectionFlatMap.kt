/*
 * Sends one grammar correction result's text to the inclusive speech runner and delivers the
 * resulting slot states to a collector. Errors raised while that flow runs go to
 * GrammarCorrectionErrorHandler, which receives the same collector and can emit in their place.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.core.shared.forms.grammarcorrection.GrammarCorrectionRunner
import de.daldaro.core.shared.forms.seniorcare.inclusivespeech.InclusiveSpeechRunner
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll

/**
 * Generator class for the 'flat-mapping' (flatMapLatest) of the grammar correction results
 * into inclusive speech calls.
 */
internal class GrammarCorrectionFlatMap(
  private val llmInclusiveSpeechRemoteRunner: InclusiveSpeechRunner,
  private val speechText: String,
  private val filling: SeniorCareFormFilling,
) {

  /**
   * A null result throws before anything is emitted.
   */
  suspend operator fun invoke(
    collector: FlowCollector<FormFillingResult.SlotState?>,
    result: GrammarCorrectionRunner.GrammarCorrectionResult?,
  ) {
    // The catch covers failures while the flow is collected, not an exception thrown by the check
    // call itself.
    GrammarCorrectedSpeechFlow(llmInclusiveSpeechRemoteRunner.check(result!!.text), speechText, result)
      .catch { e ->
        GrammarCorrectionErrorHandler(filling, result, speechText)(this, e)
      }
      .also {
        // Suspends until the flow and any handler output have finished.
        collector.emitAll(it)
      }
  }
}
