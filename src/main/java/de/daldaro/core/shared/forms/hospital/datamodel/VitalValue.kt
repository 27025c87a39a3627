/*
 * Defines the vital-sign values as a closed, serializable type hierarchy, where each concrete
 * class is identified in serialized form by its SerialName. Most kinds hold one Double through
 * VitalValueDouble, while blood pressure holds two Ints instead. Height and temperature each have
 * one subclass per unit, and every unit can convert to a common unit, so callers can compare
 * readings without checking which unit was stored.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Renaming any SerialName changes the type tag written by kotlinx.serialization, so data written
 * under the old name will no longer decode.
 */
@Serializable
sealed class VitalValue {

    @Serializable
    sealed class BodyHeight : VitalValueDouble() {

        @Serializable
        @SerialName("BODY_HEIGHT_CM")
        data class Centimeters(override val value: Double) : BodyHeight() {

            override val inCentimeters
                get() = this

            /**
             * For example, Centimeters(180.0) becomes Meters(1.8), and Meters(1.8).inCentimeters
             * gives back Centimeters(180.0).
             */
            override val inMeters
                get() = Meters(value / 100.0)
        }

        @Serializable
        @SerialName("BODY_HEIGHT_M")
        data class Meters(override val value: Double) : BodyHeight() {

            override val inCentimeters
                get() = Centimeters(value * 100.0)

            override val inMeters
                get() = this
        }

        abstract val inCentimeters: Centimeters
        abstract val inMeters: Meters
    }

    @Serializable
    @SerialName("BODY_WEIGHT")
    data class BodyWeight(override val value: Double) : VitalValueDouble()

    @Serializable
    @SerialName("BMI")
    data class BMI(override val value: Double) : VitalValueDouble()

    @Serializable
    sealed class Temperature : VitalValueDouble() {

        @Serializable
        @SerialName("TEMPERATURE_CELSIUS")
        data class Celsius(override val value: Double) : Temperature() {

            override val inCelsius
                get() = this
        }

        @Serializable
        @SerialName("TEMPERATURE_FAHRENHEIT")
        data class Fahrenheit(override val value: Double) : Temperature() {

            /**
             * Computes (F − 32) × 5/9, so 98.6 gives 66.6 × 100 / 180 = 37.0. There is no
             * conversion from Celsius to Fahrenheit.
             */
            override val inCelsius
                get() = Celsius((value - 32.0) * 100.0 / 180.0)
        }

        abstract val inCelsius: Celsius
    }

    @Serializable
    @SerialName("PULSE")
    data class Pulse(override val value: Double, val rhythm: String? = null, val quality: String? = null) :
        VitalValueDouble()

    /**
     * Derives straight from VitalValue, so code that reads values through VitalValueDouble never
     * sees blood pressure.
     */
    @Serializable
    @SerialName("BLOOD_PRESSURE")
    data class BloodPressure(val systolic: Int, val diastolic: Int) : VitalValue()

    @Serializable
    @SerialName("OXYGEN_SATURATION")
    data class OxygenSaturation(override val value: Double) : VitalValueDouble()

    @Serializable
    @SerialName("ENERGY_CONSUMPTION")
    data class EnergyConsumption(override val value: Double) : VitalValueDouble()

    @Serializable
    @SerialName("INR")
    data class INR(override val value: Double) : VitalValueDouble()

    @Serializable
    @SerialName("BLOOD_SUGAR")
    data class BloodSugar(override val value: Double) : VitalValueDouble()

    @Serializable
    @SerialName("QUICK")
    data class Quick(override val value: Double) : VitalValueDouble()

    @Serializable
    @SerialName("BREATHING_FREQUENCY")
    data class BreathingFrequency(override val value: Double) : VitalValueDouble()

    @Serializable
    sealed class VitalValueDouble : VitalValue() {
        abstract val value: Double
    }
}
