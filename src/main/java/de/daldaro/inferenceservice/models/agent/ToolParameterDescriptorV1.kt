/*
 * Serializable description of one tool parameter: its name, its meaning and its value type.
 */
package de.daldaro.inferenceservice.models.agent

import kotlinx.serialization.Serializable

@Serializable
data class ToolParameterDescriptorV1(
    val name: String,
    val description: String,
    val type: ToolParameterTypeV1,
)
