/*
 * Serializable data class pairing a context string with its semantic information, marked
 * deprecated in favour of caller-defined models.
 */
package de.daldaro.modelinference.sis

import kotlinx.serialization.Serializable

@Deprecated("Create your own data model")
@Serializable
data class SISExtractionModelOutputPrediction(
    val context: String,
    val semanticInformation: SISExtractionModelOutputSemanticInformation
)
