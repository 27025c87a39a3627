/*
 * Restores punctuation to a list of tokens. Existing punctuation tokens are dropped, and the
 * remaining words are optionally normalized, split into word pieces and cut into overlapping
 * windows of at most maxLength pieces. The windows go through a cache that init builds once around
 * predictWindows, which turns each window into model input and runs the model on each window in
 * turn. The per-window results are merged into one output-id sequence and one input-id sequence.
 * These are checked against the word-piece count and passed to modelOutputToPredictionResult,
 * which places the labels between the cleaned tokens.
 */
package de.daldaro.modelinference.punctuation

import de.daldaro.modelinference.util.Cache
import de.daldaro.modelinference.util.NoopCache
import de.daldaro.modelinference.util.flattenWindowedPrediction
import de.daldaro.modelinference.windowing.createWindowedWordPieces
import de.daldaro.modelinference.windowing.windowWordpiecesToInput
import de.daldaro.textprocessing.normalization.NormalizationConfig
import de.daldaro.textprocessing.normalization.getNormalizer
import de.daldaro.tokenization.WordPieceTokenizer

/**
 * The tokens are split into overlapping windows by the [createWindowedWordPieces] method.
 * Each of these windows is then predicted by the model.
 * The predictions are then reassembled by the [flattenWindowedPrediction] method.
 */
class PunctuationInferenceV0(
    private val model: PunctuationInferenceModelV0,
    private val tokenizer: WordPieceTokenizer,
    private val maxLength: Int,
    private val labels: List<String>,
    // Receives the uncached window prediction function and builds the cache around it.
    cacheFactory: ((suspend (List<List<String>>) -> List<Pair<List<Long>, List<Long>>>) -> Cache<List<String>, Pair<List<Long>, List<Long>>>) = { noopFn ->
        NoopCache(noopFn)
    },
    normalizationConfig: NormalizationConfig? = null,
) : Punctuation {

    // Tokens equal to any of these single characters are removed before prediction, so punctuation
    // already in the input is not kept and is predicted again from the words alone.
    private val punctuationsToClean = ",.:?;".map { it.toString() }

    private val tokenOverlap = 5

    private val cache: Cache<List<String>, Pair<List<Long>, List<Long>>>

    init {
        // The cache factory receives predictWindows as its compute function, so every model call
        // made by predict goes through whatever wrapper that factory builds.
        cache = cacheFactory(::predictWindows)
    }

    private val normalizeFunction: suspend (String) -> String = if (normalizationConfig != null) {
        getNormalizer(normalizationConfig)::normalizeText
    } else {
        { it }
    }

    private suspend fun predictWindows(batch: List<List<String>>): List<Pair<List<Long>, List<Long>>> {
        val modelInputsForWindows = batch.map {
            tokenizer.windowWordpiecesToInput(it)
        }

        return modelInputsForWindows.map {
            model.predictWindow(it)
        }
    }

    private suspend fun predictWindowsWithCache(windowedWordPieces: List<List<String>>): List<Pair<List<Long>, List<Long>>> {
        return cache.getOrCompute(windowedWordPieces)
    }

    override suspend fun predict(tokens: List<String>): List<String> {
        val tokensToClean = tokens.filter { it !in punctuationsToClean }
        // If every token was punctuation, or the input was empty, an empty list is returned
        // without calling the tokenizer or the model.
        if (tokensToClean.isEmpty()) {
            return listOf()
        }
        val normalizedTokens = tokensToClean.map { normalizeFunction(it) }
        val wordPieces = tokenizer.tokensToWordPieces(normalizedTokens)
        val windowedWordPieces =
            tokenizer.createWindowedWordPieces(wordPieces, maxLength, tokenOverlap)
        val (windowedWordPiecesData, windowedWordStarts) = windowedWordPieces
        val predictions = predictWindowsWithCache(windowedWordPiecesData)
        val (outputIds, inputIds) = predictions.flattenWindowedPrediction(windowedWordStarts)

        // Once the overlapping windows are merged, each word piece must have exactly one input id
        // and one output id; any mismatch aborts the call.
        if (inputIds.size != outputIds.size || inputIds.size != wordPieces.size) {
            throw IllegalStateException(
                "The number of predicted labels, " +
                        "input ids, and raw word pieces should be the same"
            )
        }

        return modelOutputToPredictionResult(
            inputIds = inputIds,
            outputIds = outputIds,
            originalTokens = tokensToClean,
            punctuationLabels = labels,
            tokenizer = tokenizer
        )
    }
}
