package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal sealed interface SeniorCareFormValidation {

    /**
     * The SerialName strings are the polymorphic type discriminators in encoded data, so renaming
     * them stops previously encoded payloads from decoding.
     */
    @Serializable
    @SerialName("PAIN_FORM_VALIDATION")
    data class PainFormValidation(
        private val isResidentSelected: Boolean,
        private val validation: InnerPainFormValidation,
    ) : SeniorCareFormValidation {

        /**
         * Computed at construction, so a valid inner validation still counts as invalid when no
         * resident is selected.
         */
        private val isValid: Boolean = isResidentSelected && validation.isValid

        @Serializable
        sealed interface InnerPainFormValidation {
            val isValid: Boolean

            /**
             * Sealed interface for the validations of the Medifox stationaer pain form.
             */
            @Serializable
            sealed interface MedifoxStationaerPainValidation : InnerPainFormValidation {
                /**
                 * Validation result without field details; it is always invalid.
                 */
                @Serializable
                @SerialName("MEDIFOX_STATIONAER_PAIN_RETRYABLE_ERROR_VALIDATION")
                data object RetryableError : MedifoxStationaerPainValidation {
                    override val isValid: Boolean = false
                }

                /**
                 * Valid only when the intensity level passes its number validation and all three
                 * catalog flags are true; any single failure invalidates the form.
                 */
                @Serializable
                @SerialName("MEDIFOX_STATIONAER_PAIN_VALUES_VALIDATION")
                data class Values(
                    val intensityLevel: NumberValidation,
                    val loadCatalogId: Boolean,
                    val qualityCatalogId: Boolean,
                    val quantityCatalogId: Boolean,
                ) : MedifoxStationaerPainValidation {
                    // Serialized only when it differs from the computed default
                    override val isValid: Boolean =
                        intensityLevel.isValid &&
                            loadCatalogId &&
                            qualityCatalogId &&
                            quantityCatalogId
                }
            }
        }
    }
}
