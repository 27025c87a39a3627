package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class SeniorCareFormConfig {
    /**
     * Subclasses serialize polymorphically, tagged by their SerialName value rather than the class
     * name, so renaming a variant class keeps existing data readable.
     */
    @Serializable
    public sealed class Nutrition {
        // Nutrition variant with offered and consumed energy fields and their unit.
        @Serializable
        @SerialName("NUTRITION_VARIANT_2")
        public data class Variant2(
            val standaloneMatchingStrategy: StandaloneMatchingStrategy,
            val mealType: DictionarySlotConfig,
            val offeredEnergyContent: NumberSlotConfig,
            val consumedEnergyContent: NumberSlotConfig,
            val energyUnit: EnergyUnit,
            val documentedAt: DateTimeSlotConfig,
        ) : Nutrition() {
            /**
             * Constants are encoded by their names, so renaming KCAL or KJ breaks decoding of
             * existing data.
             */
            @Serializable
            public enum class EnergyUnit {
                KCAL,
                KJ,
            }
        }
    }
}
