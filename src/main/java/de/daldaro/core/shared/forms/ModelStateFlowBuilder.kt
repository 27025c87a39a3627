/*
 * Builds the model-state flow for one consistent state, filling forms inside a traced span once
 * matching has finished.
 */
package de.daldaro.core.shared.forms

import de.daldaro.core.shared.tracing.Span
import de.daldaro.core.shared.tracing.flowWithSpan

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class ModelStateFlowBuilder(val impl: FormAIImpl, val consistentState: FormAIImpl.ConsistentState) {
    /**
     * Only an explicit false qualifies, so a null or true flag takes the else branch.
     */
    suspend operator fun invoke(span: Span) = if (consistentState.isMatchingRunning == false) {
        val focusPointFilling = FocusPointFilling(impl, consistentState)
        flowWithSpan(
            tracer = impl.tracer,
            name = "fillFormsWithFocusPoints",
            spanAttributesBuilder = ModelStateSpanAttributes(consistentState),
        ) { span ->
            focusPointFilling(span)
        }.map {
            // Each filling output replaces the result, and all other fields are copied unchanged.
            consistentState.copy(result = it)
        }
    } else {
        // When no filling runs, one state is emitted with its matching results cleared.
        flowOf(consistentState.copy(formMatchingResults = mapOf()))
    }
}
