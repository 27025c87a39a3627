/*
 * Serializable request payload carrying one text field for a database entry.
 */
package de.daldaro.inferenceservice.models.search

import kotlinx.serialization.Serializable

@Serializable
data class SetDatabaseEntryRequestV1(
    val text: String,
)
