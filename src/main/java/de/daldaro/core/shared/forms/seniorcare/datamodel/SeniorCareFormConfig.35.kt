package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.textprocessing.MeasurementUnit
import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys, so renaming one breaks reading existing configs.
 */
@Serializable
public data class SeniorCareFormConfig(
    val pulse: Pulse,
) {
    @Serializable
    public data class Pulse(
        val pulse: NumberSlotConfig,
        val pulseUnit: MeasurementUnit,
        val quality: DictionarySlotConfig.Single?,
        val rhythm: DictionarySlotConfig.Single?,
        val measurementType: DictionarySlotConfig.Single?,
        val isCommentEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig?,
        val isImportantForShiftTransitionEnabled: Boolean,
    )

    /**
     * Constant names are serialized as-is; renaming one breaks decoding old values.
     */
    @Serializable
    public enum class StandaloneMatchingStrategy {
        STANDALONE,
        SUGGESTION,
        NONE,
    }
}
