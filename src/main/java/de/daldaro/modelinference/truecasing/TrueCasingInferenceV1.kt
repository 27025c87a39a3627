package de.daldaro.modelinference.truecasing

import de.daldaro.modelinference.util.Cache
import de.daldaro.modelinference.util.WordPieceLabelsToTokenLabelConversionStrategy
import de.daldaro.modelinference.util.flattenWindowedPrediction
import de.daldaro.modelinference.util.wordPieceLabelsToTokenLabels
import de.daldaro.modelinference.windowing.createWindowedWordPieces
import de.daldaro.modelinference.windowing.windowWordpiecesToInput
import de.daldaro.tokenization.WordPieceTokenizer
import java.util.Locale

/**
 * Perform inference for the true-casing task, version 1.
 *
 * @param model The model used for inference.
 * @param tokenizer Specifies how to obtain word pieces from simple strings
 * @param labels The casing labels, indexed by the model's predicted label ids.
 * @param maxLength The maximum length that the model can handle.
 * @param cacheFactory Creates the cache for window predictions from the function that computes them.
 */
public class TrueCasingInferenceV1(
    private val model: TrueCasingModelV1,
    private val tokenizer: WordPieceTokenizer,
    private val labels: List<String>,
    private val maxLength: Int,
    cacheFactory: (suspend (List<List<String>>) -> List<Pair<List<Long>, List<Long>>>) -> Cache<List<String>, Pair<List<Long>, List<Long>>>,
) :
    TrueCasing {

    private val tokenOverlap: Int = 3

    private suspend fun predictWindows(
        windowedWordPieces: List<List<String>>
    ): List<Pair<List<Long>, List<Long>>> {
        val windowedInputs = windowedWordPieces.map { wordPieces ->
            tokenizer.windowWordpiecesToInput(wordPieces)
        }

        return windowedInputs.map { windowInput ->
            model.predictWindow(windowInput)
        }
    }

    /**
     * The cache wraps predictWindows, so a repeated window list skips the model.
     */
    private val cache = cacheFactory(::predictWindows)

    private suspend fun predictWindowsWithCache(windowedWordPieces: List<List<String>>): List<Pair<List<Long>, List<Long>>> {
        return cache.getOrCompute(windowedWordPieces)
    }

    override suspend fun predict(tokens: List<String>): List<String> {
        // lowercase all, as input is casing
        val lowerTokens = tokens.map { it.lowercase(Locale.ROOT) }

        // create the windows and their offsets
        val allWordPieces = tokenizer.tokensToWordPieces(lowerTokens)
        val (windowedWordPieces, windowOffsets) = tokenizer.createWindowedWordPieces(allWordPieces, maxLength, tokenOverlap)

        // calculate predictions for the windows (use cache if possible)
        val windowedPredictions = predictWindowsWithCache(windowedWordPieces)

        // reassemble to get word piece token labels
        val (rawAllInputIds, allPredictedLabels) = windowedPredictions.flattenWindowedPrediction(
            windowOffsets
        )

        // Flattening the overlapping windows must give exactly one input id and one label per word
        // piece, or the token mapping below would misalign.
        check(rawAllInputIds.size == allPredictedLabels.size && allPredictedLabels.size == allWordPieces.size) { "The number of predicted labels, input ids, and raw word pieces should be the same" }

        // get token labels
        val tokenLabels = wordPieceLabelsToTokenLabels(
            allPredictedLabels,
            rawAllInputIds,
            tokenizer,
            WordPieceLabelsToTokenLabelConversionStrategy.FIRST
        )

        // Zipping below would silently drop tokens if the counts differed, so a mismatch fails
        // here instead.
        check(tokenLabels.size == tokens.size) { "The number of input tokens and predicted token labels must be the same"}

        // map to casing
        val result = mutableListOf<String>()
        // Output is built from the lowercased tokens, so the original casing never survives, and
        // any label other than "uppercase" or "allcaps" leaves the token lowercase.
        for ((token, tokenLabel) in lowerTokens.zip(tokenLabels)) {
            val tokenAsString = token
            // Throws IndexOutOfBoundsException if the model predicts an id outside the labels
            // list.
            val label = labels[tokenLabel.toInt()]
            val casedToken = when (label) {
                "uppercase" -> {
                    if (token.isNotEmpty()) {
                        // Only the first character is raised and the rest stays lowercase, e.g.
                        // "berlin" becomes "Berlin". Char.uppercase() returns a String, so a
                        // character like 'ß' can grow to "SS".
                        token[0].uppercase() + token.substring(1)
                    } else {
                        token
                    }
                }
                "allcaps" -> token.uppercase()
                else -> tokenAsString
            }
            result.add(casedToken)
        }
        return result
    }
}
