/*
 * Splits pre-token text in two passes: first at whitespace, then at ASCII or Unicode punctuation,
 * with a different delimiter behavior for each pass.
 */
package de.daldaro.tokenizers

private fun isBertPunc(c: Char): Boolean {
    return RustUtils.isAsciiPunctuation(c) || RustUtils.isPunctuation(c)
}

data object BertPreTokenizer : PreTokenizer {
    override fun preTokenize(preTokens: PreTokens): PreTokens {
        val split = preTokens.value
            .splitBy(predicate = { it.isWhitespace() }, behavior = SplitDelimiterBehavior.REMOVED)
            .splitBy(predicate = ::isBertPunc, behavior = SplitDelimiterBehavior.ISOLATED)

        return PreTokens(split)
    }
}
