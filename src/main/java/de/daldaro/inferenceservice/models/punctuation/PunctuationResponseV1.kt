/*
 * Defines a kotlinx-serializable response holding one required prediction string.
 */
package de.daldaro.inferenceservice.models.punctuation

import kotlinx.serialization.Serializable

@Serializable data class PunctuationResponseV1(val prediction: String)
