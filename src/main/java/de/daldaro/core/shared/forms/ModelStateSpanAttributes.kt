/*
 * Supplies attributes for the filling span: counts of speech tokens, of configured forms, and of
 * matching results that are matches.
 */
package de.daldaro.core.shared.forms

import de.daldaro.core.shared.tracing.SpanBuilder

internal class ModelStateSpanAttributes(val consistentState: FormAIImpl.ConsistentState) : (SpanBuilder) -> Unit {
    override fun invoke(builder: SpanBuilder) {
        builder.setAttribute("speechTextToken.count", consistentState.speechTextTokens.size)
        builder.setAttribute("formConfig.forms.count", consistentState.formConfig.forms.size)
        // Matches are counted across all entries, so {a: [Match, Exclude], b: [Match]} gives 2.
        builder.setAttribute("formMatchingResults.matched.count", consistentState.formMatchingResults.values.flatMap {
            it.filter { seerResult ->
                seerResult.result is FormMatchingResult.Result.Match
            }
        }.size)
    }
}
