/*
 * Names the three shift periods, serializable with kotlinx.serialization.
 */
package de.daldaro.sdk.seniorcare

import kotlinx.serialization.Serializable

@Serializable
enum class ShiftType {
    EARLY,
    LATE,
    NIGHT,
}
