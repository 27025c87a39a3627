package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

/**
 * Display names used by the Senior Care forms.
 */
@Serializable
data class SeniorCareNamingConfig(
    val forms: Forms = Forms(),
) {
    @Serializable
    data class Forms(
        val fixation: Fixation = Fixation(),
    ) {
        /**
         * Keys missing from decoded input take these defaults, so a partial config overrides only
         * the labels it names.
         */
        @Serializable
        data class Fixation(
            val title: String = "Freiheitsbeschränkung",
            val fixationType: String = "Beschränkung",
            val actionType: String = "Aktion",
            val actionTypeOptions: ActionTypeOptions = ActionTypeOptions(),
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        ) {
            @Serializable
            data class ActionTypeOptions(
                val start: String = "starten",
                val check: String = "kontrollieren",
                val end: String = "beenden",
            )
        }
    }

    companion object {
        /**
         * Holds every default label; equal by value to any other defaults-only instance.
         */
        val default = SeniorCareNamingConfig()
    }
}
