package de.daldaro.sdk.api.seniorcare.datamodel.measure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable properties have no defaults, so with default Json settings each key must still appear,
 * holding null when empty.
 */
@Serializable
public class DaldaroMeasure(
    public val type: Type,
    public val displayName: DisplayName,
    public val intensity: Intensity,
    public val emotion: Emotion,
    public val value: Value?,
    public val unit: Unit?,
    public val description: String?,
    public val measureLocation: String,
    public val evaluation: Evaluation?,
    public val startDateTime: String?,
    public val addition: Addition?,
) {
    @Serializable
    public sealed class Addition {
        /**
         * Holds no data; the discriminator alone marks it.
         */
        @SerialName("OXYGEN_SATURATION")
        @Serializable
        public object OxygenSaturationAddition : Addition()

        @SerialName("NUTRITION_VARIANT_1")
        @Serializable
        public data class NutritionAdditionVariant1(
            public val nutritionType: String?,
            public val unit: String?,
            public val amount: Double?,
            public val description: String?,
        ) : Addition()

        @SerialName("NUTRITION_VARIANT_2")
        @Serializable
        public data class NutritionAdditionVariant2(
            public val mealType: String?,
            public val offeredEnergyContent: Double?,
        ) : Addition()

        @SerialName("MEDICAMENT")
        @Serializable
        public class MedicamentAddition : Addition() {
            @Serializable
            public class DosagePlan {
                @Serializable
                public enum class VitalType {
                    BLOOD_SUGAR,
                }
            }
        }
    }
}
