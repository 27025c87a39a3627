package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both sections default to null, so configs without either key still decode.
 */
@Serializable
data class SeniorCareFormConfig(
  val hygiene: Hygiene? = null,
  val assessment: Assessment? = null,
) {
  @Serializable
  data class FollowUpAction(
    val careReportActions: Map<String, List<Action>>,
  ) {

    @Serializable
    sealed class Action {
      /**
       * Serialized with type discriminator "FollowUpAssessment", so renaming this class leaves the
       * JSON unchanged.
       */
      @SerialName("FollowUpAssessment")
      @Serializable
      data class Assessment(
        val assessmentConfigId: String,
      ) : Action()
    }
  }

  @Serializable data class Hygiene(val hygieneType: DictionarySlotConfig, val documentedAt: DateTimeSlotConfig?)

}
