package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.logic.MeasureLogic
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class SeniorCareSuggestion {
  /** Suggest to add [measureGroup] to the list of measures. */
  @Serializable
  @SerialName("MEASURE")
  data class MeasureSuggestion(
      val measureGroup: MeasureLogic.MatchableMeasureGroup,
  ) : SeniorCareSuggestion()

  /** Suggest to add [measureConfig] as a new measure. */
  @Serializable
  @SerialName("AD_HOC_MEASURE")
  data class AdHocMeasureSuggestion(
      val measureConfig: MeasureConfig,
  ) : SeniorCareSuggestion()

  /** Suggest to add [measureConfig] as a follow-up measure. */
  @Serializable
  @SerialName("FOLLOW_UP_MEASURE")
  data class FollowUpMeasureSuggestion(
      val measureConfig: MeasureConfig,
  ) : SeniorCareSuggestion()

  /** Suggest an assessment described by [assessmentConfig]. */
  @Serializable @SerialName("ASSESSMENT") data class AssessmentSuggestion(val assessmentConfig: AssessmentConfig): SeniorCareSuggestion()

  /**
   * Carries no fields, so its serialized form holds only the type tag.
   */
  @Serializable @SerialName("NUTRITION") data object NutritionSuggestion : SeniorCareSuggestion()

  @Serializable @SerialName("PAIN") data object PainSuggestion : SeniorCareSuggestion()
}
