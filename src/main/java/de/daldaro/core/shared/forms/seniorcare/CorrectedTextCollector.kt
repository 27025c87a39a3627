/*
 * Turns each grammar correction result from the upstream flow into a corrected-text slot state and
 * passes it to the downstream collector, keeping the original speech text alongside the corrected
 * one.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.core.shared.forms.grammarcorrection.GrammarCorrectionRunner
import kotlinx.coroutines.flow.FlowCollector

internal class CorrectedTextCollector<T>(
  private val downstream: FlowCollector<FormFillingResult.SlotState?>,
  private val speechText: String,
) : FlowCollector<T?> {
  override suspend fun emit(value: T?) {
    // A value of any other type throws here, and a null value passes the cast but throws on the
    // next line; the last argument is true while the result is not final.
    val result = value as GrammarCorrectionRunner.GrammarCorrectionResult?
    val updateValue = createCorrectedTextResult(result!!.text, speechText, true, false, result.text, !result.isFinal)
    downstream.emit(updateValue)
  }
}
