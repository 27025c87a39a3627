/*
 * Serializable tool description whose parameters are split into required and optional lists, both
 * empty when omitted.
 */
package de.daldaro.inferenceservice.models.agent

import kotlinx.serialization.Serializable

@Serializable
data class ToolDescriptorV1(
    val name: String,
    val description: String,
    val requiredParameters: List<ToolParameterDescriptorV1> = emptyList(),
    val optionalParameters: List<ToolParameterDescriptorV1> = emptyList(),
)
