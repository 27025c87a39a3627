package de.daldaro.modelinference.nli

import de.daldaro.modelinference.util.argmax
import de.daldaro.modelinput.PaddingStrategy
import de.daldaro.tokenization.PreTokenizer
import de.daldaro.tokenization.WordPieceTokenizer

/**
 * Inference with a model that was trained to answer an NLI task.
 *
 * This doesn't support selecting more than one option, so it uses a simple
 * threshold approach: only the top candidate is taken, and it has to reach
 * the threshold, otherwise nothing is chosen at all.
 */
class NLIInferenceV0(
    private val model: NLIModelV0,
    private val tokenizer: WordPieceTokenizer,
    private val threshold: Double,
    private val encodingMaxBatchSize: Int = 10,
) {

    private suspend fun predictNoPrecomputed(sequences: Set<String>): Map<String, Float> {
        if (sequences.isEmpty()) {
            return emptyMap()
        }

        val sequencesList = sequences.toList()
        // Example: 25 sequences with a batch size of 10 give three model calls of 10, 10 and 5.
        val score =
            sequencesList.chunked(encodingMaxBatchSize).map { sequencesBatch ->
                val preTokenizedSequencesBatch =
                    sequencesBatch.map { sequence -> PreTokenizer.encode(sequence) }
                val tokenized =
                    preTokenizedSequencesBatch.map { tokens ->
                        tokenizer.tokenize(tokens, false)
                    }
                val batchEncoding =
                    tokenizer.createBatchEncodingFromTokenization(
                        tokenized,
                        PaddingStrategy.BATCH_MAX,
                    )
                // This labelled return yields the batch's scores from the lambda, not from the
                // function.
                return@map model.predict(batchEncoding)
            }

        // Scores pair with sequences by position, and chunking plus flattening keep order. Each
        // batch must return one score per row, in order, or zip silently drops the tail.
        return sequencesList.zip(score.flatten()).toMap()
    }

    suspend fun chooseOneFromOptions(
        context: String,
        options: Set<String>,
        prompt: String,
    ): String? {
        val nameToQuestion =
            options.associateBy { option -> "$context sep $prompt: $option" }
        val score1ForEachQuestion = predictNoPrecomputed(nameToQuestion.keys)

        // The index is valid for entries because both iterate the same map in insertion order.
        val mostProbableIndex = score1ForEachQuestion.values.argmax()
        val mostProbableName = score1ForEachQuestion.entries.elementAt(mostProbableIndex)

        val choice =
            if (mostProbableName.value >= threshold) {
                val mostProbableQuestion = mostProbableName.key
                nameToQuestion.getValue(mostProbableQuestion)
            } else {
                null
            }
        return choice
    }
}
