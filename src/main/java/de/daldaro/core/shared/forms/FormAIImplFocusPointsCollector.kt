/*
 * Wraps a downstream collector so that each incoming ConsistentState gets focus points built from
 * the model's predictions inside a buildFocusPoints span, filtered by the owner, and emitted
 * downstream as an updated copy.
 */
package de.daldaro.core.shared.forms

import de.daldaro.core.shared.tracing.runWithSpan
import de.daldaro.core.shared.tracing.withSpan
import kotlinx.coroutines.flow.FlowCollector

internal class FormAIImplFocusPointsCollector<T>(
    private val downstream: FlowCollector<Any?>,
    private val owner: FormAIImpl<*>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a ConsistentState throws ClassCastException here.
        val consistentState = value as FormAIImpl.ConsistentState<*>
        val result = consistentState.span.runWithSpan {
            owner.tracer.withSpan("buildFocusPoints") {
                val allPredictedFocusPoints = consistentState.modelPredictedFormFocusPoints!!
                // Every configured form id gets an entry, and ids without predictions map to an
                // empty list.
                val allFoundResults = consistentState.formConfig.forms
                    .mapValues { (id, _) ->
                        val focusPoints = allPredictedFocusPoints[id] ?: emptyList()
                        focusPoints.map { focusPoint -> FormMatchingResult(FormMatchingResult.Result.Match(focusPoint), Form.Source.MODEL) }
                    }
                // Throws NullPointerException if the matching flag or external state is still
                // null.
                val filtered = owner.applyCustomFormFilters(allFoundResults, consistentState.isMatchingRunning!!, consistentState.externalState!!)
                consistentState.copy(focusPoints = filtered)
            }
        }
        downstream.emit(result)
    }
}
