/*
 * Builds one question-answering encoding from a context, a focus point and a list of questions.
 * The context and focus point go through the context tokenizer and the questions go through the
 * question tokenizer. The pieces are then joined into one sequence, truncated and mapped to ids,
 * with segment ids and an all-ones attention mask alongside.
 */
package de.daldaro.modelinput

import de.daldaro.tokenization.WordPieceTokenizer

object QuestionAnsweringInput {
    /**
     * The questions must not outnumber the special question tokens, whose default is maxQuestions
     * copies of the separator, or the lookup by question index fails. Each unused slot gets a
     * special token plus one padding token, so the question block always spans maxQuestions slots.
     */
    fun constructInput(
        tokenizerContext: WordPieceTokenizer,
        tokenizerQuestions: WordPieceTokenizer,
        context: List<String>,
        focusPoint: String,
        questions: List<String>,
        maxQuestions: Int,
        specialQuestionTokens: List<String>? = null,
    ): Encoding {
        val clsToken = tokenizerContext.classToken // [CLS]
        val sepToken = tokenizerContext.separatorToken

        val paddingToken = tokenizerContext.paddingToken
        val focusPointTokens =
            tokenizerContext.tokensToWordPieces(
                de.daldaro.tokenization.PreTokenizer.encode(focusPoint)
            )
        val contextTokens = tokenizerContext.tokensToWordPieces(context)
        val tokenizedQuestions =
            questions.mapIndexed { _, question ->
                tokenizerQuestions.tokensToWordPieces(
                    de.daldaro.tokenization.PreTokenizer.encode(question)
                )
            }
        val finalSpecialQuestionTokens =
            specialQuestionTokens ?: List(maxQuestions) { sepToken }

        val tokens = mutableListOf<String>()
        tokens.add(clsToken)
        tokens.addAll(focusPointTokens)
        tokenizedQuestions.forEachIndexed { qIndex, qTokens ->
            tokens.add(finalSpecialQuestionTokens[qIndex])
            tokens.addAll(qTokens)
        }
        // pad special question tokens and question tokens
        for (i in questions.size until maxQuestions) {
            tokens.add(finalSpecialQuestionTokens[i])
            tokens.add(paddingToken)
        }
        tokens.add(sepToken) // separate question from transcript

        val transcriptStartPos = tokens.size // transcript start position if not truncated
        tokens.addAll(contextTokens)

        tokens.add(sepToken) // add [SEP] token at the end of the transcript

        val truncatedTokens = tokenizerContext.truncate(tokens.toList(), insertSepToken = true)

        val inputIds = tokenizerContext.tokensToIds(truncatedTokens)
        // Segment ids are 0 up to the transcript start, then 1 for each context piece and 1 for
        // the closing separator. For example, CLS, 2 focus pieces, one question of 3 pieces and
        // one padded slot with maxQuestions 2 give a start of 10. With 5 context pieces this
        // yields 10 zeros and 6 ones, 16 ids for 16 untruncated tokens.
        val typeIds =
            MutableList(transcriptStartPos) { 0L } + MutableList(contextTokens.size) { 1L } + 1L

        val attentionMask = List(truncatedTokens.size) { 1L }

        // take trims the segment ids to the truncated token count, so all three arrays line up.
        return Encoding(
            inputIds = inputIds.toLongArray(),
            typeIds = typeIds.take(truncatedTokens.size).toLongArray(),
            attentionMask = attentionMask.toLongArray()
        )
    }
}
