/*
 * Returns the input wrapped but otherwise unchanged.
 */
package de.daldaro.tokenizers

data object NoopNormalizer : Normalizer {
    override fun normalize(text: String): NormalizedString {
        return NormalizedString(text)
    }
}
