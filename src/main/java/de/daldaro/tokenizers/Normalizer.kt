package de.daldaro.tokenizers

/**
 * First stage of a tokenizer: turns the raw text into a [NormalizedString].
 *
 * Sealed, so [doesLowercase] can list every implementation.
 */
sealed interface Normalizer {
    fun normalize(text: String): NormalizedString
}
