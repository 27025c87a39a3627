/*
 * Holds pre-tokens that pre-tokenizers split further; fromString seeds one unsplit token.
 */
package de.daldaro.tokenizers

/**
 * List of pre-tokens.
 */
@JvmInline
value class PreTokens(val value: List<String>) {
    override fun toString(): String {
        return value.joinToString(" ")
    }

    companion object {
        fun fromString(text: String): PreTokens {
            return PreTokens(listOf(text))
        }
    }
}
