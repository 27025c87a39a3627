/*
 * Chosen options plus two float score maps keyed by option string.
 */
package de.daldaro.modelinference.contextualclassifier

data class ChooseMultipleRerankingResponse(
  val selectedOptions: List<String>,
  val rerankingScores: Map<String, Float>,
  val optionScores: Map<String, Float>
)
