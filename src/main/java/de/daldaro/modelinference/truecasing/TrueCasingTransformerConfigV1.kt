/*
 * Carries the lowercase flag, maximum length and label names for a true-casing transformer as a
 * serializable TrueCasingTransformerConfig subtype.
 */
package de.daldaro.modelinference.truecasing

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
internal data class TrueCasingTransformerConfigV1(
    override val lowercase: Boolean,
    @SerialName("max_length") override val maxLength: Int,
    override val labels: List<String>,
) : TrueCasingTransformerConfig()
