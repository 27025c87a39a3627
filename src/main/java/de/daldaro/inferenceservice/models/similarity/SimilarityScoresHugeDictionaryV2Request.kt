/*
 * Carries the text fields of a similarity request; subsets and topK may be null.
 */
package de.daldaro.inferenceservice.models.similarity

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer, and fields without defaults must appear in the
 * input.
 */
@Serializable
data class SimilarityScoresHugeDictionaryV2Request(
    val context: String,
    val formPrompt: String,
    val slotPrompt: String,
    val focusPoint: String,
    val optionsName: String,
    val subsets: Set<String>?,
    val topK: Int?,
)
