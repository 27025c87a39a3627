package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface HospitalForm {

    /**
     * "AHB_GKV" is the type discriminator on the wire, so renaming the class is harmless but
     * changing this string breaks existing serialized forms.
     */
    @Serializable
    @SerialName("AHB_GKV")
    data class AhbGkv(
        val patientCommunication: PatientCommunication,
        val pensionApplication: PensionApplication,
    ) : HospitalForm {

        /**
         * Fields are nullable without defaults, so kotlinx requires each key unless nulls are
         * omitted.
         */
        @Serializable
        data class PatientCommunication(
            val germanCommunicationPossible: Boolean?,
            val alternativeCommunicationLanguage: String?,
        )

        @Serializable
        data class PensionApplication(
            val oldAgePensionAppliedForInLast6Months: Boolean?,
            val oldAgePensionProvider: String?,
            val disabilityPensionAppliedForInLast6Months: Boolean?,
            val disabilityPensionProvider: String?,
        )
    }

}
