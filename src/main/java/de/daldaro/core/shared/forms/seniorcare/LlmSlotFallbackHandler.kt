package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.core.shared.util.logIfFailure
import kotlinx.coroutines.flow.FlowCollector

/** Logs the failure and emits a retryable error that falls back to the speech text. */
internal class LlmSlotFallbackHandler(
    private val filling: SeniorCareFormFilling,
    private val speechText: String,
) {
  suspend operator fun invoke(collector: FlowCollector<FormFillingResult.SlotState>, e: Throwable) {
    // The failure is logged before emitting, so it is recorded even if emit throws.
    filling.analytics.logIfFailure(e)
    // Falls back to the raw speech text.
    val retryableError = createRetryableErrorWithFallback(speechText)
    collector.emit(retryableError)
  }
}
