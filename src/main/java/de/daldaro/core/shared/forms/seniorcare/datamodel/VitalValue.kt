/*
 * Models vital-sign readings as one sealed type whose subclasses each hold a single measurement,
 * with blood pressure carrying two numbers and pulse carrying optional descriptors.
 * kotlinx.serialization encodes them polymorphically, writing each subclass's SerialName as the
 * class discriminator.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the hierarchy is sealed, the serializer knows every subclass, and a stored SerialName
 * string selects the subclass on decode, so renaming one breaks reading existing data.
 */
@Serializable
sealed class VitalValue {
    @Serializable
    @SerialName("BLOOD_PRESSURE")
    data class BloodPressure(val systolic: Int, val diastolic: Int) : VitalValue()

    /**
     * rhythm and quality default to null, so input that lacks them still decodes.
     */
    @Serializable
    @SerialName("PULSE")
    data class Pulse(val value: Int, val rhythm: String? = null, val quality: String? = null) : VitalValue()

    @Serializable
    @SerialName("TEMPERATURE")
    data class Temperature(val value: Double) : VitalValue()

    @Serializable
    @SerialName("BMI")
    data class BMI(val value: Double) : VitalValue()

    @Serializable
    @SerialName("BLOOD_SUGAR")
    data class BloodSugar(val value: Double) : VitalValue()

    @Serializable
    @SerialName("BREATHING_FREQUENCY")
    data class BreathingFrequency(val value: Int) : VitalValue()

    @Serializable
    @SerialName("OXYGEN_SATURATION")
    data class OxygenSaturation(val value: Double) : VitalValue()

    @Serializable
    @SerialName("BODY_HEIGHT")
    data class BodyHeight(val value: Double) : VitalValue()

    @Serializable
    @SerialName("BODY_WEIGHT")
    data class BodyWeight(val value: Double) : VitalValue()

    @Serializable
    @SerialName("INR")
    data class INR(val value: Double) : VitalValue()

    @Serializable
    @SerialName("ENERGY_CONSUMPTION")
    data class EnergyConsumption(val value: Int) : VitalValue()

    @Serializable
    @SerialName("QUICK")
    data class Quick(val value: Int) : VitalValue()
}
