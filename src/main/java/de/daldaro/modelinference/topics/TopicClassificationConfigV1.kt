package de.daldaro.modelinference.topics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps snake_case keys to these fields; no field has a default, so any missing key
 * fails deserialization.
 */
@Serializable
data class TopicClassificationConfigV1(
    val lowercase: Boolean,
    @SerialName("max_length")
    val maxLength: Int,
    @SerialName("needs_attention_mask")
    val needsAttentionMask: Boolean,
    @SerialName("hidden_size")
    val hiddenSize: Int,
    @SerialName("topics_lowercase")
    val topicsLowercase: Boolean,
    @SerialName("topics_threshold")
    val topicsThreshold: Float,
    @SerialName("topics_type_id")
    val topicsTypeId: Long
)
