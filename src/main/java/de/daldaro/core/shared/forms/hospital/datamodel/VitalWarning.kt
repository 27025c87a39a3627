/*
 * Models vital-sign warnings as a closed set of serializable variants, one per measurement, each
 * holding a nullable VitalWarningValue; blood pressure holds two, systolic and diastolic. Because
 * the base class is sealed and every subclass is @Serializable, kotlinx.serialization can encode
 * and decode them polymorphically, writing each variant's @SerialName as the class discriminator.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public sealed class VitalWarning {
    /**
     * Each side is nullable on its own, so one reading can be present while the other is null.
     */
    @Serializable
    @SerialName("BLOOD_PRESSURE_WARNING")
    public data class BloodPressureWarning(
        val systolic: VitalWarningValue?,
        val diastolic: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("BLOOD_SUGAR_WARNING")
    public data class BloodSugarWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("BODY_HEIGHT_WARNING")
    public data class BodyHeightWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("BODY_WEIGHT_WARNING")
    public data class BodyWeightWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("BMI_WARNING")
    public data class BMIWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("BREATHING_FREQUENCY_WARNING")
    public data class BreathingFrequencyWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("ENERGY_CONSUMPTION_WARNING")
    public data class EnergyConsumptionWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("INR_WARNING")
    public data class INRWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("OXYGEN_SATURATION_WARNING")
    public data class OxygenSaturationWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("PULSE_WARNING")
    public data class PulseWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("QUICK_WARNING")
    public data class QuickWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()

    @Serializable
    @SerialName("TEMPERATURE_WARNING")
    public data class TemperatureWarning(
        val value: VitalWarningValue?,
    ) : VitalWarning()
}
