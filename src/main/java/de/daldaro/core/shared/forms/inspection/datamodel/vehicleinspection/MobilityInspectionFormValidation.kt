/*
 * Models the result of checking one mobility inspection form. Each subclass holds one Boolean flag
 * per checked field and combines them with a logical AND into isValid, so the result is true only
 * when every flag is true. Each subclass also fixes formType to its matching
 * MobilityInspectionFormTypeIdentifier. The hierarchy is serializable as a sealed class, with each
 * SerialName naming its variant in the encoded form, and defect results nest their own sealed
 * details result.
 */
package de.daldaro.core.shared.forms.inspection.datamodel.vehicleinspection

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class MobilityInspectionFormValidation {
  /**
   * Each subclass fixes this value, so a caller holding only the base type can tell which form the
   * flags belong to.
   */
  abstract val formType: MobilityInspectionFormTypeIdentifier
  abstract val isValid: Boolean

  @Serializable
  @SerialName("MILEAGE")
  data class MileageValidation(
      val isMileageValid: Boolean,
      val isMileageUnitValid: Boolean,
  ) : MobilityInspectionFormValidation() {
    override val formType: MobilityInspectionFormTypeIdentifier =
        MobilityInspectionFormTypeIdentifier.MILEAGE
    /**
     * For example, a valid mileage with an invalid unit gives false.
     */
    override val isValid: Boolean = isMileageValid && isMileageUnitValid
  }

  @Serializable
  @SerialName("DEFECT")
  data class DefectValidation(
      val isDefectSelected: Boolean,
      val isFixedAtValid: Boolean,
      val isFreeTextValid: Boolean,
      val details: DetailsValidation?,
  ) : MobilityInspectionFormValidation() {
    override val formType: MobilityInspectionFormTypeIdentifier =
        MobilityInspectionFormTypeIdentifier.DEFECT
    /**
     * Missing details count as valid. If all three flags are true, TMP(isComplianceValid = true,
     * isOperabilityValid = false) still makes the result false.
     */
    override val isValid: Boolean =
        isDefectSelected && isFixedAtValid && isFreeTextValid && (details?.isValid ?: true)

    @Serializable
    sealed class DetailsValidation {
      abstract val isValid: Boolean

      @Serializable
      @SerialName("TMP")
      data class TMP(
          val isComplianceValid: Boolean,
          val isOperabilityValid: Boolean,
      ) : DetailsValidation() {
        override val isValid: Boolean = isComplianceValid && isOperabilityValid
      }

      @Serializable
      @SerialName("NORMAL")
      data object Normal : DetailsValidation() {
        /**
         * This is always true, so Normal details never block a defect, just like null details.
         */
        override val isValid: Boolean = true
      }
    }
  }

  @Serializable
  @SerialName("NOTE")
  data class NoteValidation(
      val isNoteValid: Boolean,
  ) : MobilityInspectionFormValidation() {
    override val formType: MobilityInspectionFormTypeIdentifier =
        MobilityInspectionFormTypeIdentifier.NOTE
    override val isValid: Boolean = isNoteValid
  }

  @Serializable
  @SerialName("NOTICE")
  data class NoticeValidation(
      val isNoticeSelected: Boolean,
      val isFreeTextValid: Boolean,
  ) : MobilityInspectionFormValidation() {
    override val formType: MobilityInspectionFormTypeIdentifier =
        MobilityInspectionFormTypeIdentifier.NOTICE
    override val isValid: Boolean = isNoticeSelected && isFreeTextValid
  }

  @Serializable
  @SerialName("TIRE_DATA_AXLE")
  data class TireDataAxleValidation(
      val isTireWidthValid: Boolean,
      val isTireHeightPercentageValid: Boolean,
      val isTireBuildTypeValid: Boolean,
      val isRimDiameterValid: Boolean,
      val isLoadIndexValid: Boolean,
      val isSpeedIndexValid: Boolean,
      val isMudAndSnowTireValid: Boolean,
  ) : MobilityInspectionFormValidation() {
    override val formType: MobilityInspectionFormTypeIdentifier =
        MobilityInspectionFormTypeIdentifier.TIRE_DATA_AXLE
    /**
     * A single false flag, such as an invalid speed index, makes the whole axle result false.
     */
    override val isValid: Boolean =
        isTireWidthValid &&
            isTireHeightPercentageValid &&
            isTireBuildTypeValid &&
            isRimDiameterValid &&
            isLoadIndexValid &&
            isSpeedIndexValid &&
            isMudAndSnowTireValid
  }
}
