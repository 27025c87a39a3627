/*
 * Sets span attributes that describe a consistent state: the text's token count, the selected
 * resident id, and whether that resident was chosen manually.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.tracing.SpanBuilder

internal class LogicStateSpanAttributes(private val state: SeniorCareFormAI.ConsistentState) :
    (SpanBuilder) -> Unit {
    override fun invoke(builder: SpanBuilder) {
        builder.setAttribute("text.size", state.textTokens!!.size)
        // A missing resident id is recorded as "-". A null textTokens or
        // isResidentManuallySelected throws.
        builder.setAttribute("residentId", state.selectedResidentId ?: "-")
        builder.setAttribute(
            "isResidentManuallySelected",
            state.isResidentManuallySelected!!,
        )
    }
}
