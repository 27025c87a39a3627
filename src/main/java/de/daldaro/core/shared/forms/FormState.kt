/*
 * Serializable sealed result for a form: either excluded, suggested at a focus point, or matched
 * with a state per slot.
 */
package de.daldaro.core.shared.forms

import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.serialization.Serializable

@Serializable
public sealed interface FormState {
  @Serializable
  public data object Exclude : FormState
  
  @Serializable
  public data class Suggestion(
    public val focusPoint: FocusPoint,
  ) : FormState
  
  @Serializable
  public data class Match(
    public val slots: Map<SlotId, SlotState>,
    public val focusPoint: FocusPoint,
  ) : FormState {
    /**
     * True when any slot holds a Result whose own isFilling is set; false when there are no slots.
     */
    public val isFilling: Boolean get() = slots.values.any { it is SlotState.Result && it.isFilling }
  }
}
