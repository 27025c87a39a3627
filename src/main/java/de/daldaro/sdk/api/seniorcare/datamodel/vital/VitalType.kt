/*
 * Names eight kinds of vital measurement.
 */
package de.daldaro.sdk.api.seniorcare.datamodel.vital

import kotlinx.serialization.Serializable

/**
 * Serialized by constant name, so renaming a constant changes the serialized value.
 */
@Serializable
enum class VitalType {
    BLOOD_PRESSURE,
    BLOOD_SUGAR,
    TEMPERATURE,
    PULSE,
    BODY_WEIGHT,
    BREATHING_FREQUENCY,
    BODY_HEIGHT,
    OXYGEN_SATURATION,
}
