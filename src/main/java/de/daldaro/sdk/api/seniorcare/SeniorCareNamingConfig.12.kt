package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

@Serializable
data class SeniorCareNamingConfig(
    /**
     * Customization of form labels.
     */
    val forms: Forms,
) {

    @Serializable
    data class Forms(
        val defecation: Defecation,
        val fingerTest: FingerTest,
    ) {

        /**
         * When decoding, missing keys fall back to these German default labels, but Forms must
         * always include both nested objects.
         */
        @Serializable
        data class Defecation(
            val title: String = "Stuhlgang",
        )

        @Serializable
        data class FingerTest(
            val title: String = "Fingertest",
            val result: String = "Ergebnis",
            val bodyRegions: String = "Körperregionen",
            val comment: String = "Bemerkung",
        )
    }


    companion object {
        /**
         * Has no backing field, so every access reads default_ again.
         */
        val default: SeniorCareNamingConfig
            get() = default_
    }
}
