/*
 * Similarity model settings: encoding limits, encoder type, a global threshold, and thresholds
 * keyed by form prompt then slot prompt.
 */
package de.daldaro.modelinference.similarity

import de.daldaro.util.FormPrompt
import de.daldaro.util.SlotPrompt
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input may omit task_specific_thresholds, since it has a default, and it then decodes to an empty
 * map.
 */
@Serializable
data class SimilarityConfig(
    @SerialName("max_length")
    val maxLength: Int,
    val lowercase: Boolean,
    @SerialName("embedding_size")
    val embeddingSize: Int,
    @SerialName("encoder_type")
    val encoderType: String,
    val threshold: Float,
    @SerialName("task_specific_thresholds")
    val taskSpecificThresholds: Map<FormPrompt, Map<SlotPrompt, Float>> = mapOf()
)
