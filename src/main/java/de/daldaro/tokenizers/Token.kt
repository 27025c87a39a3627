package de.daldaro.tokenizers

/**
 * Represents a token along with its offset in the original input and its
 * vocabulary ID.
 *
 * @property value the token string
 * @property offset a pair of (start, end) indices into the original input string
 * @property id the token's index in the vocabulary
 */
public data class Token(val value: String, val offset: Pair<Int, Int>, val id: Int)
