/*
 * Models a warning about one vital sign as a closed set of serializable variants, one per measured
 * quantity, each wrapping a nullable VitalWarningValue. The sealed hierarchy lets
 * kotlinx.serialization encode any warning polymorphically and decode it back to the right
 * subclass.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed, every subclass is known at compile time, so the plugin builds the polymorphic
 * serializer without runtime registration, and a `when` over VitalWarning can be exhaustive.
 */
@Serializable
sealed class VitalWarning {
    /**
     * The only variant with two readings; systolic and diastolic are nullable independently, so
     * one may be present without the other.
     */
    @Serializable
    @SerialName("BLOOD_PRESSURE_WARNING")
    data class BloodPressureWarning(
        val systolic: VitalWarningValue?,
        val diastolic: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("BLOOD_SUGAR_WARNING")
    data class BloodSugarWarning(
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

    @Serializable
    @SerialName("OXYGEN_SATURATION_WARNING")
    data class OxygenSaturationWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("BODY_WEIGHT_WARNING")
    data class BodyWeightWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("BODY_HEIGHT_WARNING")
    data class BodyHeightWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("BMI_WARNING")
    data class BMIWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("ENERGY_CONSUMPTION_WARNING")
    data class EnergyConsumptionWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("BREATHING_FREQUENCY_WARNING")
    data class BreathingFrequencyWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("INR_WARNING")
    data class INRWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    /**
     * Each SerialName is the type tag written into encoded data, so renaming one stops stored
     * warnings under the old tag from decoding.
     */
    @Serializable
    @SerialName("QUICK_WARNING")
    data class QuickWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()
}
