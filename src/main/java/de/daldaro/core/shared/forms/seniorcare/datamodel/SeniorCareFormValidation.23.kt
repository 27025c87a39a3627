package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
interface SeniorCareFormValidation {

    @Serializable
    @SerialName("NEW_PLANNED_MEASURE_VALIDATION")
    class NewPlannedMeasureValidation(
        private val isValid: Boolean,
    ) : SeniorCareFormValidation {

        @Serializable
        sealed class Details {

            abstract val isValid: Boolean

            @Serializable
            @SerialName("COMPLEX")
            data class Complex(
                val subMeasureIds: Boolean,
            ) : Details() {
                /**
                 * A complex measure is valid only when its sub-measure check passed.
                 */
                override val isValid: Boolean = subMeasureIds
            }

            @Serializable
            @SerialName("STANDARD")
            data class Standard(
                val duration: Boolean,
            ) : Details() {
                /**
                 * A standard measure is valid only when its duration check passed.
                 */
                override val isValid: Boolean = duration
            }
        }
    }
}
