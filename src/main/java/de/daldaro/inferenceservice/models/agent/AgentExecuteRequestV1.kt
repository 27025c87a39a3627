package de.daldaro.inferenceservice.models.agent

import kotlinx.serialization.Serializable

/**
 * Request for a tool calling agent to execute a prompt
 */
@Serializable
data class AgentExecuteRequestV1(
    val prompt: PromptV1,
    val tools: List<ToolDescriptorV1>,
)
