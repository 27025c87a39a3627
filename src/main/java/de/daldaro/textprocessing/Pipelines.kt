/*
 * Picks a pipeline for a language, built from the given true-casing and punctuation models; DE and
 * DE_AT share the German one.
 */
package de.daldaro.textprocessing

import de.daldaro.modelinference.punctuation.Punctuation
import de.daldaro.modelinference.truecasing.TrueCasing

suspend fun getTextProcessingPipeline(
    trueCasing: TrueCasing,
    punctuation: Punctuation,
    language: Language,
): TextProcessingPipeline {
    // The when covers every Language constant, so a new constant stops compilation until it gets a
    // branch.
    return when (language) {
        Language.DE, Language.DE_AT -> TextProcessingPipelineDE(trueCasing, punctuation)
        Language.EN -> TextProcessingPipelineEN(trueCasing, punctuation)
        Language.FR -> TextProcessingPipelineFR(trueCasing, punctuation)
    }
}
