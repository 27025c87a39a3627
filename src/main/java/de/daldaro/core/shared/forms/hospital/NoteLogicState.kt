/*
 * Builds the note logic state from the exclusive-form flag, the form config, the user filters, the
 * context's note flag and the text.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.tracing.Span
import kotlin.jvm.internal.Ref

/**
 * Reads the shared BooleanRef's value at call time, so the result depends on call order.
 * formConfig and text must be non-null, or !! throws.
 */
internal fun HospitalFormAI.noteLogicState(
  span: Span,
  exclusiveFormActive: Ref.BooleanRef,
  state: HospitalFormAI.ConsistentState,
  userFormFilters: Map<FormIdentifier, UserFormFilter>,
) = noteLogic.state(
  exclusiveFormActive.element,
  state.formConfig!!,
  userFormFilters,
  state.context.isNote,
  state.text!!,
)
