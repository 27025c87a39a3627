package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx decoding throws if any of these sixteen fields is missing
 * from the input.
 */
@Serializable
data class SeniorCareFormConfig(
    val mobilityAids: MobilityAids,
    val priorities: Priorities,
    val paraphasia: Paraphasia,
    val wound: Wound,
    val antibiotics: Antibiotics,
    val allergies: Allergies,
    val substantialChanges: SubstantialChanges,
    val vitalParameters: VitalParameters,
    val skinAnatomy: SkinAnatomy,
    val wounds: Wounds,
    val sleep: Sleep,
    val fluidIntake: FluidIntake,
    val orthostaticHypotension: OrthostaticHypotension,
    val waterLoss: WaterLoss,
    val fluidIntakeBeveragesAndDrinkingUtensils: FluidIntakeBeveragesAndDrinkingUtensils,
    val pain: Pain
) {
    @Serializable
    data class Pain(
        val standaloneMatchingStrategy: StandaloneMatchingStrategy,
        val bodyRegions: MultiDictionarySlotConfig,
        val bodyLocations: MultiDictionarySlotConfig,
        val extraProperties: List<ExtraProperty>
    ) {
        /**
         * Every field is required when decoding, and options must be an object whose keys and
         * values are all strings.
         */
        @Serializable
        data class ExtraProperty(
            val id: String,
            val name: String,
            val options: Map<String, String>,
            val isRequired: Boolean,
            val isMultiSelect: Boolean
        )
    }
}
