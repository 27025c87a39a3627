package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed, so kotlinx.serialization encodes each subtype with a class discriminator: LevelOfCare is
 * written and read under the name "LEVEL_OF_CARE", so renaming that breaks stored or exchanged
 * data. Its nullable properties have no defaults, so they must be present in the input, though
 * they may be null.
 */
@Serializable
sealed interface HospitalForm {
    /**
     * Body containing the information of the care level request form.
     */
    @SerialName("LEVEL_OF_CARE")
    @Serializable
    data class LevelOfCare(
        /**
         * The applicant of the level-of-care request.
         */
        val applicant: Applicant,
        /**
         * The care services of the level-of-care request.
         */
        val careServices: CareServices,
        /**
         * The care-performed-by state of the level-of-care request.
         */
        val carePerformedBy: CarePerformedBy,
        /**
         * Whether an application for leave of absence for care has already been made.
         */
        val applicationForLeaveOfAbsenceForCareAlreadyMade: Boolean?,
        /**
         * The medical-assessment state of the level-of-care request.
         */
        val medicalServiceAssessment: MedicalServiceAssessment,
        /**
         * The need-for-care reasons of the level-of-care request.
         */
        val needForCareReasons: NeedForCareReasons,
        /**
         * The treating-physician information of the level-of-care request.
         */
        val treatingPhysician: TreatingPhysician?,
        /**
         * The entitlement to benefits of the level-of-care request.
         */
        val entitlementsToBenefits: EntitlementsToBenefits?,
        /**
         * The additional entitlements of the level-of-care request.
         */
        val additionalEntitlements: AdditionalEntitlements?,
    ) : HospitalForm
}
