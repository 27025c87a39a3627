/*
 * Serializable pair of a prompt text and an identifier for that prompt.
 */
package de.daldaro.modelinference.llm.forms

import kotlinx.serialization.Serializable

@Serializable
public data class PromptInfo(val prompt: String, val promptIdentifier: String)
