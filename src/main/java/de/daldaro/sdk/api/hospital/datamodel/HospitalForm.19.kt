package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed and serializable, each subtype is encoded polymorphically with its SerialName as
 * the type discriminator.
 */
@Serializable
public sealed interface HospitalForm {

    /**
     * The SerialName, not the class name, is the discriminator written into and read from
     * payloads, so changing it breaks decoding of existing data.
     */
    @Serializable
    @SerialName("LEVEL_OF_CARE")
    public data class LevelOfCare(
        val value: MedicalServiceAssessment,
    ) : HospitalForm {
        /**
         * Nothing here ties unlimitedAvailability to unavailableTimeFrame, so both may be set
         * together.
         */
        @Serializable
        public data class MedicalServiceAssessment(
            /**
             * Indicates whether this medical service is unlimitedly available.
             */
            val unlimitedAvailability: Boolean,
            /**
             * The time frame during which the medical service is unavailable, or `null`.
             */
            val unavailableTimeFrame: UnavailableTimeFrame?,
        ) {
            /**
             * A [from]/[to] time frame for representing periods where a specific medical service is unavailable.
             */
            @Serializable
            public data class UnavailableTimeFrame(
                /**
                 * The start date of the unavailability period, or `null`.
                 */
                val from: LocalDate?,
                /**
                 * The end date of the unavailability period, or `null`.
                 */
                val to: LocalDate?,
            )
        }
    }
}
