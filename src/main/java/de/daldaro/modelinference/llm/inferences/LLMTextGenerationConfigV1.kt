/*
 * Holds the tokenizer strings sep, bos and eos plus string-keyed task entries, each with a prompt
 * prefix; the outer and both nested classes are kotlinx.serialization-serializable.
 */
package de.daldaro.modelinference.llm.inferences

import kotlinx.serialization.Serializable

@Serializable
internal data class LLMTextGenerationConfigV1(
    val tokenizer: LLMTokenizerConfig,
    val tasks: Map<String, LLMTaskConfig>,
) {
    @Serializable
    data class LLMTokenizerConfig(
        val sep: String,
        val bos: String,
        val eos: String,
    )

    @Serializable
    data class LLMTaskConfig(
        val promptPrefix: String,
    )
}
