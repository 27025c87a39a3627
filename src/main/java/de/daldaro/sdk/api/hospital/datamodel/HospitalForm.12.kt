package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed interface HospitalForm {
    @Serializable
    @SerialName("GENERIC")
    public data class Generic(public val groups: Map<String, Group>) : HospitalForm {

        @Serializable
        public sealed interface FieldAnswer {
            // Qualified because FieldAnswer declares its own nested Boolean answer type.
            @Serializable
            @SerialName("UNSPECIFIABLE_BOOLEAN")
            public data class UnspecifiableBoolean(val value: kotlin.Boolean?) : FieldAnswer

        }

        @Serializable
        public data class Group(
            public val id: String,
            public val fieldAnswers: Map<String, FieldAnswer>
        )
    }

    /**
     * The nullable properties have no default values, so under default Json settings their keys
     * must still be present in the input, possibly as null.
     */
    @Serializable
    @SerialName("LEVEL_OF_CARE")
    public data class LevelOfCare(
        public val applicant: Applicant,
        public val careServices: CareServices,
        public val carePerformedBy: CarePerformedBy,
        public val applicationForLeaveOfAbsenceForCareAlreadyMade: Boolean?,
        public val medicalServiceAssessment: MedicalServiceAssessment,
        public val needForCareReasons: NeedForCareReasons,
        public val treatingPhysician: TreatingPhysician?,
        public val entitlementsToBenefits: EntitlementsToBenefits?,
        public val additionalEntitlements: AdditionalEntitlements?,
    ) : HospitalForm
}
