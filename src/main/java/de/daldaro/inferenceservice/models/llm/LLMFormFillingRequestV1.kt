/*
 * Serializable form-filling request: task name, context, form config, optional variables and model
 * override.
 */
package de.daldaro.inferenceservice.models.llm

import de.daldaro.inferenceservice.models.ModelIdentifier
import kotlinx.serialization.Serializable

/**
 * When decoding, missing variables and overrideBackingModel fields become an empty map and null.
 */
@Serializable
data class LLMFormFillingRequestV1(
    val taskName: String,
    val context: String,
    val llmFormConfig: LLMFormConfig,
    val variables: Map<String, String> = emptyMap(),
    val overrideBackingModel: ModelIdentifier? = null
)
