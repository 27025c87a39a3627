package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sealed, so kotlinx.serialization knows every subtype and picks one by its discriminator without
 * a registered module.
 */
@Serializable
public sealed interface HospitalForm {
    /**
     * This name is the serialized type discriminator, so changing it breaks existing data, while
     * renaming the class does not.
     */
    @Serializable
    @SerialName("AHB_GKV")
    public class AhbGkv(
        internal val applicant: Applicant,
        internal val careNeeds: CareNeeds,
        internal val pensionApplication: PensionApplication,
        internal val homeSituation: HomeSituation,
        internal val careProvision: CareProvision,
        internal val generalPractitioner: GeneralPractitioner,
        internal val legalRepresentative: LegalRepresentative,
        internal val rehabilitationRequirements: RehabilitationRequirements,
        internal val hospitalInformation: HospitalInformation,
        internal val hospitalContact: HospitalContact,
        internal val patientCommunication: PatientCommunication,
        internal val rehabilitationFacility: RehabilitationFacility,
    ) : HospitalForm

}
