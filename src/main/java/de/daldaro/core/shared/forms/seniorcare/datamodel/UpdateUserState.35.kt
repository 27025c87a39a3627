package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

@Serializable
public class UpdateUserState {
  /**
   * Empty companion lets other files declare extension functions on it.
   */
  public companion object

  /**
   * Every field defaults to null, so decoding tolerates missing keys and leaves them null.
   */
  @Serializable
  public data class UserNewPlannedMeasureForm(
    public val measureId: DictionarySlotValue.Single? = null,
    public val description: String? = null,
    public val planningType: SeniorCareForm.NewPlannedMeasureForm.PlanningType? = null,
    public val schedule: SeniorCareForm.NewPlannedMeasureForm.Schedule? = null,
    public val startsAt: LocalDateTime? = null,
    public val endsAt: LocalDateTime? = null,
    public val timeFrameIds: Set<String>? = null,
    public val subMeasureIds: List<String>? = null,
  ) {
    public companion object
  }
}
