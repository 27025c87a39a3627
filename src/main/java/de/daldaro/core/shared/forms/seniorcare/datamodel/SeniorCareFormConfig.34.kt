package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * Property names in these classes are the serialized keys, so renaming one changes the encoded
 * format.
 */
@Serializable
data class SeniorCareFormConfig(
  val positioning: Positioning,
) {
  @Serializable
  data class Positioning(
    val positioning: DictionarySlotConfig.Single,
    val tools: DictionarySlotConfig?,
    val fingerTest: FingerTest?,
    val isCommentEnabled: Boolean,
    val documentedAt: DateTimeSlotConfig?,
  ) {
    @Serializable
    data class FingerTest(
      val fingerTest: DictionarySlotConfig.Single,
      val bodyRegions: DictionarySlotConfig.Multi?,
    )
  }
}
