package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface HospitalForm {
  /**
   * This name is written as the class discriminator when a HospitalForm is serialized, so renaming
   * it breaks reading existing data.
   */
  @SerialName("LEVEL_OF_CARE")
  @Serializable
  data class LevelOfCare(
    val entitlementsToBenefits: EntitlementsToBenefits
  ) : HospitalForm {
    @Serializable
    sealed class EntitlementsToBenefits {
      @SerialName("ENTITLED")
      @Serializable
      data class Entitled(
        val ownEntitlement: Boolean,
        val dueToCivilServantOrWidowPension: Boolean,
        val spouseEmployer: SpouseEmployer?
      ) : EntitlementsToBenefits() {
        @Serializable
        data class SpouseEmployer(
          val name: String,
          val address: String
        ) {
          companion object {
            val empty: SpouseEmployer = SpouseEmployer(name = "", address = "")
          }
        }

        companion object {
          /**
           * This leaves spouseEmployer null, not SpouseEmployer.empty.
           */
          val empty: Entitled = Entitled(
            ownEntitlement = false,
            dueToCivilServantOrWidowPension = false,
            spouseEmployer = null
          )
        }
      }

      /**
       * This form carries no fields, so it serializes with only its discriminator.
       */
      @SerialName("NOT_ENTITLED")
      @Serializable
      data object NotEntitled : EntitlementsToBenefits()
    }
  }

}
