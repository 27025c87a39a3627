package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

/**
 * Configuration for text labels in senior care forms.
 */
@Serializable
data class SeniorCareNamingConfig(
    private val forms: Forms,
) {
    /**
     * The property is a stored value rather than a getter, so default_ is read only once, when the
     * companion object initializes, and every caller then receives that same value.
     */
    companion object {
        /**
         * Default naming configuration.
         */
        val default = default_

    }

    /**
     * Field labels for different form types.
     */
    @Serializable
    data class Forms(
        private val absence: Absence,
    ) {
        /**
         * Absence form field labels.
         *
         * Every label has a German default and can be customized.
         */
        @Serializable
        data class Absence(
            val title: String = "Abwesenheit",
            val status: String = "Status",
            val startsAt: String = "von",
            val endsAt: String = "bis",
            val location: String = "Aufenhaltsort",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )

    }

}
