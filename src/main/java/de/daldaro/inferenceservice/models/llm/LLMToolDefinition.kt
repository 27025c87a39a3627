/*
 * Describes one tool offered to a language model as a serializable record; the schema and examples
 * are raw JSON objects, and two properties map to snake_case keys.
 */
package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The type property defaults to "custom", and strict and inputExamples may be left null.
 */
@Serializable
data class LLMToolDefinition(
    val type: String = "custom",
    val name: String,
    val description: String,
    @SerialName("input_schema")
    val inputSchema: JsonObject,
    val strict: Boolean? = null,
    @SerialName("input_examples")
    val inputExamples: List<JsonObject>? = null
)
