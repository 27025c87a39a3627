/*
 * Extensions connecting configs and normalizers: one builds the normalizer a config names, the
 * other reports whether a normalizer lowercases its output.
 */
package de.daldaro.tokenizers

fun Normalizer.doesLowercase(): Boolean {
    return when (this) {
        is NoopNormalizer -> false
        is LowercaseNormalizer -> true
        is BertNormalizer -> doesLowercase()
    }
}

fun NormalizerConfig.toNormalizer(): Normalizer {
    // The two flag-free configs map to shared singleton objects, while Bert builds a new instance
    // from its three flags.
    return when (this) {
        is NormalizerConfig.Noop -> NoopNormalizer
        is NormalizerConfig.Lowercase -> LowercaseNormalizer
        is NormalizerConfig.Bert -> BertNormalizer(
            cleanText = cleanText,
            stripAccents = stripAccents,
            lowercase = lowercase,
        )
    }
}
