/*
 * Serializable task request with a name and context text; the string variables map may be omitted
 * and then defaults to null.
 */
package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.Serializable

@Serializable
data class LLMPromptTaskRequestV1(
    val taskName: String,
    val context: String,
    val variables: Map<String, String>? = null
)
