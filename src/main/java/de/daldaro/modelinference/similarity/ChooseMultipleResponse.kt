/*
 * Pairs a list of selected option strings with optional per-option float scores.
 */
package de.daldaro.modelinference.similarity

data class ChooseMultipleResponse(
    val selectedOptions: List<String>,
    val scores: Map<String, Float>?
)
