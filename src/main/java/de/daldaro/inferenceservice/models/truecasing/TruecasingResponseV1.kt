/*
 * Serializable response payload carrying the single prediction string returned for a request.
 */
package de.daldaro.inferenceservice.models.truecasing

import kotlinx.serialization.Serializable

@Serializable data class TruecasingResponseV1(val prediction: String)
