/*
 * Runs focus-point form filling for one consistent state, passing its speech tokens, form config,
 * time and external state to impl.formFilling.
 */
package de.daldaro.core.shared.forms

import de.daldaro.core.shared.tracing.Span

internal class FocusPointFilling(
    val impl: FormAIImpl,
    val consistentState: FormAIImpl.ConsistentState,
) {
    suspend operator fun invoke(span: Span) = impl.formFilling.fillFormsWithFocusPoints(
        consistentState.speechTextTokens,
        consistentState.formConfig,
        consistentState.formMatchingResults.mapValues {
            // Each result list keeps its length and order: matches yield their focus point, while
            // exclusions and suggestions become null placeholders.
            it.value.map { seerResult ->
                when (val result = seerResult.result) {
                    is FormMatchingResult.Result.Match -> result.focusPoint
                    FormMatchingResult.Result.Exclude -> null
                    is FormMatchingResult.Result.Suggestion -> null
                }
            }
        },
        consistentState.now,
        consistentState.externalState
    )
}
