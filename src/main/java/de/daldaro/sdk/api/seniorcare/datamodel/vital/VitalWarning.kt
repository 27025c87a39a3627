/*
 * Models vital-sign warnings as a sealed, serializable hierarchy with one subclass per kind of
 * measurement. Each subclass's SerialName becomes its type discriminator when encoded
 * polymorphically as a VitalWarning.
 */
package de.daldaro.sdk.api.seniorcare.datamodel.vital

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the class is sealed, kotlinx.serialization registers every subclass below automatically.
 * By default, decoding an unlisted discriminator fails.
 */
@Serializable
sealed class VitalWarning {
    /**
     * Systolic and diastolic are carried separately, and either one may be null.
     */
    @Serializable
    @SerialName("BLOOD_PRESSURE_WARNING")
    data class BloodPressureWarning(
        val systolic: VitalWarningValue?,
        val diastolic: VitalWarningValue?,
    ) : VitalWarning()

    /**
     * Holds one nullable value, as each remaining subclass does, so a warning can exist without a
     * value.
     */
    @Serializable
    @SerialName("BLOOD_SUGAR_WARNING")
    data class BloodSugarWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("BODY_HEIGHT_WARNING")
    data class BodyHeightWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("BODY_WEIGHT_WARNING")
    data class BodyWeightWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("BREATHING_FREQUENCY_WARNING")
    data class BreathingFrequencyWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("OXYGEN_SATURATION_WARNING")
    data class OxygenSaturationWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("PULSE_WARNING")
    data class PulseWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("TEMPERATURE_WARNING")
    data class TemperatureWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()
}
