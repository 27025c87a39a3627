/*
 * Holds the same three fields as TrueCasingTransformerConfigV1 plus a NormalizationConfig, as a
 * serializable TrueCasingTransformerConfig subtype.
 */
package de.daldaro.modelinference.truecasing

import de.daldaro.textprocessing.normalization.NormalizationConfig
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The snake-case keys max_length and normalization_config map onto the camel-case properties when
 * serializing.
 */
@Serializable
internal data class TrueCasingTransformerConfigV2(
    override val lowercase: Boolean,
    @SerialName("max_length") override val maxLength: Int,
    override val labels: List<String>,
    @SerialName("normalization_config") val normalizationConfig: NormalizationConfig,
) : TrueCasingTransformerConfig()
