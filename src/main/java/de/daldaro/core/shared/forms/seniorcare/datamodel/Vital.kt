package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * All [Vital]s that can be measured.
 */
@Serializable
enum class Vital {
    /**
     * Blood pressure measurement.
     */
    BLOOD_PRESSURE,

    /**
     * Blood sugar measurement.
     */
    BLOOD_SUGAR,

    /**
     * Temperature measurement.
     */
    TEMPERATURE,

    /**
     * Pulse measurement.
     */
    PULSE,

    /**
     * Weight measurement.
     */
    BODY_WEIGHT,

    /**
     * Breathing frequency measurement.
     */
    BREATHING_FREQUENCY,

    /**
     * Height measurement.
     */
    BODY_HEIGHT,

    /**
     * Body mass index measurement.
     */
    BMI,

    /**
     * Energy consumption measurement.
     */
    ENERGY_CONSUMPTION,

    /**
     * Quick score measurement.
     */
    QUICK,

    /**
     * Oxygen saturation measurement.
     */
    OXYGEN_SATURATION,

    /**
     * INR measurement.
     */
    INR,
}
