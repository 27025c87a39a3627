/*
 * Serializable response holding topic names in a set, so duplicate topics collapse to one.
 */
package de.daldaro.inferenceservice.models.topics

import kotlinx.serialization.Serializable

@Serializable
data class TopicsResponseV1(
    val topics: Set<String>,
)
