/*
 * Deserialized LSTM truecasing config: a token length read from the JSON key token_length, plus
 * character and label lists.
 */
package de.daldaro.core.mobile.nlp.truecasing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class TrueCasingLSTMConfig(
    @SerialName("token_length")
    val tokenLength: Int,
    val chars: List<String>,
    val labels: List<String>,
)
