package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed, so kotlinx.serialization knows every subtype and picks the class from the type
 * discriminator.
 */
@Serializable
sealed interface HospitalForm {
    /**
     * "AHB_GKV" is the discriminator in serialized data; changing it breaks existing payloads,
     * renaming the class does not.
     */
    @Serializable
    @SerialName("AHB_GKV")
    data class AhbGkv(
        val applicant: Applicant,
        val careNeeds: CareNeeds,
        val pensionApplication: PensionApplication,
        val homeSituation: HomeSituation,
        val careProvision: CareProvision,
        val generalPractitioner: GeneralPractitioner,
        val legalRepresentative: LegalRepresentative,
        val rehabilitationRequirements: RehabilitationRequirements,
        val hospitalInformation: HospitalInformation,
        val hospitalContact: HospitalContact,
        val patientCommunication: PatientCommunication,
        val rehabilitationFacility: RehabilitationFacility,
    ) : HospitalForm {
        /**
         * Lets extension functions be declared on AhbGkv.Companion.
         */
        public companion object {}
    }
}
