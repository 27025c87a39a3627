/*
 * Bundles four inference clients, and any of them may be null.
 */
package de.daldaro.modelinference.llm.inferences

data class LLMInferences(
    val qaInference: LlmQAInferenceV1?,
    val llmTaskInference: LlmTaskInferenceV1?,
    val llmGrammarCorrectionInference: LlmGrammarCorrectionInferenceV1?,
    val nliInference: LlmNliInferenceV1?,
)
