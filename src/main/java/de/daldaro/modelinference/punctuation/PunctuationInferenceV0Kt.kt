/*
 * Turns per-word-piece model output into punctuated tokens. The word-piece labels are collapsed to
 * one label per word, and each label id indexes punctuationLabels. Any label other than PAD or
 * NONE is then inserted as its own token after its word.
 */
package de.daldaro.modelinference.punctuation

import de.daldaro.modelinference.util.WordPieceLabelsToTokenLabelConversionStrategy
import de.daldaro.modelinference.util.wordPieceLabelsToTokenLabels
import de.daldaro.tokenization.WordPieceTokenizer

/**
 * Converts the model output to a prediction result.
 * The list of tokens will be expanded with the predicted punctuation symbols inserted
 * after each word.
 */
fun modelOutputToPredictionResult(
    inputIds: List<Long>,
    outputIds: List<Long>,
    originalTokens: List<String>,
    punctuationLabels: List<String>,
    tokenizer: WordPieceTokenizer
): List<String> {
    if (inputIds.size != outputIds.size) {
        throw IllegalArgumentException("Shape of inputIds and outputIds must be equal but were ${inputIds.size} and ${outputIds.size}.")
    }

    val tokenIdsAndLabels = wordPieceLabelsToTokenLabels(
        inputIds = inputIds,
        wordPieceLabels = outputIds,
        tokenizer = tokenizer,
        strategy = WordPieceLabelsToTokenLabelConversionStrategy.LAST,
    )

    // Each original token needs exactly one collapsed label, because the zip below would otherwise
    // drop the unmatched tokens or labels without any error.
    if (tokenIdsAndLabels.size != originalTokens.size) {
        throw IllegalArgumentException("Number of original tokens and non-dangling punctuations must be equal but was ${originalTokens.size} and ${tokenIdsAndLabels.size}.")
    }

    return originalTokens.zip(tokenIdsAndLabels.map { labelId ->
        punctuationLabels[labelId.toInt()]
    }).flatMap { (token, label) ->
        label.takeUnless { it == PADDING_LABEL || it == NONE_LABEL }?.let {
            // For example, tokens a and b with labels NONE and some punctuation label p give the
            // result a, b, p.
            listOf(token, it)
        } ?: listOf(token)
    }
}

private const val PADDING_LABEL = "PAD"
private const val NONE_LABEL = "NONE"
