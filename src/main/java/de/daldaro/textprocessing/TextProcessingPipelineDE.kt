/*
 * Assembles the German pipelines by joining step lists with +. Final results drop spoken
 * punctuation, run handsfree steps without stopword removal and then the punctuation and
 * truecasing models, then restore spoken punctuation and fix proper noun casing.
 */
package de.daldaro.textprocessing

import de.daldaro.modelinference.punctuation.Punctuation
import de.daldaro.modelinference.truecasing.TrueCasing
import de.daldaro.textprocessing.de.baseSpoken2WrittenPipeline
import de.daldaro.textprocessing.de.basePipeline
import de.daldaro.textprocessing.de.baseWithoutSpokenPunctuation
import de.daldaro.textprocessing.de.baseWithoutSpokenPunctuationForAmbientMode
import de.daldaro.textprocessing.de.fixProperNounCasingPipeline
import de.daldaro.textprocessing.de.handsfreePipeline
import de.daldaro.textprocessing.de.onlySpokenPunctuationPipeline

/**
 * The two models are only constructor parameters, used inside the step lists below and not stored.
 */
class TextProcessingPipelineDE(
    trueCasing: TrueCasing,
    punctuation: Punctuation
) : TextProcessingPipeline {
    override val basePipeline = basePipeline()
    val baseWithoutSpoken2WrittenPipeline =
        baseSpoken2WrittenPipeline()
    // Base pipeline without the spoken punctuation step, so that
    // punctuation and truecasing run on text without it.
    val baseWithoutSpokenPunctuation = baseWithoutSpokenPunctuation()
    val baseWithoutSpokenPunctuationForAmbientMode =
        baseWithoutSpokenPunctuationForAmbientMode()
    // Pipeline which only runs the spoken punctuation step. It is
    // applied near the end of the final result pipelines.
    val onlySpokenPunctuation = onlySpokenPunctuationPipeline()
    val fixProperNounCasing = fixProperNounCasingPipeline()

    /**
     * Partial results keep the full base steps and add truecasing only, with no punctuation model.
     */
    override val partialResultPipeline = basePipeline + listOf(
        trueCasing(trueCasing)
    )
    /**
     * punctuationBasedTrueCasing comes after both model steps, and the spoken punctuation pipeline
     * is appended after it, so the models work on text without spoken punctuation.
     */
    override val finalResultPipeline = baseWithoutSpokenPunctuation + handsfreePipeline(
        useRemoveStopword = false
    ) + listOf(
        punctuation(punctuation),
        trueCasing(trueCasing),
        punctuationBasedTrueCasing(),
    ) + onlySpokenPunctuation + fixProperNounCasing
    override val finalResultPipelineForAmbientMode =
        baseWithoutSpokenPunctuationForAmbientMode + handsfreePipeline(
            useRemoveStopword = false
        ) + listOf(
            punctuation(punctuation),
            trueCasing(trueCasing),
            punctuationBasedTrueCasing(),
        ) + onlySpokenPunctuation + fixProperNounCasing
    override val onlyHandsfree = handsfreePipeline()
    val partialHandsfreeResultPipeline = basePipeline + handsfreePipeline() + listOf(
        trueCasing(trueCasing)
    )
    /**
     * Unlike the final results, this uses the full base pipeline and the default handsfree
     * settings, and appends neither the spoken punctuation nor the proper noun casing step.
     */
    override val finalHandsfreeResultPipeline = basePipeline + handsfreePipeline() + listOf(
        punctuation(punctuation),
        trueCasing(trueCasing),
        punctuationBasedTrueCasing(),
    )
}
