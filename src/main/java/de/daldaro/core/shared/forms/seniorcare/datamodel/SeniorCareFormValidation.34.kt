package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SeniorCareFormValidation {
    /**
     * The serial name is the type discriminator in polymorphic JSON; renaming it stops
     * already-encoded payloads from decoding.
     */
    @Serializable
    @SerialName("SIMPLE_INTENT_VALIDATION")
    data class SimpleIntentValidation(
        override val isResidentSelected: Boolean,
        val isEnabled: Boolean,
        val intent: Boolean,
    ) : SeniorCareFormValidation {
        override val formType: SeniorCareFormTypeIdentifier = SeniorCareFormTypeIdentifier.ACTION_SIMPLE_INTENT

        // Valid only when a resident is selected and the intent is both set and enabled.
        override val isValid: Boolean = isResidentSelected && intent && isEnabled
    }
}
