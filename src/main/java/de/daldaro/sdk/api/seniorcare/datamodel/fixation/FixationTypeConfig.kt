/*
 * Holds one serializable record that pairs a fixation ID and resident ID with a description and
 * measure name.
 */
package de.daldaro.sdk.api.seniorcare.datamodel.fixation

import kotlinx.serialization.Serializable

@Serializable
data class FixationTypeConfig(
    val fixationId: String,
    val residentId: String,
    val description: String,
    val measureName: String,
)
