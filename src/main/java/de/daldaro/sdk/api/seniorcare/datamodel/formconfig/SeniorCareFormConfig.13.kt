package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

@Serializable
public class SeniorCareFormConfig {

  @Serializable
  public data class FluidIntake(
    val amount: NumberSlotConfig,
    val fluidType: DictionarySlotConfig?,
    val showOnRejected: Boolean,
    val mealType: DictionarySlotConfig? = null,
    val isCommentEnabled: Boolean = false,
    val documentedAt: DateTimeSlotConfig? = null,
  )
}
