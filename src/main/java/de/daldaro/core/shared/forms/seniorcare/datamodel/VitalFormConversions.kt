/*
 * Converts a filled-in senior-care form into the matching vital value, with one branch per vital
 * form type. If a required field is missing, the result is null rather than a partial value, and a
 * form of any other type throws an Error.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlin.math.roundToInt

fun SeniorCareForm.getVitalValue(): VitalValue? {
    return when (this) {
        is SeniorCareForm.BloodPressureForm -> {
            if (systolic == null || diastolic == null) return null
            // Whole-number vitals are rounded to the nearest integer, so a systolic 120.6 becomes
            // 121, and roundToInt throws if the reading is NaN.
            VitalValue.BloodPressure(systolic!!.roundToInt(), diastolic!!.roundToInt())
        }

        is SeniorCareForm.BloodSugarForm -> {
            if (glucose == null) return null
            VitalValue.BloodSugar(glucose!!.toDouble())
        }

        is SeniorCareForm.TemperatureForm -> {
            if (temperature == null) return null
            VitalValue.Temperature(temperature!!.toDouble())
        }

        is SeniorCareForm.PulseForm -> {
            if (pulse == null) return null
            // Only the pulse count is checked for null, while rhythm and quality are passed on as
            // they are.
            VitalValue.Pulse(pulse!!.roundToInt(), rhythm, quality)
        }

        is SeniorCareForm.BodyWeightForm -> {
            if (weight == null) return null
            VitalValue.BodyWeight(weight!!.toDouble())
        }

        is SeniorCareForm.OxygenSaturationForm -> {
            if (saturation == null) return null
            VitalValue.OxygenSaturation(saturation!!.toDouble())
        }

        is SeniorCareForm.BreathingFrequencyForm -> {
            if (frequency == null) return null
            VitalValue.BreathingFrequency(frequency!!.roundToInt())
        }

        is SeniorCareForm.BodyHeightForm -> {
            if (height == null) return null
            VitalValue.BodyHeight(height!!.toDouble())
        }

        else -> throw Error("Form is not a vital form: $this")
    }
}
