package de.daldaro.modelinference.qa

import de.daldaro.modelinput.Encoding
import de.daldaro.tokenizers.NormalizedString
import de.daldaro.tokenizers.PreTokens
import de.daldaro.tokenizers.WordPieceTokenizerWrapper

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
    val encodedFocusPoint = qaEncodeText(tokenizer, focusPoint)
    // The context arrives already split into words, so it is only normalized and split into word
    // pieces. It is not pre-tokenized again.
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
        // This runs only when fewer than maxQuestions are given. Extra questions are kept, not
        // dropped. For example, 2 questions with maxQuestions 4 add two <sep> <pad> pairs.
        encodedInput.add(separatorToken)
        encodedInput.add(paddingToken)
    }

    encodedInput.add(separatorToken)

    // This is the index of the first context token. Every token before it gets token type 0.
    val tokenTypeStart = encodedInput.size

    // add long input
    encodedInput += encodedContext
    encodedInput.add(separatorToken)

    // Truncation runs on the fully built sequence. Type ids are therefore laid out for the
    // untruncated input and cut afterwards.
    val truncatedInput = tokenizer.wordPieceTokenizer.truncate(encodedInput, true)
    val inputLength = truncatedInput.size
    val encodedIds = tokenizer.wordPieceTokenizer.tokensToIds(truncatedInput)

    val beforeSequenceIds = List(tokenTypeStart) { 0L }
    // There is one type-1 id per context token, plus one for the trailing separator, so the total
    // matches the untruncated length.
    val afterSequenceIds =
        List(encodedContext.size) { 1L } + 1L

    // This is cut to the truncated length so token ids, type ids and attention mask have equal
    // sizes.
    val tokenTypeIds = (beforeSequenceIds + afterSequenceIds).take(inputLength)

    return Encoding(
        tokenIdx = encodedIds.toLongArray(),
        tokenTypeIdx = tokenTypeIds.toLongArray(),
        attentionMask = List(inputLength) { 1L }.toLongArray(),
    )
}


private fun qaEncode(wrapper: WordPieceTokenizerWrapper, input: List<String>): List<String> {
    return wrapper.wordPieceTokenizer.tokensToWordPieces(
        PreTokens(
            input.map {
                wrapper.normalizer.normalize(it)
            },
        ),
    )
}

private fun qaEncodeText(wrapper: WordPieceTokenizerWrapper, input: String): List<String> {
    // Free text is split into words first, then takes the same normalize and word-piece path as
    // the context.
    return qaEncode(wrapper, wrapper.preTokenizer.preTokenize(NormalizedString(input)))
}
