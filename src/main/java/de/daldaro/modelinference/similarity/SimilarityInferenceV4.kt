/*
 * Scores text options against a prompt context by encoding both with the model and comparing the
 * encodings, then turns the scores into a yes/no answer, one pick or several picks using per-form
 * and per-slot thresholds. The public methods build Context and Option inputs and send them
 * through encodeWithCache. The cache calls encode on what it must compute, and encode batches the
 * inputs through SimilarityInput.constructInput and model.encode. similarity then pairs every
 * option encoding with the same context encoding. For named huge dictionaries the option encodings
 * come precomputed from getHugeDictionaryOptions, so only the context is encoded, and one cache
 * instance serves every call.
 */
package de.daldaro.modelinference.similarity

import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.modelinference.util.Cache
import de.daldaro.modelinference.util.EncodingsUtil
import de.daldaro.modelinference.util.NoopCache
import de.daldaro.modelinput.SimilarityInput
import de.daldaro.tokenization.WordPieceTokenizer
import de.daldaro.util.FormPrompt
import de.daldaro.util.SlotPrompt

/** Inference service for [SimilarityModelV4]. Selects or scores options by the similarity between the encoded prompt context and each option. */
class SimilarityInferenceV4(
    internal val model: SimilarityModelV4,
    internal val tokenizer: WordPieceTokenizer,
    internal val tracer: Tracer,
    internal val getHugeDictionaryOptions: (optionsName: String) -> EncodingsUtil.HugeDictionaryOptionsAndEncodings,
    private val defaultThreshold: Float,
    private val taskSpecificThresholds: Map<FormPrompt, Map<SlotPrompt, Float>>,
    internal val encodingMaxBatchSize: Int,
    encodingCacheFactory: ((suspend (List<SimilarityInput.Input>) -> List<FloatArray>) -> Cache<SimilarityInput.Input, FloatArray>) =
        { function -> NoopCache(function) },
) {
    private val encodingsCache: Cache<SimilarityInput.Input, FloatArray>

    init {
        // The factory gets encode as its compute function, so the cache calls encode for any
        // inputs it has to work out itself.
        encodingsCache = encodingCacheFactory(::encode)
    }

    internal fun chooseMultipleFromScores(
        optionToSimilarity: Map<String, Float>,
        threshold: Float,
        minSelect: Int,
        maxSelect: Int?,
    ): List<String> {
        val maxSelectValue = maxSelect ?: optionToSimilarity.size
        // This clamps the minimum to the option count and to the maximum, so the subList below
        // stays in range; for example minSelect 5, three options and maxSelect 2 give 2.
        val minSelectConstrained = minSelect.coerceAtMost(optionToSimilarity.size).coerceAtMost(maxSelectValue)

        // With no minimum, only options at or above the threshold are kept, best first, capped at
        // the maximum; scores {a=0.9, b=0.6, c=0.3} with threshold 0.5 give [a, b].
        if (minSelect <= 0) {
            val filtered = optionToSimilarity.filter { it.value >= threshold }
            return filtered.entries
                .sortedByDescending { it.value }
                .map { it.key }
                .take(maxSelectValue)
        }

        val similarityScores = optionToSimilarity.entries.sortedByDescending { it.value }
        // Because the list is sorted descending, takeWhile yields the same entries as filtering by
        // the threshold.
        val aboveThreshold = similarityScores.takeWhile { it.value >= threshold }
        // If enough options pass the threshold, all passing ones are returned up to the maximum;
        // the same scores with minSelect 1 still give [a, b].
        if (minSelectConstrained <= aboveThreshold.size) {
            return aboveThreshold.map { it.key }.take(maxSelectValue)
        }

        // Otherwise the best minSelectConstrained options are returned even below the threshold;
        // minSelect 3 gives [a, b, c].
        return similarityScores.subList(0, minSelectConstrained).map { it.key }
    }

    internal fun getThreshold(
        formPrompt: String,
        slotPrompt: String,
    ): Float {
        // The default applies when either the form or the slot has no entry.
        return taskSpecificThresholds[FormPrompt(formPrompt)]?.get(SlotPrompt(slotPrompt)) ?: defaultThreshold
    }

    internal suspend fun encode(inputs: List<SimilarityInput.Input>): List<FloatArray> =
        tracer.withSpan(
            "encode",
            configureSpan = {
                setAttribute("inputs.size", inputs.size.toLong())
            },
        ) {
            // An empty request returns before any batching or model call.
            if (inputs.isEmpty()) return@withSpan emptyList()

            val inputBatches = SimilarityInput.constructInput(inputs, encodingMaxBatchSize, tokenizer)

            // encodeWithCache pairs these results with its inputs by position, so flattening must
            // keep the batches in input order.
            inputBatches
                .map { batch -> model.encode(batch) }
                .flatten()
        }

    internal suspend fun encodeWithCache(inputs: List<SimilarityInput.Input>): Map<SimilarityInput.Input, FloatArray> {
        val encodedOptions = encodingsCache.getOrCompute(inputs)
        // zip pairs by position, so each input gets the encoding at its own index.
        return inputs.zip(encodedOptions).toMap()
    }

    internal suspend fun similarity(
        sequencesA: List<FloatArray>,
        sequencesB: List<FloatArray>,
    ): List<Float> =
        tracer.withSpan(
            "similarity",
            configureSpan = {
                setAttribute("sequencesA.size", sequencesA.size.toLong())
                setAttribute("sequencesB.size", sequencesB.size.toLong())
            },
        ) {
            // This check comes before the size check, so one empty list and one non-empty list
            // give an empty result instead of failing.
            if (sequencesA.isEmpty() || sequencesB.isEmpty()) return@withSpan emptyList()

            require(sequencesA.size == sequencesB.size) {
                "Can only compare sequence batches of same size, got A ${sequencesA.size} and B ${sequencesB.size}"
            }

            model.similarity(sequencesA, sequencesB)
        }

    suspend fun chooseBooleanOption(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
    ): Boolean =
        tracer.withSpan(
            "chooseBooleanOption",
            configureSpan = {
                setAttribute("formPrompt", formPrompt)
                setAttribute("slotPrompt", slotPrompt)
            },
        ) {
            // Only the single option "ja" is scored, and the answer is whether its score reaches
            // the threshold.
            val options = listOf("ja")
            val optionSimilarity = similarityScoresForOptions(context, formPrompt, slotPrompt, focusPoint, options)
            val threshold = getThreshold(formPrompt, slotPrompt)
            optionSimilarity.getValue(options[0]) >= threshold
        }

    suspend fun chooseMultipleFromOptions(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
        options: List<String>,
        minSelect: Int = 0,
        maxSelect: Int? = null,
    ): List<String> {
        return tracer.withSpan(
            "chooseMultipleFromOptions",
            configureSpan = {
                setAttribute("formPrompt", formPrompt)
                setAttribute("slotPrompt", slotPrompt)
                setAttribute("options.size", options.size.toLong())
                setAttribute("minSelect", minSelect.toLong())
            },
        ) {
            // The scores from the nested call are dropped, and only the selection is returned.
            chooseMultipleFromOptionsWithScores(
                context, formPrompt, slotPrompt, focusPoint, options, minSelect, maxSelect,
            ).selectedOptions
        }
    }

    suspend fun chooseMultipleFromOptionsWithScores(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
        options: List<String>,
        minSelect: Int = 0,
        maxSelect: Int? = null,
    ): ChooseMultipleResponse =
        tracer.withSpan(
            "chooseMultipleFromOptionsWithScores",
            configureSpan = {
                setAttribute("formPrompt", formPrompt)
                setAttribute("slotPrompt", slotPrompt)
                setAttribute("options.size", options.size.toLong())
                setAttribute("minSelect", minSelect.toLong())
            },
        ) {
            // No options means no encoding or threshold lookup at all.
            if (options.isEmpty()) return@withSpan ChooseMultipleResponse(emptyList(), emptyMap())

            val scores = similarityScoresForOptions(context, formPrompt, slotPrompt, focusPoint, options)
            val threshold = getThreshold(formPrompt, slotPrompt)
            val selected = chooseMultipleFromScores(scores, threshold, minSelect, maxSelect)

            ChooseMultipleResponse(selected, scores)
        }

    suspend fun chooseOneFromOptions(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
        options: List<String>,
    ): String? =
        tracer.withSpan(
            "chooseOneFromOptions",
            configureSpan = {
                setAttribute("formPrompt", formPrompt)
                setAttribute("slotPrompt", slotPrompt)
                setAttribute("options.size", options.size.toLong())
            },
        ) {
            if (options.isEmpty()) return@withSpan null

            val scores = similarityScoresForOptions(context, formPrompt, slotPrompt, focusPoint, options)
            // On equal scores maxByOrNull keeps the first entry found; a best score below the
            // threshold yields null.
            val bestOption = scores.maxByOrNull { it.value }
            val threshold = getThreshold(formPrompt, slotPrompt)
            if (bestOption != null && bestOption.value >= threshold) bestOption.key else null
        }

    suspend fun similarityScoresForOptions(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
        options: List<String>,
    ): Map<String, Float> =
        tracer.withSpan(
            "similarityScoresForOptions",
            configureSpan = {
                setAttribute("formPrompt", formPrompt)
                setAttribute("slotPrompt", slotPrompt)
                setAttribute("options.size", options.size.toLong())
            },
        ) {
            // The context and the options carry the same form and slot prompts, so the cache can
            // tell apart their encodings for different tasks.
            val contextInput = SimilarityInput.Input.Context(formPrompt, slotPrompt, focusPoint, context)
            val optionInputs = options.map { SimilarityInput.Input.Option(formPrompt, slotPrompt, it) }

            // The context is added last, so options and context are encoded in a single cache
            // call.
            val encodedInputs = encodeWithCache(optionInputs + contextInput)
            val encodedContext = encodedInputs.getValue(contextInput)
            val encodedOptions = optionInputs.map { encodedInputs.getValue(it) }

            // The same context array is repeated once per option, so both lists have equal size as
            // similarity requires.
            val similarityScores = similarity(List(options.size) { encodedContext }, encodedOptions)
            // If an option string appears twice, the map keeps one key for it.
            options.zip(similarityScores).toMap()
        }

    suspend fun similarityScoresForOptionsName(
        context: String,
        formPrompt: String,
        slotPrompt: String,
        focusPoint: String,
        optionsName: String,
        subsets: Set<String>?,
    ): Map<String, Float> =
        tracer.withSpan(
            "similarityScoresForOptionsName",
            configureSpan = {
                setAttribute("formPrompt", formPrompt)
                setAttribute("slotPrompt", slotPrompt)
                setAttribute("optionsName", optionsName)
                subsets?.let { setAttribute("subsets", it.toList()) }
            },
        ) {
            // The looked-up value is split into encodings keyed by option and option sets keyed by
            // subset name.
            val (encodingsByOption, optionsBySubset) =
                tracer.withSpan(
                    "getHugeDictionaryOptions",
                    configureSpan = {
                        setAttribute("optionsName", optionsName)
                    },
                ) {
                    getHugeDictionaryOptions(optionsName)
                }

            val options =
                if (subsets != null) {
                    // Selected subsets are merged into one set, so an option listed in several
                    // subsets is scored once; an unknown subset name throws
                    // IllegalArgumentException.
                    subsets
                        .flatMap { subset ->
                            optionsBySubset[subset]
                                ?: throw IllegalArgumentException("Subset $subset not found in options $optionsName.")
                        }.toSet()
                } else {
                    // Without subsets every option that has an encoding is scored.
                    encodingsByOption.keys
                }

            val contextInput = SimilarityInput.Input.Context(formPrompt, slotPrompt, focusPoint, context)
            // getValue throws if a subset lists an option that has no encoding.
            val encodedOptions = options.map { encodingsByOption.getValue(it) }

            // Only the context goes through the encoder here, because the option encodings are
            // already computed.
            val encodedInputs = encodeWithCache(listOf(contextInput))
            val encodedContext = encodedInputs.getValue(contextInput)

            val similarityScores = similarity(List(options.size) { encodedContext }, encodedOptions)
            // Scores are matched to options by the set's iteration order, which also fixed the
            // order of encodedOptions.
            options.zip(similarityScores).toMap()
        }
}
