/*
 * Answers question-answering requests by encoding a context together with several questions into
 * one model input and decoding the model's per-token IOB labels back into answer spans over the
 * context words. predictBatch groups requests that share context, form prompt and focus point,
 * splits each group into chunks of at most maxQuestions questions, and passes batches of at most
 * maxBatchSize chunks to mapConcurrently. Each batch goes through constructInput, the model and
 * modelOutputToPredictionResult. The results are then matched back to each original request by
 * context, focus point and combined question text, so the output order follows the input order.
 */
package de.daldaro.modelinference.qa

import de.daldaro.core.shared.util.mapConcurrently
import de.daldaro.modelinference.util.ERROR_RANGE
import de.daldaro.modelinference.util.wordPieceRangeToTokenRange
import de.daldaro.modelinput.PaddingStrategy
import de.daldaro.modelinput.toBatchEncoding
import de.daldaro.tokenization.PreTokenizer
import de.daldaro.tokenizers.WordPieceTokenizerWrapper
import de.daldaro.modelinput.Encoding
import de.daldaro.tokenizers.NormalizedString
import de.daldaro.tokenizers.PreTokens
import de.daldaro.tokenizers.preTokenize

class QuestionAnsweringInferenceV4(
    private val model: QuestionAnsweringModelV3,
    private val tokenizer: WordPieceTokenizerWrapper,
    private val maxQuestions: Int,
    private val maxBatchSize: Int,
) : QuestionAnswering {
    /**
     * One model input: a shared context and focus point with up to maxQuestions question strings,
     * each built by getQuestionByFormPromptAndSlotPrompt.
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

    // Chunks questions of equal context to a given number of questions per chunk
    private fun chunkByMaxQuestions(
        predictionRequests: List<QAPredictionRequest>
    ): List<QAPredictionRequestInternal> =
        predictionRequests.chunked(maxQuestions) {
            /**
             * Taking context and focus point from the first request is valid only because
             * predictBatch groups by them first; with maxQuestions 4, a group of 10 requests
             * yields chunks of 4, 4 and 2 questions.
             */
            QAPredictionRequestInternal(
                it.first().context,
                it.map { request -> getQuestionByFormPromptAndSlotPrompt(request.formPrompt, request.slotPrompt) },
                it.first().focusPoint
            )
        }

    private fun getQuestionByFormPromptAndSlotPrompt(
        formPrompt: String,
        slotPrompt: String
    ): String {
        // This exact string is also the lookup key when predictBatch maps answers back to
        // requests, so both uses must build it the same way.
        return """${formPrompt.trim()} ${slotPrompt.trim()}"""
    }

    /**
     * Turns the flat model output into answers, assuming output.shape is [batch, maxQuestions,
     * sequence]; for example, shape [2, 4, 128] gives 1024 labels, 512 per batch entry and 128 per
     * question slot.
     */
    private fun modelOutputToPredictionResult(
        batchContextPretokens: List<List<String>>,
        batchQuestions: List<List<String>>,
        batchFocusPoints: List<String>,
        batchInputIds: List<List<Long>>,
        output: QuestionAnsweringModelV3.Result,
    ): List<QAPredictionResultInternal> {
        val allTokenLabels = output.output
            // slice label indices into [batch, question * sequence]
            .chunked(output.shape[1].toInt() * output.shape[2].toInt())
            // map label indices to IOB tags
            .map { sequenceLabels ->
                sequenceLabels.map {
                    IOBTags.fromIndex(it.toInt())
                }
            }
        //slice into [batch, question]
        val allTokenLabelRanges = allTokenLabels.map { questionsTokens ->
            questionsTokens.chunked(output.shape[2].toInt()) {
                // Maps token labels to ranges
                val fixedTokenLabels = it.fixIOBTags()
                // Each question slot yields a list of ranges over word-piece positions, one per
                // labelled span.
                fixedTokenLabels.toRanges()
            }
        }
        return batchContextPretokens.mapIndexed { i, contextPretokens ->
            val questions = batchQuestions[i]
            val focusPoint = batchFocusPoints[i]
            // Only the real questions are iterated, so label slots belonging to padded question
            // positions are ignored.
            val questionResults = questions.mapIndexed { questionIndex, question ->
                val answers = allTokenLabelRanges[i][questionIndex].mapNotNull {
                    val wordRangeWithSpecialTokens = tokenizer.wordPieceTokenizer.wordPieceRangeToTokenRange(
                        batchInputIds[i],
                        it,
                    )
                    // Ranges that wordPieceRangeToTokenRange cannot map back to context words come
                    // back as ERROR_RANGE and are dropped, so a question may end up with no
                    // answers.
                    if (wordRangeWithSpecialTokens == ERROR_RANGE) null
                    else {
                        val tokensInRange = contextPretokens.slice(wordRangeWithSpecialTokens)
                        // The answer text is decoded from the covered context words, and the pair
                        // holds the first and last word index of the span (both inclusive).
                        QAPredictionResultQuestionAnswer(
                            PreTokenizer.decode(tokensInRange),
                            Pair(
                                wordRangeWithSpecialTokens.first,
                                wordRangeWithSpecialTokens.last
                            )
                        )
                    }
                }
                QAPredictionResultQuestion(question, answers)
            }
            QAPredictionResultInternal(contextPretokens, questionResults, focusPoint)
        }
    }


    override suspend fun predict(predictionRequests: List<QAPredictionRequest>): List<QAPredictionResult> {
        return predictBatch(predictionRequests)
    }

    suspend fun predictBatch(predictionRequests: List<QAPredictionRequest>): List<QAPredictionResult> {
        // An empty request list returns early, so no empty batch ever reaches the model.
        if (predictionRequests.isEmpty()) return listOf()
        // Form prompt is part of the key, so each chunk shares one form prompt and differs only in
        // slot prompts.
        val groupedByContext: Map<Triple<List<String>, String, String>, List<QAPredictionRequest>> =
            predictionRequests.groupBy { Triple(it.context, it.formPrompt, it.focusPoint) }
        val internalRequests = groupedByContext.values.flatMap(::chunkByMaxQuestions)
        val splittedResults = internalRequests
            .chunked(maxBatchSize)
            .mapConcurrently { batchedRequests ->
                // Encode into the ids the model can understand
                val batchedEncoded = batchedRequests.map {
                    constructInput(
                        tokenizer,
                        it.context,
                        it.focusPoint,
                        it.questions,
                        maxQuestions
                    )
                }
                // Pads every encoding to the longest one in this batch using the padding token's
                // id, within the tokenizer's maxLength.
                val batchEncoded = batchedEncoded.toBatchEncoding(
                    PaddingStrategy.BATCH_MAX,
                    tokenizer.wordPieceTokenizer.tokenToId(tokenizer.wordPieceTokenizer.paddingToken),
                    tokenizer.wordPieceTokenizer.maxLength
                )
                // Predict
                val output = model.predict(
                    batchEncoded,
                )
                // Decode and reformat output
                modelOutputToPredictionResult(
                    batchedRequests.map { it.context },
                    batchedRequests.map { it.questions },
                    batchedRequests.map { it.focusPoint },
                    batchedEncoded.map { it.inputIds.toList() },
                    output,
                )
            }
        // Regrouping by context and focus point merges chunks from every form prompt; associate
        // keeps the last answers when two entries have the same question text, so identical
        // requests receive identical answers.
        val prepared = splittedResults.flatten()
            .groupBy { Pair(it.context, it.focusPoint) }
            .mapValues { it.value.flatMap { it.questions }.associate { it.question to it.answers } }
        // getValue throws if a question is missing, but every request was encoded, so each key
        // should be present.
        return predictionRequests.map {
            QAPredictionResult(
                prepared.getValue(Pair(it.context, it.focusPoint)).getValue(getQuestionByFormPromptAndSlotPrompt(
                    it.formPrompt,
                    it.slotPrompt
                ))
            )
        }
    }
}

/**
 * Constructs the model input from a window of text broken into words, a focus point and a list of
 * questions. Missing questions are padded up to [maxQuestions].
 */
fun constructInput(
    tokenizer: WordPieceTokenizerWrapper,
    context: List<String>,
    focusPoint: String,
    questions: List<String>,
    maxQuestions: Int,
): Encoding {
    val classToken = tokenizer.wordPieceTokenizer.classToken
    val separatorToken = tokenizer.wordPieceTokenizer.separatorToken
    val paddingToken = tokenizer.wordPieceTokenizer.paddingToken
    // The focus point and questions are raw text and go through the pre-tokenizer, while the
    // context is already split into words and only normalized.
    val encodedFocusPoint = qaEncodeText(tokenizer, focusPoint)
    val encodedContext = qaEncode(tokenizer, PreTokens(context))

    val encodedInput = mutableListOf<String>()

    // <cls> <focus point> [<sep> (<question>|<pad>) x maxQuestions] <sep> <context> <sep>

    // add main input
    encodedInput.add(classToken)
    encodedInput.addAll(encodedFocusPoint)

    // tokenize questions
    // <sep> <question>
    for (questionsList in questions) {
        val encodedQuestions = qaEncodeText(tokenizer, questionsList)
        encodedInput.add(separatorToken)
        encodedInput += encodedQuestions
    }
    // Fill up to maxQuestions with separator and paddingToken
    for (i in questions.size until maxQuestions) {
        encodedInput.add(separatorToken)
        encodedInput.add(paddingToken)
    }

    encodedInput.add(separatorToken)

    // Index where the context starts; everything before it gets type id 0.
    val tokenTypeStart = encodedInput.size

    // add long input
    encodedInput += encodedContext
    encodedInput.add(separatorToken)

    // The true argument's meaning belongs to truncate; the code afterwards uses only the resulting
    // length.
    val truncatedInput = tokenizer.wordPieceTokenizer.truncate(encodedInput, true)
    val inputLength = truncatedInput.size
    val encodedIds = tokenizer.wordPieceTokenizer.tokensToIds(truncatedInput)

    // Example: focus point of 2 pieces, two questions of 3 pieces each and maxQuestions 3 give 1 +
    // 2 + 4 + 4 + 2 + 1 = 14 zeros, then 11 ones for a 10-piece context plus the closing
    // separator.
    val beforeSequenceIds = List(tokenTypeStart) { 0L }
    val afterSequenceIds =
        List(encodedContext.size) { 1L } + 1L

    // take cuts the type ids to the truncated length so the three arrays stay the same size; in
    // the example a limit of 20 keeps 14 zeros and 6 ones.
    val tokenTypeIds = (beforeSequenceIds + afterSequenceIds).take(inputLength)

    // The attention mask is all ones here because padding is added later by toBatchEncoding.
    return Encoding(
        inputIds = encodedIds.toLongArray(),
        typeIds = tokenTypeIds.toLongArray(),
        attentionMask = List(inputLength) { 1L }.toLongArray(),
    )
}


/**
 * Normalizes each word separately and then splits the words into word pieces, so word boundaries
 * come from the caller.
 */
private fun qaEncode(wrapper: WordPieceTokenizerWrapper, input: PreTokens): List<String> {
    return wrapper.wordPieceTokenizer.tokensToWordPieces(
            input.value.map {
                wrapper.normalizer.normalize(it).value
            },
    )
}

/**
 * Pre-tokenizes free text into words before applying the same normalization and word-piece steps
 * as for the context.
 */
private fun qaEncodeText(wrapper: WordPieceTokenizerWrapper, input: String): List<String> {
    return qaEncode(wrapper, PreTokens(wrapper.preTokenizer.preTokenize(NormalizedString(input))))
}
