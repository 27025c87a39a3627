/*
 * Answers questions about contexts using a model that assigns one of three IOB tags to each
 * context word piece, separately for each question. predictBatch groups requests that share a
 * context and focus point and packs up to maxQuestions questions into each internal request. It
 * splits those into batches of at most maxBatchSize, which run concurrently, and encodes and pads
 * each batch before calling the model. modelOutputToPredictionResult turns the flat model output
 * into answer spans over the context pre-tokens. Those answers are then looked up for each
 * original request, so the returned list follows the input order.
 */
package de.daldaro.modelinference.qa

import de.daldaro.core.shared.util.mapConcurrently
import de.daldaro.modelinference.util.argmax
import de.daldaro.modelinference.util.wordPieceRangeToTokenRange
import de.daldaro.modelinference.util.ERROR_RANGE
import de.daldaro.modelinput.PaddingStrategy
import de.daldaro.modelinput.QuestionAnsweringInput
import de.daldaro.modelinput.toBatchEncoding
import de.daldaro.tokenization.PreTokenizer
import de.daldaro.tokenization.WordPieceTokenizer

@Deprecated("Use QuestionAnsweringInferenceV3 instead")
class QuestionAnsweringInferenceV2(
    private val model: QuestionAnsweringModelV2,
    private val tokenizerContext: WordPieceTokenizer,
    private val tokenizerQuestions: WordPieceTokenizer,
    private val maxQuestions: Int,
    private val maxBatchSize: Int
) {
    /**
     * One model input entry: a shared context and focus point with at most maxQuestions questions.
     */
    data class QAPredictionRequestInternal(
        val context: List<String>,
        val questions: List<String>,
        val focusPoint: String
    )

    data class QAPredictionResultQuestion(
        val question: String,
        val answers: List<QAPredictionResultQuestionAnswer>
    )

    data class QAPredictionResultInternal(
        val context: List<String>,
        val questions: List<QAPredictionResultQuestion>,
        val focusPoint: String
    )

    /**
     * Each chunk comes from a single context and focus point group, so reading both from the first
     * element covers the whole chunk; with maxQuestions 4, ten requests give chunks of 4, 4 and 2.
     */
    private fun chunkByMaxQuestions(requests: List<QAPredictionRequestV2>): List<QAPredictionRequestInternal> {
        return requests.chunked(maxQuestions) { list ->
            QAPredictionRequestInternal(
                context = list.first().context,
                questions = list.map { it.question },
                focusPoint = list.first().focusPoint
            )
        }
    }

    private fun modelOutputToPredictionResult(
        batchContextPretokens: List<List<String>>,
        batchQuestions: List<List<String>>,
        batchFocusPoints: List<String>,
        batchInputIds: List<List<Long>>,
        output: QuestionAnsweringModelV2.Result
    ): List<QAPredictionResultInternal> {
        val labelPredictionStrings = output.output
        val shape = output.shape
        val d0 = shape[0]
        val d1 = shape[1]
        val d2 = shape[2]
        val d3 = shape[3]

        if (d3 != 3L) {
            error("Expected 3 IOB tags, got $d3")
        }

        // The output is a flat row-major list of tag scores: d0 batch entries, d1 question slots,
        // d2 word pieces and d3 scores per word piece. For shape [2, 4, 128, 3], stride0 is 1536
        // scores per entry, and each run of 3 scores becomes one tag, giving 512 tags per entry.
        val stride0 = d1.toInt() * d2.toInt() * d3.toInt()
        val stride2 = d3.toInt()

        // IOB tag per word piece, flattened over all questions of a batch entry
        val tags = labelPredictionStrings
            .chunked(stride0)
            .map { start0 ->
                start0
                    .chunked(stride2)
                    .map {
                        IOBTags.fromIndex(it.argmax())
                    }
            }

        // answer ranges per batch entry and question
        val results = tags.map { batchTags ->
            batchTags.chunked(d2.toInt()).map {
                it.fixIOBTags().toRanges()
            }
        }

        return batchContextPretokens.mapIndexed { batch, pretokens ->
            val result = results[batch]
            QAPredictionResultInternal(
                context = pretokens,
                questions = batchQuestions[batch].mapIndexed { index, question ->
                    QAPredictionResultQuestion(
                        question = question,
                        answers = (result[index].mapNotNull { range ->
                            val wordPieceRange = tokenizerContext.wordPieceRangeToTokenRange(
                                batchInputIds[batch],
                                range
                            )

                            if (wordPieceRange == ERROR_RANGE) {
                                return@mapNotNull null
                            }

                            val words = pretokens.slice(wordPieceRange)

                            QAPredictionResultQuestionAnswer(
                                text = PreTokenizer.decode(words),
                                range = Pair(wordPieceRange.first, wordPieceRange.last)
                            )
                        })
                    )
                },
                focusPoint = batchFocusPoints[batch]
            )
        }
    }

    suspend fun predictBatch(
        predictionRequests: List<QAPredictionRequestV2>
    ): List<QAPredictionResult> {
        // Empty input returns before any grouping or model call.
        if (predictionRequests.isEmpty()) {
            return emptyList()
        }

        val groupedByContextAndFocusPoint = predictionRequests.groupBy {
            it.context to it.focusPoint
        }

        val chunkedByMaxQuestions = groupedByContextAndFocusPoint.flatMap {
            chunkByMaxQuestions(it.value)
        }

        val predictionResults = chunkedByMaxQuestions.chunked(maxBatchSize).mapConcurrently { batchRequests ->
            val encodings = batchRequests.map { request ->
                QuestionAnsweringInput.constructInput(
                    tokenizerContext = tokenizerContext,
                    tokenizerQuestions = tokenizerQuestions,
                    context = request.context,
                    focusPoint = request.focusPoint,
                    questions = request.questions,
                    maxQuestions = maxQuestions
                )
            }

            // Each batch is padded only to its own longest encoding, using the context tokenizer's
            // padding id and its maximum length.
            val batchEncoding = encodings.toBatchEncoding(
                PaddingStrategy.BATCH_MAX,
                tokenizerContext.let { it.tokenToId(it.paddingToken) },
                tokenizerContext.maxLength
            )

            val output = model.predict(batchEncoding)

            modelOutputToPredictionResult(
                batchContextPretokens = batchRequests.map { it.context },
                batchQuestions = batchRequests.map { it.questions },
                batchFocusPoints = batchRequests.map { it.focusPoint },
                batchInputIds = encodings.map { it.inputIds.toList() },
                output = output
            )
        }.flatten()

        // Results are keyed by context and focus point, then by question text. Because associate
        // keeps the last entry for a repeated key, identical questions on the same context all get
        // the same answers.
        val askedQuestions = predictionResults
            .groupBy {
                it.context to it.focusPoint
            }.mapValues { mapped ->
                mapped.value.flatMap { pre ->
                    pre.questions
                }.associate {
                    it.question to it.answers
                }
            }

        // Mapping over the original requests restores their order. getValue throws if a context,
        // focus point or question has no entry.
        return predictionRequests.map {
            QAPredictionResult(
                answers = askedQuestions.getValue(it.context to it.focusPoint).getValue(it.question)
            )
        }
    }
}
