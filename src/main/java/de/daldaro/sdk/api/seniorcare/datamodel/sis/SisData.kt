/*
 * Holds seven text sections of an SIS record as required, non-null strings, serializable with
 * kotlinx.serialization.
 */
package de.daldaro.sdk.api.seniorcare.datamodel.sis

import kotlinx.serialization.Serializable

@Serializable
data class SisData(
    val intro: String,
    val cognitiveAndCommunication: String,
    val mobility: String,
    val challenges: String,
    val selfSufficiency: String,
    val social: String,
    val contextual: String
)
