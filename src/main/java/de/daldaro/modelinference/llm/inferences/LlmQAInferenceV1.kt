package de.daldaro.modelinference.llm.inferences

import de.daldaro.modelinference.llm.models.LlmTextModel
import de.daldaro.modelinference.qa.QAPredictionRequest
import de.daldaro.modelinference.qa.QAPredictionResult
import de.daldaro.modelinference.qa.QAPredictionResultQuestionAnswer
import de.daldaro.modelinference.qa.QuestionAnswering
import de.daldaro.tokenization.PreTokenizer

/**
 * Performs Question-Answering (QA) inference using a large language model.
 * This class implements [QuestionAnswering] and provides functionality for
 * making predictions based on given questions, IOB tag prompts and texts.
 *
 * @property model Reference to the LLM used for generating inference.
 * @property sepToken The token used to separate different sections of the prompt.
 */
class LlmQAInferenceV1(
    private val model: LlmTextModel,
    private val sepToken: String,
    private val maxTokens: Int = 100,
    /**
     * Whether to use GBNF grammar when generating responses.
     *
     * This will force the model to generate a sequence of the format
     * <0> B <1> I <2> B <3> I
     * where the letters map to an IOB2 token sequence.
     * <0> means the token with index 0, etc.
     */
    private val useGbnfGrammar: Boolean = false,
) : QuestionAnswering {
    /**
     * Requests run one after another, one model call each, and results keep the request order.
     */
    override suspend fun predict(requests: List<QAPredictionRequest>): List<QAPredictionResult> {
        val results = arrayListOf<QAPredictionResult>()
        for (request in requests) {
            // For example, ["a", "b"] becomes "<0> a <1> b", so the model can name tokens by
            // index.
            val context = zipContextWithSentinelTokens(request.context)
            val rawPrompt = "${request.formPrompt} ${request.slotPrompt}"
            // If a focus point is present, it is placed between the query and the context, separated with a "|".
            // If it is absent, the query is followed directly by the context.
            val prompt = if (request.focusPoint.isEmpty()) {
                "$rawPrompt | $context$sepToken"
            } else {
                "$rawPrompt | ${request.focusPoint} | $context$sepToken"
            }
            val grammar = if (useGbnfGrammar) llmQAIOBGrammar else null
            val llmPrediction = this.model.predict(prompt, maxTokens, grammar).finalResult()
            // Answers are parsed against the original token list, not the prompt, so indices refer
            // to request.context.
            val answers = rawModelOutputToAnswers(request.context, llmPrediction)
            results.add(
                QAPredictionResult(
                    answers = answers,
                )
            )
        }
        return results
    }

    companion object {
        /*
         * The model output is a series of <SENTINEL> [IOB] token pairs:
         *  - "" // the empty tag sequence is an explicit "no answer" result
         *  - "<0> B <1> I" // corresponds to tokens with idx 0 and 1
         *  - "<5> B <6> B <7> I" // corresponds to tokens with idx 5, 6, and 7
         */
        val llmQAIOBGrammar = """
            |# Question Answering via pairs of IOB tags and sentinel tokens
            |#  - ""
            |#  - "<0> B <1> I"
            |#  - "<5> B <6> B <7> I"
            |
            |root ::= pairs
            |pairs ::= (pair " ")* pair*
            |pair ::= sentinel " " bio
            |sentinel ::= "<" number ">"
            |number ::= digit+
            |digit ::= "0" | "1" | "2" | "3" | "4" | "5" | "6" | "7" | "8" | "9"
            |bio ::= "B" | "I"
        """.trimMargin()

        /**
         * Each token is preceded by its index in angle brackets; an empty list gives "".
         */
        internal fun zipContextWithSentinelTokens(context: List<String>): String {
            return context.mapIndexed { index, s -> "<$index>" to s }.flatMap { (a, b) -> listOf(a, b) }.joinToString(" ")
        }

        object IOBTags {
            const val B = "B"
            const val I = "I"
            const val O = "O"
        }

        /**
         * @param context The text on which the question was predicted.
         * This method is robust to being called with an empty [context] parameter.
         */
        internal fun rawModelOutputToAnswers(
            context: List<String>,
            rawOutput: String,
        ): List<QAPredictionResultQuestionAnswer> {
            if (context.isEmpty()) return listOf()
            // Tokens alternate sentinel and tag by position. A token that fails its check is
            // dropped but still flips the alternation.
            val tokens = rawOutput.trim().split(" ")
            val maxTokenIdx = context.lastIndex
            if (maxTokenIdx < 0) return listOf()

            var isSentinel = true // start out with a sentinel
            val sentinels = mutableListOf<Int>()
            val bioTags = mutableListOf<String>()
            for (token in tokens) {
                if (isSentinel) {
                    if (token.startsWith("<") && token.endsWith(">")) {
                        // extract the token idx between <>
                        val index = token.substring(1, token.length - 1).toIntOrNull()
                        // Indices outside the context are dropped, which leaves the sentinel and
                        // tag counts unequal.
                        if (index != null && index in 0..maxTokenIdx)
                            sentinels.add(index)
                    }
                } else { // is an IOB tag
                    // "O" is kept so the counts stay paired; the span loop below ignores it, so it
                    // neither opens nor closes a span.
                    if (token in listOf(IOBTags.B, IOBTags.I, IOBTags.O)) {
                        bioTags.add(token)
                    }
                }
                isSentinel = !isSentinel
            }
            // Any count mismatch discards the whole output rather than guessing the pairing.
            if (sentinels.isEmpty() || bioTags.isEmpty() || (sentinels.size != bioTags.size)) return listOf()

            val iobTags = sentinels.zip(bioTags) { s, t -> s to t }

            // convert the iobTags list to a list of spans
            val spans = mutableListOf<Pair<Int, Int>>()
            var currentSpan: Pair<Int, Int>? = null
            // For example, "<5> B <6> B <7> I" gives the spans (5,5) and (6,7).
            for ((index, iob) in iobTags) {
                when (iob) {
                    "B" -> {
                        if (currentSpan != null) {
                            spans.add(currentSpan)
                        }
                        currentSpan = index to index
                    }

                    "I" -> {
                        currentSpan = if (currentSpan == null) index to index else (currentSpan.first to index)
                    }
                }
            }
            if (currentSpan != null) {
                spans.add(currentSpan)
            }

            val filteredSpans = spans
                .filter { (start, end) -> start >= 0 && start <= end && end <= maxTokenIdx } // ensure start and end are within bounds

            // (start, end) is a valid span between 0 and context.size - 1.
            return filteredSpans.map { (start, end) ->
                QAPredictionResultQuestionAnswer(
                    text = PreTokenizer.decode(context.subList(start, end + 1)),
                    range = start to end
                )
            }
        }
    }
}
