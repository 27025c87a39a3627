/*
 * Serializable settings pairing a unit category with an optional target unit, where a null target
 * leaves parsed numbers unconverted.
 */
package de.daldaro.textprocessing

import kotlinx.serialization.Serializable

@Serializable
data class UnitConfig(val type: UnitType = UnitType.NONE, val target: MeasurementUnit? = null) {
    enum class UnitType { NONE, WEIGHT, DISTANCE, VOLUME, VOLUME_WITH_CONTAINERS, BLOOD_PRESSURE, CONCENTRATION, PERCENTAGE, PORTION, TEMPERATURE, FREQUENCY, AREA, DOSAGE, DURATION, ENERGY }
}
