package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
public data class SeniorCareFormConfig(
    val note: Note,
) {
    @Serializable
    public data class MedifoxDanExcretion(
        val incontinenceProduct: DictionarySlotConfig.Single,
        val incontinencePadCondition: DictionarySlotConfig.Single,
        val urinationAmount: NumberSlotConfig,
        val documentedAt: DateTimeSlotConfig,
        val fillingStrategy: FillingStrategy,
    ) {
        /**
         * Constants are encoded by name, so renaming one breaks decoding of existing configs.
         */
        @Serializable
        public enum class FillingStrategy {
            NONE,
            HOSTED,
            ON_DEVICE,
        }
    }

    @Serializable
    public data class Note(
        val isEnabled: Boolean,
        val isResidentRequired: Boolean,
        val isPublicNotesEnabled: Boolean,
    )

    /**
     * Has no properties, so it encodes as an empty object.
     */
    @Serializable
    public class Nutrition
}
