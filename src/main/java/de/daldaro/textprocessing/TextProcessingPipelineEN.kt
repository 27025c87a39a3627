/*
 * Builds the English pipelines from rule steps of the en package only; no list here contains a
 * punctuation or truecasing step.
 */
package de.daldaro.textprocessing

import de.daldaro.modelinference.punctuation.Punctuation
import de.daldaro.modelinference.truecasing.TrueCasing
import de.daldaro.textprocessing.en.baseWithoutSpokenPunctuationEN
import de.daldaro.textprocessing.en.baseWithoutSpokenPunctuationForAmbientModeEN
import de.daldaro.textprocessing.en.basePipelineEN
import de.daldaro.textprocessing.en.handsfreePipelineEN

class TextProcessingPipelineEN(
    trueCasing: TrueCasing,
    punctuation: Punctuation,
) : TextProcessingPipeline {
    override val basePipeline = basePipelineEN()
    /**
     * Partial results are the base pipeline itself, with nothing added.
     */
    override val partialResultPipeline = basePipeline
    /**
     * Like the other languages, final results call the handsfree steps without stopword
     * removal.
     */
    override val finalResultPipeline = baseWithoutSpokenPunctuationEN() + handsfreePipelineEN(
        useRemoveStopword = false
    )
    /**
     * Handsfree final results keep spoken punctuation in the base steps and use the default
     * stopword setting.
     */
    override val finalHandsfreeResultPipeline = basePipeline + handsfreePipelineEN()
    override val finalResultPipelineForAmbientMode =
        baseWithoutSpokenPunctuationForAmbientModeEN() + handsfreePipelineEN(
            useRemoveStopword = false
        )
    override val onlyHandsfree = handsfreePipelineEN()
}
