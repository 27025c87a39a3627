/*
 * Builds the action logic state from a consistent state's text and form config together with the
 * user form filters.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.tracing.Span

/**
 * Text and formConfig must be non-null, or the !! operators throw NullPointerException.
 */
internal inline fun HospitalFormAI.actionLogicState(
  span: Span,
  state: HospitalFormAI.ConsistentState,
  userFormFilters: Map<FormIdentifier, UserFormFilter>,
) = actionLogic.state(state.text!!, state.formConfig!!, userFormFilters)
