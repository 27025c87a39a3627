/*
 * Restores letter case to a list of tokens by running a wordpiece classifier over overlapping
 * windows. predict lowercases and optionally normalizes each token, splits the tokens into
 * wordpieces with per-piece offsets, and windows them. It then fetches per-window predictions
 * through the cache, which computes any it lacks with predictWindows. The window predictions are
 * flattened back into one sequence using the overlap, checked for matching lengths, and the label
 * indices are applied to the lowercased tokens by offset.
 */
package de.daldaro.modelinference.truecasing

import de.daldaro.modelinference.util.Cache
import de.daldaro.modelinference.util.flattenWindowedPrediction
import de.daldaro.modelinference.windowing.createWindowedWordPieces
import de.daldaro.modelinference.windowing.windowWordpiecesToInput
import de.daldaro.textprocessing.normalization.NormalizationConfig
import de.daldaro.textprocessing.normalization.getNormalizer
import de.daldaro.tokenization.WordPieceTokenizer

/**
 * v2 truecaser, which only changes the case of tokens.
 */
class TrueCasingInferenceV2(
    private val model: TrueCasingModelV1,
    private val tokenizer: WordPieceTokenizer,
    private val labels: List<String>,
    private val maxLength: Int,
    cacheFactory: (suspend (List<List<String>>) -> List<Pair<List<Long>, List<Long>>>) -> Cache<List<String>, Pair<List<Long>, List<Long>>>,
    private val normalizationConfig: NormalizationConfig? = null,
) : TrueCasing {

    private val tokenOverlap: Int = 3
    /**
     * The cache is built from predictWindows, so any window list it has not stored is run through
     * the tokenizer and the model.
     */
    private val cache: Cache<List<String>, Pair<List<Long>, List<Long>>> = cacheFactory(::predictWindows)

    private val normalizeFunction: suspend (String) -> String =
        if (normalizationConfig != null) getNormalizer(normalizationConfig)::normalizeText else { it -> it }

    internal suspend fun predictWindows(
        batch: List<List<String>>,
    ): List<Pair<List<Long>, List<Long>>> =
        batch.map { tokenizer.windowWordpiecesToInput(it) }.map { model.predictWindow(it) }

    private suspend fun predictWindowsWithCache(
        windowedWordPieces: List<List<String>>,
    ): List<Pair<List<Long>, List<Long>>> = cache.getOrCompute(windowedWordPieces)

    override suspend fun predict(tokens: List<String>): List<String> {
        // Casing is applied to these lowercased tokens, because
        // applyWordpieceLabelPredictionToPretoken rejects any token that is not already lowercase.
        val lowercaseTokenized = tokens.map { it.lowercase() }
        val normalizedTokens = lowercaseTokenized.map { normalizeFunction(it) }
        val (wordPieces, offsets) = tokenizer.tokensToWordPiecesWithOffsets(normalizedTokens)
        val (inputWindows, overlap) = tokenizer.createWindowedWordPieces(
            wordPieces,
            maxLength,
            tokenOverlap
        )

        val predictions = predictWindowsWithCache(inputWindows)

        val (predictedLabels, inputIds) = predictions.flattenWindowedPrediction(overlap)

        // Throws IllegalStateException unless, after flattening, every wordpiece has exactly one
        // label, one input id and one offset.
        check(predictedLabels.size == inputIds.size && inputIds.size == offsets.size && inputIds.size == wordPieces.size) {
            "The number of predicted labels, input ids, offsets and raw word pieces should be the same"
        }

        return applyWordpieceLabelPredictionWithOffsets(lowercaseTokenized, predictedLabels, offsets, labels)
    }
}
