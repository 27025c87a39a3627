package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent sections decode as null.
 */
@Serializable
public data class SeniorCareFormConfig(
    public val note: Note? = null,
    public val nutrition: Nutrition? = null,
) {
    /**
     * isResidentRequired is true when omitted.
     */
    @Serializable
    public data class Note(
        public val isEnabled: Boolean,
        public val isResidentRequired: Boolean = true,
    )

    @Serializable
    public sealed class Nutrition {
        /**
         * Discriminator value for this Nutrition subtype in serialized form; renaming it breaks
         * decoding of existing configs.
         */
        @SerialName("NUTRITION_VARIANT_1")
        @Serializable
        public data class Variant1(
            public val standaloneMatchingStrategy: StandaloneMatchingStrategy,
            public val amount: NumberSlotConfig,
            public val unit: DictionarySlotConfig,
            public val nutritionType: DictionarySlotConfig,
        ) : Nutrition()
    }
}
