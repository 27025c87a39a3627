package de.daldaro.core.mobile.speech.editor.utils

/**
 * Simple Tokenizer, to separate words by whitespace and save meta data for all tokens
 */
object SpeechTextEditorWhitespaceTokenizer {
    /**
     * start and end are both inclusive indices into the original text.
     */
    data class Token(val token: String, val start: Int, val end: Int, val isWhitespace: Boolean = false)

    /**
     * Tokenizes string into a list of [Token]. It saves start and end indices into the original
     * string as well as if the token represents whitespaces or not.
     */
    internal fun tokenize(text: String): List<Token> {
        var tokenStartIndex: Int = 0
        val tokens = mutableListOf<Token>()

        for(i in text.indices) {
            val char = text[i]
            // Each whitespace char becomes its own token; a pending word is flushed first.
            if(char.isWhitespace()) {
                // Append whitespace token to list
                if(i > tokenStartIndex) {
                    tokens.add(Token(token = text.slice(tokenStartIndex until i), start = tokenStartIndex, end = i - 1))
                }
                tokens.add(Token(token = char.toString(), start = i, end = i, isWhitespace = true))
                // Set token index for next character being tokenized to next token
                tokenStartIndex = i + 1
            } else if (i == text.length - 1) {
                // Append last token in text
                tokens.add(Token(token = text.slice(tokenStartIndex..i), start = tokenStartIndex, end = i))
            }
        }

        return tokens
    }
}
