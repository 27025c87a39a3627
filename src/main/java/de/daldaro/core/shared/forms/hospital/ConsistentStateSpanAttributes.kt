/*
 * Records a consistent state's token count, selected patient and manual-selection flag on a span
 * builder.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.tracing.SpanBuilder

internal class ConsistentStateSpanAttributes(
  private val state: HospitalFormAI.ConsistentState,
) : (SpanBuilder) -> Unit {
  override fun invoke(builder: SpanBuilder) {
    // textTokens must be non-null, or !! throws.
    builder.setAttribute("text.size", state.textTokens!!.size)
    // A null patient is written as "-", so this attribute is set in every case.
    builder.setAttribute("patientId", state.selectedPatientId ?: "-")
    builder.setAttribute("isPatientManuallySelected", state.isPatientManuallySelected)
  }
}
