package de.daldaro.tokenizers

/**
 * Wrapper class for a normalized string.
 */
@JvmInline
value class NormalizedString(val value: String)
