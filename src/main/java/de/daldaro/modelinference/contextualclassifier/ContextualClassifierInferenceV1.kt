/*
 * Picks several options that fit a context in two stages: the context and each option are encoded
 * and scored by similarity, then the top-ranked options go to a reranker, and options whose
 * reranker scores pass a threshold are returned. chooseMultipleFromOptions runs
 * rankingScoresForOptions, then rerankingScoresForOption, then chooseMultipleFromScores. All
 * ranking encodings go through encodingsCache. At construction the cache factory receives a
 * callback into encode, which tokenizes with the ranker tokenizer and calls the model in batches
 * of at most encodingMaxBatchSize. The default factory wraps that callback in NoopCache.
 */
package de.daldaro.modelinference.contextualclassifier

import de.daldaro.modelinference.util.Cache
import de.daldaro.modelinference.util.NoopCache
import de.daldaro.modelinput.ContextualClassifierInput
import de.daldaro.tokenizers.WordPieceTokenizerWrapper

class ContextualClassifierInferenceV1(
    private val model: ContextualClassifierModelV1,
    private val rankerTokenizer: WordPieceTokenizerWrapper,
    private val rerankerTokenizer: WordPieceTokenizerWrapper,
    private val maxRerankingOptions: Int,
    private val rerankingThreshold: Float,
    private val encodingMaxBatchSize: Int,
    private val optionToken: String,
    encodingCacheFactory: (
        suspend (List<ContextualClassifierInput.RankingInput>) -> List<FloatArray>,
    ) -> Cache<ContextualClassifierInput.RankingInput, FloatArray> = { encoderCallback ->
        NoopCache(encoderCallback) // No caching by default
    },
) {
    // The lambda passed to the factory calls encode, which reads model, rankerTokenizer and
    // encodingMaxBatchSize; these are constructor properties, so they are already set when the
    // cache is built.
    private val encodingsCache: Cache<ContextualClassifierInput.RankingInput, FloatArray> =
        encodingCacheFactory { inputs -> encode(inputs) }

    // Sorting happens before filtering, so the result is ordered best first, and the threshold is
    // inclusive; for example {a=0.9, b=0.2, c=0.6} with threshold 0.5 gives [a, c].
    private fun chooseMultipleFromScores(optionToScore: Map<String, Float>): List<String> {
        return optionToScore
            .entries
            .sortedByDescending { it.value }
            .filter { it.value >= rerankingThreshold }
            .map { it.key }
    }

    private suspend fun encodeWithCache(
        inputs: List<ContextualClassifierInput.RankingInput>,
    ): Map<ContextualClassifierInput.RankingInput, FloatArray> {
        val encodings = encodingsCache.getOrCompute(inputs)
        // The zip pairs each input with the encoding at the same position, so getOrCompute must
        // return one encoding per input in input order; equal inputs collapse into one map key.
        return inputs.zip(encodings).toMap()
    }

    internal suspend fun encode(
        inputs: List<ContextualClassifierInput.RankingInput>,
    ): List<FloatArray> {
        if (inputs.isEmpty()) {
            return emptyList()
        }

        // The per-batch encodings are concatenated in batch order into one flat list.
        return ContextualClassifierInput.constructRankingInput(
            inputs,
            encodingMaxBatchSize,
            rankerTokenizer,
        )
            .map { batch -> model.rankerEncode(batch) }
            .flatten()
    }

    private suspend fun rankingScoresForOptions(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        options: List<String>,
    ): Map<String, Float> {
        val contextInput = ContextualClassifierInput.RankingInput.Context(
            context = context,
            formPrompt = formPrompt,
            slotPrompt = slotPrompt,
        )

        val optionInputs = options.map { option ->
            ContextualClassifierInput.RankingInput.Option(
                optionName = option,
                formPrompt = formPrompt,
                slotPrompt = slotPrompt,
            )
        }

        // The context is appended after the options so one cached encoding call covers both;
        // getValue below throws if any input has no entry.
        val inputs = optionInputs + listOf(contextInput)
        val resultMap = encodeWithCache(inputs)

        val contextEncoding = resultMap.getValue(contextInput)
        val optionEncodings = optionInputs.map { input -> resultMap.getValue(input) }

        // The context encoding is repeated once per option so that similarity compares pairs by
        // position: entry i of A against option i.
        val contextEncodings = List(options.size) { contextEncoding }
        val scores = similarity(
            sequencesA = contextEncodings,
            sequencesB = optionEncodings,
        )
        // Duplicate option names share one map key, and the later score wins.
        return options.zip(scores).toMap()
    }

    private suspend fun rerankingScoresForOption(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        optionScores: Map<String, Float>,
    ): Map<String, Float> {
        // Only the maxRerankingOptions options with the highest ranking scores are reranked; for
        // example, with 5 options and a limit of 3, the lowest two get no reranking score and can
        // never be chosen.
        val options = optionScores.entries
            .sortedByDescending { it.value }
            .take(maxRerankingOptions)
            .map { option -> option.key }

        val rerankingInput = ContextualClassifierInput.RerankingInput(
            context = context,
            formPrompt = formPrompt,
            slotPrompt = slotPrompt,
            options = options,
        )

        val encodings = ContextualClassifierInput.constructRerankingInput(
            rerankingInputs = listOf(rerankingInput),
            maxBatchSize = 1,
            tokenizer = rerankerTokenizer,
            optionToken = optionToken,
        )

        // We only create one batch. So use the first.
        val rerankerEncodingInput = encodings.single()
        // Each value in optionIndices selects one entry of the reranker's single prediction row,
        // and that entry becomes the score for the option at the same position.
        val optionEncodings = model.rerankerPredict(rerankerEncodingInput.encoding).single()
        val filteredEncodings = rerankerEncodingInput.optionIndices.single().map { encodingIndex ->
            optionEncodings[encodingIndex.toInt()].toFloat()
        }

        // The scores are matched to options by position, so there must be one option index per
        // option, in the same order as options.
        return filteredEncodings.mapIndexed { index, score -> options[index] to score }.toMap()
    }

    private suspend fun similarity(
        sequencesA: List<FloatArray>,
        sequencesB: List<FloatArray>,
    ): List<Float> {
        // An empty input returns early, before the size check, so one empty list paired with a
        // non-empty list gives no scores rather than an error.
        if (sequencesA.isEmpty() || sequencesB.isEmpty()) {
            return emptyList()
        }
        require(sequencesA.size == sequencesB.size) {
            "Can only compare sequence batches of same size, " +
                "got A ${sequencesA.size} and B ${sequencesB.size}"
        }
        return model.rankerSimilarity(sequencesA, sequencesB)
    }

    suspend fun chooseMultipleFromOptions(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        options: List<String>,
    ): ChooseMultipleRerankingResponse {
        // With no options, an empty response is returned without calling the model.
        if (options.isEmpty()) {
            return ChooseMultipleRerankingResponse(
                emptyList(),
                optionScores = emptyMap(),
                rerankingScores = emptyMap(),
            )
        }

        val rankingScores = rankingScoresForOptions(
            context = context,
            formPrompt = formPrompt,
            slotPrompt = slotPrompt,
            options = options,
        )

        val pOption = rerankingScoresForOption(
            context = context,
            formPrompt = formPrompt,
            slotPrompt = slotPrompt,
            optionScores = rankingScores,
        )

        val bestOptions = chooseMultipleFromScores(
            optionToScore = pOption,
        )

        return ChooseMultipleRerankingResponse(
            bestOptions,
            optionScores = pOption,
            rerankingScores = rankingScores,
        )
    }
}
