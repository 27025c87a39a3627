/*
 * Holds versioned punctuation-model settings read through kotlinx.serialization, supplying
 * PunctuationConfig's maxLength and labels plus normalization settings.
 */
package de.daldaro.modelinference.punctuation

import de.daldaro.textprocessing.normalization.NormalizationConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON uses the snake_case keys max_length and normalization_config.
 */
@Serializable
data class PunctuationConfigV1(
    @SerialName("max_length")
    override val maxLength: Int,
    override val labels: List<String>,
    @SerialName("normalization_config")
    val normalizationConfig: NormalizationConfig,
) : PunctuationConfig()
