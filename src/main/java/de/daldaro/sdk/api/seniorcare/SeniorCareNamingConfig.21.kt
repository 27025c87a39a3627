package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

@Serializable
class SeniorCareNamingConfig {

    @Serializable
    class Forms(
        private val positioning: Positioning,
        private val fingerTest: FingerTest,
    ) {

        /**
         * Every label has a default, so decoded input may leave out any of these keys.
         */
        @Serializable
        data class Positioning(
            val title: String = "Bewegung",
            val positioning: String = "Bewegung",
            val tool: String = "Hilfsmittel",
            val tools: String = "Hilfsmittel",
            val fingerTest: String = "Fingertest",
            val bodyRegions: String = "Körperregion",
            val comment: String = "Bemerkung",
            val documentedAt: String = "Dokumentationszeitpunkt",
        )

    }

    companion object {

        /**
         * A getter, so each read returns default_ as it is at that moment.
         */
        val default get() = default_

    }

}
