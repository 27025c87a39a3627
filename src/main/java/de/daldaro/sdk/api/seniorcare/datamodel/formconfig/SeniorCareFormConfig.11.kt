package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys, so renaming one changes the encoded format.
 */
@Serializable
public class SeniorCareFormConfig(
    public val excretion: Excretion,
) {
    /**
     * No slot has a default, so decoding fails when any is absent.
     */
    @Serializable
    public data class Excretion(
        val incontinenceProduct: DictionarySlotConfig,
        val incontinencePadCondition: DictionarySlotConfig,
        val urinationAmount: NumberSlotConfig,
        val documentedAt: DateTimeSlotConfig,
    )
}
