/*
 * Holds one prompt task's context and variables. Equality over both makes it a cache key.
 */
package de.daldaro.core.shared.nlp.llm.remote

data class PromptTaskInput(val context: String, val variables: Map<String, String>)
