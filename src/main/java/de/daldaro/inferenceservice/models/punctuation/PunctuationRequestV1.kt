/*
 * Defines a kotlinx-serializable request holding one required text string.
 */
package de.daldaro.inferenceservice.models.punctuation

import kotlinx.serialization.Serializable

@Serializable data class PunctuationRequestV1(val text: String)
