/*
 * Builds the fixation logic state from the form config, the user form filters, the selected
 * patient and the current time.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.tracing.Span

/**
 * formConfig must be non-null; a null selectedPatientId is passed through as it is.
 */
internal inline fun HospitalFormAI.fixationLogicState(
  span: Span,
  state: HospitalFormAI.ConsistentState,
  userFormFilters: Map<FormIdentifier, UserFormFilter>,
) = fixationLogic.state(
  state.formConfig!!,
  userFormFilters,
  state.selectedPatientId,
  state.now,
)
