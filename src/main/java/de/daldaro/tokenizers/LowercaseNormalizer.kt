/*
 * Lowercases the whole input with String.lowercase(), which ignores the locale.
 */
package de.daldaro.tokenizers

data object LowercaseNormalizer : Normalizer {
    override fun normalize(text: String): NormalizedString {
        return NormalizedString(text.lowercase())
    }
}
