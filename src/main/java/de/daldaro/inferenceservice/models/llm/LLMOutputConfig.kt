/*
 * Serializable output setting holding one format, made of a type string and a JSON object schema.
 */
package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class LLMOutputConfig(
    val format: Format
) {

  @Serializable
  data class Format(
      val type: String,
      val schema: JsonObject
  )
}
