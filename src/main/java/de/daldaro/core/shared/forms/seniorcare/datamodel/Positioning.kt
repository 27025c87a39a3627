/*
 * Serializable record pairing a positioning name with its creation instant.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class Positioning(
    val createdAt: Instant,
    val positioningName: String
)
