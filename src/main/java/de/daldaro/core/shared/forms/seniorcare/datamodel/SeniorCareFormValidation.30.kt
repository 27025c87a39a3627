package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {
  @Serializable
  @SerialName("PAIN_FORM_VALIDATION")
  data class PainFormValidation(
    val validation: InnerPainFormValidation,
  ) : SeniorCareFormValidation {
    /**
     * Computed once when constructed, from the nested validation result.
     */
    val isValid: Boolean = validation.isValid

    @Serializable
    sealed interface InnerPainFormValidation {
      val isValid: Boolean

      @Serializable
      @SerialName("VIVENDI_PAIN_VALIDATION")
      data class VivendiPainValidation(
        val intensityValidation: IntensityValidation,
      ) : InnerPainFormValidation {
        override val isValid: Boolean = intensityValidation.isValid

        @Serializable
        sealed class IntensityValidation {
          abstract val isValid: Boolean

          @Serializable
          @SerialName("NRS_10")
          data class NRS10(
            val levelAtRest: NumberValidation,
            val levelInMotion: NumberValidation,
          ) : IntensityValidation() {
            /**
             * Valid only when both levels pass.
             */
            override val isValid = levelAtRest.isValid && levelInMotion.isValid
          }

          @Serializable
          @SerialName("ASSESSMENT")
          data class Assessment(
            val groupValidation: Map<AssessmentConfig.GroupId, AssessmentValidation.AssessmentGroupValidation>,
          ) : IntensityValidation() {
            /**
             * An empty group map counts as valid, because all() returns true when there are no
             * entries.
             */
            override val isValid = groupValidation.all { (_, groupValidation) -> groupValidation.isValid }
          }
        }
      }
    }
  }
}
