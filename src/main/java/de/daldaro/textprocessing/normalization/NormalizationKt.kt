/*
 * Builds a Normalizer from a NormalizationConfig, passing its six fields positionally in their
 * declared order.
 */
package de.daldaro.textprocessing.normalization

fun getNormalizer(config: NormalizationConfig): Normalizer {
    return Normalizer(
        config.language,
        config.lowercase,
        config.keepPunctuation,
        config.keepNumbers,
        config.replaceAccents,
        config.replaceUmlauts
    )
}
