package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {
    val isValid: Boolean

    @Serializable
    @SerialName("PAIN_FORM_VALIDATION")
    data class PainFormValidation(
        @SerialName("VIVENDI_PAIN_VALIDATION")
        val validation: InnerPainFormValidation?,
    ) : SeniorCareFormValidation {
        /**
         * A missing inner validation counts as invalid, not valid.
         */
        override val isValid: Boolean = validation?.isValid ?: false

        @Serializable
        sealed interface InnerPainFormValidation {
            val isValid: Boolean

            @Serializable
            @SerialName("VIVENDI_PAIN_VALIDATION")
            data class VivendiPainValidation(
                val organs: Map<String, Boolean?>,
                val subjectiveAges: Map<String, Number?>,
                val medication: Boolean,
                val intensityValidation: IntensityValidation?,
            ) : InnerPainFormValidation {
                /**
                 * Empty maps pass, since all() is true when there are no entries. Medication never
                 * affects the result. The elvis operator binds tighter than &&, so a null
                 * intensityValidation fails the whole check.
                 */
                override val isValid: Boolean = organs.values.all { it != null } &&
                    subjectiveAges.values.all { it != null } &&
                    intensityValidation?.isValid ?: false

                @Serializable
                sealed class IntensityValidation {
                    abstract val isValid: Boolean

                    @Serializable
                    @SerialName("NRS100")
                    data class NRS100(
                        val levelAtRest: NumberValidation,
                        val levelInMotion: NumberValidation,
                    ) : IntensityValidation() {
                        /**
                         * Both the resting and the in-motion level must pass their
                         * NumberValidation.
                         */
                        override val isValid: Boolean = levelAtRest.isValid() && levelInMotion.isValid()
                    }

                    @Serializable
                    @SerialName("VRS")
                    data class VRS(
                        val levelAtRest: Boolean,
                        val levelInMotion: Boolean,
                    ) : IntensityValidation() {
                        /**
                         * VRS holds only a pass flag per level, so both flags must be true.
                         */
                        override val isValid: Boolean = levelAtRest && levelInMotion
                    }
                }
            }
        }
    }
}
