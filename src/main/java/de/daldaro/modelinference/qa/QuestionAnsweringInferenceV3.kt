/*
 * Answers question-answering requests by grouping those that share a context, form prompt and
 * focus point, splitting each group into model inputs of at most maxQuestions questions, and
 * packing those inputs into batches of at most maxBatchSize. Batches are tokenized, padded and run
 * through the model concurrently. Per-question tag predictions become token ranges and decoded
 * answer text. Results are then merged by context and focus point and looked up again for each
 * original request, so the output has one result per request, in input order.
 */
package de.daldaro.modelinference.qa

import de.daldaro.core.shared.util.mapConcurrently
import de.daldaro.modelinference.util.ERROR_RANGE
import de.daldaro.modelinference.util.wordPieceRangeToTokenRange
import de.daldaro.modelinput.PaddingStrategy
import de.daldaro.modelinput.QuestionAnsweringInput
import de.daldaro.modelinput.toBatchEncoding
import de.daldaro.tokenization.PreTokenizer
import de.daldaro.tokenization.WordPieceTokenizer

class QuestionAnsweringInferenceV3 (
    private val model: QuestionAnsweringModelV3,
    private val tokenizerContext: WordPieceTokenizer,
    private val tokenizerQuestions: WordPieceTokenizer,
    private val maxQuestions: Int,
    private val maxBatchSize: Int,
    private val specialQuestionTokens: List<String>? = null
) : QuestionAnswering {

    override suspend fun predict(
        predictionRequests: List<QAPredictionRequest>
    ): List<QAPredictionResult> {
        return predictBatch(predictionRequests)
    }

    /**
     * Predicts the desired fields and all possible values of given context.
     * Predictions will be performed asynchronously.
     */
    suspend fun predictBatch(
        predictionRequests: List<QAPredictionRequest>
    ): List<QAPredictionResult> {
        if (predictionRequests.isEmpty()) {
            return emptyList()
        }
        // The grouping key guarantees that every request in a group has the same context and focus
        // point, which chunkByMaxQuestions relies on when it reads them from the first request.
        val uniqueContexts = predictionRequests.groupBy{Triple(it.context, it.formPrompt, it.focusPoint)}
        // For example, 25 requests in one group with maxQuestions 10 become inputs of 10, 10 and 5
        // questions, and with maxBatchSize 2 these form batches of 2 and 1 inputs.
        val chunksedPredictions = uniqueContexts
            .flatMap { chunkByMaxQuestions(it.value) }
            .chunked(maxBatchSize)
        val predictionResult = chunksedPredictions.mapConcurrently() {
            val inputEncoding = it.map { QuestionAnsweringInput.constructInput(
                    tokenizerContext,
                    tokenizerQuestions,
                    context = it.context,
                    focusPoint = it.focusPoint,
                    questions = it.questions,
                    maxQuestions,
                    specialQuestionTokens
            )}
            // Every input is padded to the longest input in its batch, using the context
            // tokenizer's padding token id, with the context tokenizer's maxLength also passed.
            val batchInput = inputEncoding.toBatchEncoding(
                PaddingStrategy.BATCH_MAX,
                tokenizerContext.tokenToId(tokenizerContext.paddingToken),
                tokenizerContext.maxLength
            )
            val modelOutput = model.predict(batchInput)
            // These lists are index-aligned with the batch, so position i in each list refers to
            // the same input.
            return@mapConcurrently modelOutputToPredictionResult(
                it.map { it.context },
                it.map { it.questions },
                it.map { it.focusPoint },
                inputEncoding.map { it.inputIds.toList() },
                modelOutput
            )
        }.flatten()
        // If the same question text occurs more than once for one context and focus point,
        // associate keeps the last answers.
        val uniquePredictionResults = predictionResult
            .groupBy { Pair(it.context, it.focusPoint) }
            .mapValues { (_, value) -> value.flatMap { it.questions }.associate { it.question to it.answers } }
        // getValue cannot miss here, because each request's question text is built by the same
        // helper that built the model inputs.
        return predictionRequests.map { request ->
            QAPredictionResult(
                answers = uniquePredictionResults.getValue(Pair(request.context, request.focusPoint))
                    .getValue(getQuestionByFormPromptAndSlotPrompt(request.formPrompt, request.slotPrompt))
            )
        }
    }

    private fun modelOutputToPredictionResult(
        batchContextPretokens: List<List<String>>,
        batchQuestions: List<List<String>>,
        batchFocusPoints: List<String>,
        batchInputIds: List<List<Long>>,
        output: QuestionAnsweringModelV3.Result
    ): List<QAPredictionResultInternal> {
        val predictions = output.output
        // The flat output has the shape (batch, questions, positions), and the third value holds
        // one tag index per position.
        val (batchSize, numQuestions, numTagsLong) = output.shape
        val numTags = numTagsLong.toInt()

        // For a shape of (2, 10, 128), the output is split into 2 batch entries of 1280 tags each,
        // and each entry is split into 10 questions of 128 tags each.
        val iobTagPredictions: List<List<IOBTags>> = predictions
            .chunked(numQuestions.toInt() * numTags)
            .map { batchPrediction ->
                batchPrediction.map { IOBTags.fromIndex(it.toInt()) }
            }

        val chunksedIobTagPredictions = iobTagPredictions
            .map { batchPrediction ->
                batchPrediction.chunked(numTags).map { questionPrediction ->
                    questionPrediction.fixIOBTags().toRanges()
                }
            }
        return batchContextPretokens.mapIndexed { batchIndex, pretokens ->
            val questions = batchQuestions[batchIndex]
            val focusPoint = batchFocusPoints[batchIndex]
            QAPredictionResultInternal(
                context = pretokens,
                questions = questions.mapIndexed { questionIndex, question ->
                    QAPredictionResultQuestion(
                        question = question,
                        answers = chunksedIobTagPredictions[batchIndex][questionIndex]
                            .mapNotNull { iobRanges ->
                                val tokenRange = tokenizerContext.wordPieceRangeToTokenRange(
                                    batchInputIds[batchIndex],
                                    iobRanges
                                )
                                // When a word-piece range cannot be mapped back to pre-token
                                // positions, the answer is dropped.
                                if (tokenRange == ERROR_RANGE) {
                                    return@mapNotNull null
                                }
                                // The range is inclusive, so slicing returns every word from first
                                // to last, and the same bounds are stored as the answer range.
                                val predictedWords = pretokens.slice(tokenRange)
                                val answer = PreTokenizer.decode(predictedWords)
                                return@mapNotNull QAPredictionResultQuestionAnswer(
                                    text = answer,
                                    range = tokenRange.first to tokenRange.last
                                )
                            })
                },
                focusPoint = focusPoint
            )
        }
    }

    private fun chunkByMaxQuestions(
        predictionRequests: List<QAPredictionRequest>
    ): List<QAPredictionRequestInternal> {
        // The chunked transform turns each slice of at most maxQuestions requests into one model
        // input.
        return predictionRequests.chunked(maxQuestions) {
            QAPredictionRequestInternal(
                context = it.first().context,
                questions = it.map { getQuestionByFormPromptAndSlotPrompt(it.formPrompt, it.slotPrompt) },
                focusPoint = it.first().focusPoint
            )
        }
    }

    /**
     * For example, formPrompt " Invoice " and slotPrompt "date " produce "Invoice date". This
     * exact string is also the lookup key when results are mapped back to requests.
     */
    private fun getQuestionByFormPromptAndSlotPrompt(formPrompt: String, slotPrompt: String): String {
        // generate questions from parts
        var question = formPrompt.trim()
        question += " ${slotPrompt.trim()}"

        return question
    }


    /**
     * One model input, holding a shared context of pre-tokens and up to maxQuestions question
     * strings.
     */
    data class QAPredictionRequestInternal(
        val context: List<String>,
        val questions: List<String>,
        val focusPoint: String
    )

    /**
     * Answers for one model input, in the same order as its questions.
     */
    data class QAPredictionResultInternal (
        val context: List<String>,
        val questions: List<QAPredictionResultQuestion>,
        val focusPoint: String
    )

    /**
     * All answer spans decoded for one question, which can be empty.
     */
    data class QAPredictionResultQuestion(
        val question: String,
        val answers: List<QAPredictionResultQuestionAnswer>
    )
}
