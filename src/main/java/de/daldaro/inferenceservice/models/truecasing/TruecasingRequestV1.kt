/*
 * Serializable request payload carrying one text string, encoded and decoded through
 * kotlinx.serialization.
 */
package de.daldaro.inferenceservice.models.truecasing

import kotlinx.serialization.Serializable

@Serializable data class TruecasingRequestV1(val text: String)
