/*
 * Models a tool-choice setting as sealed serializable variants; each serial name is the
 * discriminator value that tells a polymorphic decoder which variant to build.
 */
package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface LLMToolChoice {
  @Serializable
  @SerialName("auto")
  data class Auto(@SerialName("disable_parallel_tool_use") val disableParallelToolUse: Boolean? = null) :
      LLMToolChoice

  @Serializable
  @SerialName("any")
  data class Any(@SerialName("disable_parallel_tool_use") val disableParallelToolUse: Boolean? = null) :
      LLMToolChoice

  @Serializable
  @SerialName("none")
  data object None : LLMToolChoice

  /**
   * Only Tool names a specific tool, and None alone lacks the nullable parallel-use flag.
   */
  @Serializable
  @SerialName("tool")
  data class Tool(val name: String, @SerialName("disable_parallel_tool_use") val disableParallelToolUse: Boolean? = null) :
      LLMToolChoice
}
