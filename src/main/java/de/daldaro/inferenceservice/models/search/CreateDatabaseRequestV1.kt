/*
 * Serializable request payload holding a database name and a Long vector size.
 */
package de.daldaro.inferenceservice.models.search

import kotlinx.serialization.Serializable

@Serializable
data class CreateDatabaseRequestV1(
    val name: String,
    val vectorSize: Long,
)
