/*
 * Normalizes text for BERT-style tokenizing through up to three steps, each switched on by its own
 * constructor flag. normalize runs them in a fixed order: cleaning, then accent stripping, then
 * lowercasing. Each step takes the previous NormalizedString and returns a new one. Steps whose
 * flag is off are skipped.
 */
package de.daldaro.tokenizers

import doist.x.normalize.Form
import doist.x.normalize.normalize

private fun isWhitespace(c: Char): Boolean {
    return c.isWhitespace() || c == '\t' || c == '\n' || c == '\r'
}

class BertNormalizer(
    private val cleanText: Boolean, private val stripAccents: Boolean,
    private val lowercase: Boolean,
) :
    Normalizer {

    /// drops NUL, replacement and control characters and turns every whitespace character into a plain space
    private fun cleanText(normalized: NormalizedString): NormalizedString {
        val res = normalized.value.asSequence()
            .filter { it != '\u0000' && it != '\uFFFD' && !RustUtils.isControl(it) }
            .map { if (isWhitespace(it)) ' ' else it }.joinToString("")
        return NormalizedString(res)
    }

    /// decomposes the text (NFD) and drops the non-spacing marks
    private fun stripAccents(normalized: NormalizedString): NormalizedString {
        // NFD splits a letter like 'é' into 'e' plus a combining accent mark, so the filter below
        // can drop the mark and keep 'e'.
        return NormalizedString(normalized.value.normalize(Form.NFD).filter {
            !RustUtils.isMarkNonspacing(it)
        }.toString())
    }

    private fun lowercase(text: NormalizedString): NormalizedString =
        NormalizedString(text.value.lowercase())

    /**
     * Lets the doesLowercase extension report whether this normalizer lowercases its output.
     */
    fun doesLowercase() = lowercase

    override fun normalize(text: String): NormalizedString {
        var normalized = NormalizedString(text)
        if (cleanText) {
            normalized = cleanText(normalized)
        }
        if (stripAccents) {
            normalized = stripAccents(normalized)
        }
        if (lowercase) {
            normalized = lowercase(normalized)
        }
        return normalized
    }
}
