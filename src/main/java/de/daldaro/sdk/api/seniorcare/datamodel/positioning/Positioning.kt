/*
 * Serializable record of a named positioning applied to one resident, stamped with a kotlin.time
 * Instant.
 */
package de.daldaro.sdk.api.seniorcare.datamodel.positioning

import kotlinx.serialization.Serializable
import kotlin.time.Instant

@Serializable
public data class Positioning(
    val residentId: String,
    val timestamp: Instant,
    val positioningName: String,
)
