/*
 * Feeds the measure logic one call's worth of inputs, taken from the consistent state, the user
 * filters and results computed beforehand.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.hospital.datamodel.FormIdentifier
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFollowUpAction
import de.daldaro.core.shared.forms.hospital.logic.FixationLogic
import de.daldaro.core.shared.tracing.Span
import kotlin.jvm.internal.Ref

/**
 * fixationState and followUpStates are parameters, so they must be computed before this call. The
 * exclusive flag is read from the shared BooleanRef at call time, so any earlier write to it is
 * seen here. text and formConfig must be non-null.
 */
internal fun HospitalFormAI.measureLogicState(
  span: Span,
  exclusiveFormActive: Ref.BooleanRef,
  state: HospitalFormAI.ConsistentState,
  userFormFilters: Map<FormIdentifier, UserFormFilter>,
  fixationState: FixationLogic.State,
  followUpStates: List<HospitalFollowUpAction>,
) = measureLogic.state(
  exclusiveFormActive.element,
  state.text!!,
  state.selectedPatientId,
  state.formConfig!!,
  userFormFilters,
  state.context.measureSelections,
  fixationState,
  state.patients,
  followUpStates,
  state.now,
)
