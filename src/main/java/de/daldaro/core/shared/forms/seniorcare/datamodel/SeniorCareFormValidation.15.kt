package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {
  // Universal field of the validation object.
  val formType: SeniorCareFormTypeIdentifier
  val isResidentSelected: Boolean
  val isValid: Boolean

  /**
   * This SerialName is the polymorphic type discriminator, so renaming it stops earlier serialized
   * data from decoding.
   */
  @[Serializable SerialName("INCONTINENCE_VALIDATION")]
  data class IncontinenceValidation(
    override val isResidentSelected: Boolean,
    val product: Boolean,
    val comment: Boolean,
  ) : SeniorCareFormValidation {
    override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.INCONTINENCE
    /**
     * Computed once at construction and kept out of equals, hashCode and copy parameters; copy()
     * recomputes it.
     */
    override val isValid: Boolean =
      isResidentSelected && product && comment
  }

  @[Serializable SerialName("MEASURE_GROUP_VALIDATION")]
  data class MeasureGroupValidation(
    override val isResidentSelected: Boolean,
    val actionValidation: MeasureActionValidation,
  ) : SeniorCareFormValidation {
    override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.MEASURE_GROUP
    /**
     * Requires both a selected resident and a valid nested action validation.
     */
    override val isValid: Boolean =
      isResidentSelected && actionValidation.isValid

    @[Serializable]
    sealed interface MeasureActionValidation {
      val isValid: Boolean
    }
  }

}
