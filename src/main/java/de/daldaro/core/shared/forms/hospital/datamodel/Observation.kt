package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An [Observation] is an assessment, which could be, for example, a symptom or the result of a
 * measurement.
 */
@Serializable
sealed interface Observation<out T> {
    /** The observation did not occur for this patient at this time. */
    @Serializable
    @SerialName("OBSERVATION_ABSENT")
    data object Absent : Observation<Nothing>

    /** The observation has occurred for the patient, either measured or unmeasured. */
    @Serializable
    sealed interface Occurred<out T> : Observation<T> {
        /**
         * Typed as Nothing, so through covariance this single object serves as Occurred<T> for
         * every T.
         */
        @Serializable
        @SerialName("OBSERVATION_OCCURRED_UNMEASURED")
        data object Unmeasured : Occurred<Nothing>

        /**
         * Serial names are written as the type discriminator, so renaming one stops previously
         * encoded data from decoding.
         */
        @Serializable
        @SerialName("OBSERVATION_OCCURRED_MEASURED")
        data class Measured<out T>(val value: T) : Occurred<T>
    }

    /** The observation is not known as to whether it occurred for the patient. */
    @Serializable
    @SerialName("OBSERVATION_UNKNOWN")
    data object Unknown : Observation<Nothing>
}
