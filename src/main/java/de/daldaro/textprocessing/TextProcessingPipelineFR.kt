package de.daldaro.textprocessing

import de.daldaro.modelinference.punctuation.Punctuation
import de.daldaro.modelinference.truecasing.TrueCasing
import de.daldaro.textprocessing.fr.baseWithoutSpokenPunctuationForAmbientModeFR
import de.daldaro.textprocessing.fr.baseWithoutSpokenPunctuationFR
import de.daldaro.textprocessing.fr.basePipelineFR
import de.daldaro.textprocessing.fr.fixUnitCasingFR
import de.daldaro.textprocessing.fr.onlySpokenPunctuationPipelineFR

class TextProcessingPipelineFR(
    trueCasing: TrueCasing,
    punctuation: Punctuation
) : TextProcessingPipeline {
    override val basePipeline = basePipelineFR()

    // Base pipeline without the spoken punctuation step, so that
    // punctuation and truecasing run on text without it.
    val baseWithoutSpokenPunctuation = baseWithoutSpokenPunctuationFR()
    val baseWithoutSpokenPunctuationForAmbientMode =
        baseWithoutSpokenPunctuationForAmbientModeFR()
    // Pipeline which only runs the spoken punctuation step. It is
    // applied at the end of the final result pipelines.
    val onlySpokenPunctuation = onlySpokenPunctuationPipelineFR()

    /**
     * fixUnitCasingFR always follows trueCasing, so truecasing never runs after the unit fix.
     */
    override val partialResultPipeline = basePipeline + listOf(
        trueCasing(trueCasing),
        fixUnitCasingFR
    )
    /**
     * Spoken punctuation is the last step, after the unit casing fix, so the models see text
     * without it.
     */
    override val finalResultPipeline = baseWithoutSpokenPunctuation + listOf(
        punctuation(punctuation),
        trueCasing(trueCasing),
        punctuationBasedTrueCasing(),
        fixUnitCasingFR
    ) + onlySpokenPunctuation
    override val finalResultPipelineForAmbientMode =
        baseWithoutSpokenPunctuationForAmbientMode + listOf(
            punctuation(punctuation),
            trueCasing(trueCasing),
            punctuationBasedTrueCasing(),
            fixUnitCasingFR
        ) + onlySpokenPunctuation

    /**
     * Handsfree uses the full base, which already runs spoken punctuation before the models. FR
     * has no handsfree steps.
     */
    override val finalHandsfreeResultPipeline = basePipeline + listOf(
        punctuation(punctuation),
        trueCasing(trueCasing),
        punctuationBasedTrueCasing(),
        fixUnitCasingFR
    )
    // No specific logic for handsfree mode defined for FR.
    override val onlyHandsfree = emptyList<suspend (String) -> String>()
}
