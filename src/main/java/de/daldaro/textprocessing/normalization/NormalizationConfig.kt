/*
 * Holds the normalization options as a serializable data class; kotlinx.serialization reads four
 * of the six fields under snake_case names such as keep_punctuation.
 */
package de.daldaro.textprocessing.normalization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NormalizationConfig(
    val language: String,
    val lowercase: Boolean,
    @SerialName("keep_punctuation") val keepPunctuation: Boolean,
    @SerialName("keep_numbers") val keepNumbers: Boolean,
    @SerialName("replace_accents") val replaceAccents: Boolean,
    @SerialName("replace_umlauts") val replaceUmlauts: Boolean
) {
}
