/*
 * Serializable cache setting whose type defaults to "ephemeral" and whose ttl stays null unless
 * given.
 */
package de.daldaro.inferenceservice.models.llm

import kotlinx.serialization.Serializable

@Serializable
data class LLMCacheControl(val type: String = "ephemeral", val ttl: String? = null)
