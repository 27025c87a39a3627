/*
 * Defines the serializable layout choices for a group: kotlinx.serialization writes each variant
 * with its SerialName as the type tag and reads that tag back to pick the class.
 */
package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface GroupLayoutSpecs {

    @Serializable
    @SerialName("FixedGridLayoutSpec")
    data class FixedGridLayoutSpec(
        val columns: Int = 1,
    ) : GroupLayoutSpecs

    /**
     * If a field is missing from the input, both limits fall back to Int.MAX_VALUE and weights to
     * an empty list.
     */
    @Serializable
    @SerialName("FlexibleLayoutSpec")
    data class FlexibleLayoutSpec(
        val maxItemsInEachRow: Int = Int.MAX_VALUE, val maxLines: Int = Int.MAX_VALUE, val weights: List<Float> = emptyList(),
    ) : GroupLayoutSpecs

    @Serializable
    @SerialName("StaggeredGridLayoutSpecs")
    data class StaggeredGridLayoutSpecs(
        val columns: Int = 1,
    ) : GroupLayoutSpecs
}
