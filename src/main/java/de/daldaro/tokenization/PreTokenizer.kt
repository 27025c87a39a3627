package de.daldaro.tokenization

/**
 * Splits a text into words and punctuation marks (pre-tokens) and joins them back.
 *
 * Whitespace separates pre-tokens and is dropped. Punctuation at the start or end of a word
 * becomes a pre-token of its own, so "Hallo, Welt!" gives [Hallo, ",", Welt, "!"]. Punctuation
 * inside a word stays in it ("z.B", "3,5", "12:30", "E-Mail"), unless [encode] is asked to split it.
 * [decode] writes the pre-tokens with single spaces and no space before closing or after opening
 * punctuation, so decode(encode(text)) is the text with normalized spacing.
 */
object PreTokenizer {
    private const val OPENING = "([{„‚«"
    private const val CLOSING = ".,!?;:)]}…“‘»"

    private fun isPunctuation(c: Char): Boolean = !c.isLetterOrDigit() && !c.isWhitespace()

    fun encode(text: String, splitInnerPunctuation: Boolean = false): List<String> {
        val result = mutableListOf<String>()
        for (word in text.split(Regex("\\s+"))) {
            if (word.isEmpty()) continue
            if (splitInnerPunctuation) {
                var current = StringBuilder()
                for (c in word) {
                    if (isPunctuation(c)) {
                        if (current.isNotEmpty()) result.add(current.toString())
                        current = StringBuilder()
                        result.add(c.toString())
                    } else {
                        current.append(c)
                    }
                }
                if (current.isNotEmpty()) result.add(current.toString())
                continue
            }
            var start = 0
            var end = word.length
            while (start < end && isPunctuation(word[start])) {
                result.add(word[start].toString())
                start++
            }
            val trailing = mutableListOf<String>()
            while (end > start && isPunctuation(word[end - 1])) {
                trailing.add(0, word[end - 1].toString())
                end--
            }
            if (start < end) result.add(word.substring(start, end))
            result.addAll(trailing)
        }
        return result
    }

    fun decode(tokens: List<String>): String {
        val builder = StringBuilder()
        var previous: String? = null
        for (token in tokens) {
            if (token.isEmpty()) continue
            val noSpace = previous == null ||
                (token.length == 1 && token[0] in CLOSING) ||
                (previous.length == 1 && previous[0] in OPENING)
            if (!noSpace) builder.append(' ')
            builder.append(token)
            previous = token
        }
        return builder.toString()
    }
}
