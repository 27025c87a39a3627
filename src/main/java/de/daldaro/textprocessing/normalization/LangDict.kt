/*
 * Bundles character sets, a number pattern and string replacement maps into one value that
 * kotlinx.serialization can encode and decode.
 */
package de.daldaro.textprocessing.normalization

import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails unless the input supplies every field.
 */
@Serializable
data class LangDict(
    val baseChars: String,
    val punctuationChars: String,
    val numberChars: String,
    val numberPattern: NumberPattern,
    val umlautReplacers: Map<String, String>,
    val accentReplacers: Map<String, String>,
    val charReplacers: Map<String, String>,
)
