/*
 * Serializable prompt that bundles messages with an id; if the params field is missing from the
 * input, decoding uses a default LLMParamsV1().
 */
package de.daldaro.inferenceservice.models.agent

import kotlinx.serialization.Serializable

@Serializable
data class PromptV1(val messages: List<MessageV1>, val id: String, val params: LLMParamsV1 = LLMParamsV1())
