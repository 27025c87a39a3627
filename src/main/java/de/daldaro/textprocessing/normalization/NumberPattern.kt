/*
 * Holds a language's decimal and ordinal regexes, which are stored as pattern strings through
 * RegexSerializer.
 */
package de.daldaro.textprocessing.normalization

import kotlinx.serialization.Serializable

@Serializable
data class NumberPattern(
    @Serializable(with = RegexSerializer::class)
    val decimal: Regex,
    @Serializable(with = RegexSerializer::class)
    val ordinal: Regex
)
