package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails whenever any field at any level is missing.
 */
@Serializable
class SeniorCareFormConfig(
    private val action: Action,
) {

    @Serializable
    data class Action(
        val simpleIntent: SimpleIntent,
    ) {

        @Serializable
        data class SimpleIntent(
            val isEnabled: Boolean,
            val intentOptions: Map<String, SimpleIntentOption>,
        ) {

            /**
             * The map key is stored apart from intent, so the two can differ.
             */
            @Serializable
            data class SimpleIntentOption(
                val intent: String,
                val isResidentRequired: Boolean,
                val isAutoSubmittable: Boolean,
            )
        }
    }
}
