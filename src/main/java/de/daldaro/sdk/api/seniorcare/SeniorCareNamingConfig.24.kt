package de.daldaro.sdk.api.seniorcare

import kotlinx.serialization.Serializable

/**
 * Neither constructor property has a default, so decoded input must contain "nutrition" and
 * "forms". Being private does not keep them out of the serialized form.
 */
@Serializable
public class SeniorCareNamingConfig(
    private val nutrition: Nutrition,
    private val forms: Forms,
) {
    public companion object {
        // Default German labels used when no custom naming is configured.
        public val default: SeniorCareNamingConfig = SeniorCareNamingConfig(
            nutrition = Nutrition(
                note = "Bemerkung",
                ingestionTime = "Verzehrzeitpunkt",
                time = "Zeitpunkt",
                foodQuantity = Nutrition.FoodQuantity(
                    title = "Verzehr",
                    options = Nutrition.FoodQuantity.Options(
                        full = "vollständig",
                        half = "Hälfte",
                        quarter = "Viertel",
                        reject = "abgelehnt",
                    ),
                ),
            ),
            forms = Forms(
                urination = Forms.Urination(
                    title = "Ausfuhr",
                    amount = "Menge",
                    fluidType = "Typ",
                    comment = "Bemerkung",
                    documentedAt = "Dokumentationszeitpunkt",
                ),
                vomiting = Forms.Vomiting(
                    title = "Erbrechen",
                ),
                washing = Forms.Washing(
                    title = "Waschen",
                ),
            ),
        )
    }

    @Serializable
    public class Forms(
        public val urination: Urination = Urination(),
        public val vomiting: Vomiting = Vomiting(),
        public val washing: Washing = Washing(),
    ) {
        /**
         * This empty companion still gives callers a receiver for companion extension functions.
         */
        public companion object {}

        /**
         * Every label has a default, so a key missing from decoded input falls back to the German
         * text here. These literals repeat those in the companion default, so changing one set
         * alone makes the two differ.
         */
        @Serializable
        public data class Urination(
            public val title: String = "Ausfuhr",
            public val amount: String = "Menge",
            public val fluidType: String = "Typ",
            public val comment: String = "Bemerkung",
            public val documentedAt: String = "Dokumentationszeitpunkt",
        ) {
            public companion object {}
        }

        @Serializable
        public data class Vomiting(
            public val title: String = "Erbrechen",
        ) {
            public companion object {}
        }

        @Serializable
        public data class Washing(
            public val title: String = "Waschen",
        ) {
            public companion object {}
        }
    }
}
