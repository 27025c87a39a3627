/*
 * Pairs one VitalValue with a resident ID and the Instant it belongs to.
 */
package de.daldaro.sdk.api.seniorcare.datamodel.vital

import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class VitalEntry(
    val residentId: String,
    val timestamp: Instant,
    val value: VitalValue
)
