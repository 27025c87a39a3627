package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

/**
 * Configuration for a form type using the Senior Care System.
 */
@Serializable
public class SeniorCareFormConfig internal constructor() {
    /**
     * Maps each option key to its intent settings. Property names are the serialized field names,
     * so renaming one changes the wire format.
     */
    @Serializable
    public data class SimpleIntent(
        val intentOptions: Map<String, IntentOption>,
    ) {
        /**
         * Option for a simple intent form.
         */
        @Serializable
        public data class IntentOption(
            /**
             * The intent of this option.
             */
            val intent: String,
            /**
             * Indicates if a resident is required for this intent.
             */
            val isResidentRequired: Boolean,
            /**
             * Indicates if the form should be automatically submitted.
             */
            val isAutoSubmittable: Boolean,
        )
    }

    /**
     * Determines how standalone events are handled.
     */
    @Serializable
    public enum class StandaloneMatchingStrategy {
        /**
         * Constants are serialized by name, so renaming one breaks decoding of data written with
         * the old name.
         */
        STANDALONE,

        SUGGESTION,

        NONE,
    }
}
