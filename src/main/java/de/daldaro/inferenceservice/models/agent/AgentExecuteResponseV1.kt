package de.daldaro.inferenceservice.models.agent

import kotlinx.serialization.Serializable

/**
 * Result after the agent executed the prompt.
 *
 * This will always be a list of messages.
 */
@Serializable
data class AgentExecuteResponseV1(
    val result: List<MessageV1.Response>,
)
