/*
 * Converts core vital-sign measurement forms into the matching SDK SeniorCareForm types, with one
 * overload per measurement kind. Every overload copies the readings, measurementType, comment and
 * documentedAt positionally and turns the nullable isImportantForShiftTransition into a plain
 * flag. The class holds no state; SimpleFormConverter calls its blood sugar overload when
 * converting vital-dependent medication.
 */
package de.daldaro.sdk.seniorcare.convert.form.models

import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm

/**
 * The class has no fields, so one instance can serve any number of calls.
 */
internal class VitalFormConverter {
    fun convert(
        coreFormPulse: de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.PulseForm
    ): SeniorCareForm.Pulse {
        // The arguments are positional in the Pulse constructor's order, with pulse, quality and
        // rhythm before measurementType. The Elvis operator maps a null flag to false, so null
        // gives false and true gives true.
        return SeniorCareForm.Pulse(
            coreFormPulse.pulse,
            coreFormPulse.quality,
            coreFormPulse.rhythm,
            coreFormPulse.measurementType,
            coreFormPulse.comment,
            coreFormPulse.documentedAt,
            coreFormPulse.isImportantForShiftTransition ?: false
        )
    }

    fun convert(
        coreFormBloodSugar: de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.BloodSugarForm
    ): SeniorCareForm.BloodSugar {
        // Glucose comes first; like every overload here, a missing shift-transition flag becomes
        // false, not null.
        return SeniorCareForm.BloodSugar(
            coreFormBloodSugar.glucose,
            coreFormBloodSugar.measurementType,
            coreFormBloodSugar.comment,
            coreFormBloodSugar.documentedAt,
            coreFormBloodSugar.isImportantForShiftTransition ?: false
        )
    }

    fun convert(
        coreFormBodyHeight: de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.BodyHeightForm
    ): SeniorCareForm.BodyHeight {
        // Height is copied as recorded; no unit conversion happens here.
        return SeniorCareForm.BodyHeight(
            coreFormBodyHeight.height,
            coreFormBodyHeight.measurementType,
            coreFormBodyHeight.comment,
            coreFormBodyHeight.documentedAt,
            coreFormBodyHeight.isImportantForShiftTransition ?: false
        )
    }

    fun convert(
        coreFormBodyWeight: de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.BodyWeightForm
    ): SeniorCareForm.BodyWeight {
        // The bmi is copied from the form and is not recomputed from weight or height here, so it
        // is only as current as the core form's value.
        return SeniorCareForm.BodyWeight(
            coreFormBodyWeight.weight,
            coreFormBodyWeight.measurementType,
            coreFormBodyWeight.bmi,
            coreFormBodyWeight.comment,
            coreFormBodyWeight.documentedAt,
            coreFormBodyWeight.isImportantForShiftTransition ?: false
        )
    }

    fun convert(
        coreFormBreathingFrequency:
        de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.BreathingFrequencyForm
    ): SeniorCareForm.BreathingFrequency {
        // Same positional layout as the other single-reading vitals, with frequency as the
        // reading.
        return SeniorCareForm.BreathingFrequency(
            coreFormBreathingFrequency.frequency,
            coreFormBreathingFrequency.measurementType,
            coreFormBreathingFrequency.comment,
            coreFormBreathingFrequency.documentedAt,
            coreFormBreathingFrequency.isImportantForShiftTransition ?: false
        )
    }

    fun convert(
        coreFormOxygenSaturation:
        de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.OxygenSaturationForm
    ): SeniorCareForm.OxygenSaturation {
        // Saturation is copied unchanged; no range check takes place here.
        return SeniorCareForm.OxygenSaturation(
            coreFormOxygenSaturation.saturation,
            coreFormOxygenSaturation.measurementType,
            coreFormOxygenSaturation.comment,
            coreFormOxygenSaturation.documentedAt,
            coreFormOxygenSaturation.isImportantForShiftTransition ?: false
        )
    }

    fun convert(
        coreFormBloodPressure:
        de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.BloodPressureForm
    ): SeniorCareForm.BloodPressure {
        // Systolic must come before diastolic. The arguments are positional, so if the two types
        // match, swapping them would still compile and silently exchange the readings.
        return SeniorCareForm.BloodPressure(
            coreFormBloodPressure.systolic,
            coreFormBloodPressure.diastolic,
            coreFormBloodPressure.measurementType,
            coreFormBloodPressure.comment,
            coreFormBloodPressure.documentedAt,
            coreFormBloodPressure.isImportantForShiftTransition ?: false
        )
    }

    fun convert(
        coreFormTemperature:
        de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.TemperatureForm
    ): SeniorCareForm.Temperature {
        // Temperature follows the same pattern; a null shift-transition flag again becomes false.
        return SeniorCareForm.Temperature(
            coreFormTemperature.temperature,
            coreFormTemperature.measurementType,
            coreFormTemperature.comment,
            coreFormTemperature.documentedAt,
            coreFormTemperature.isImportantForShiftTransition ?: false
        )
    }
}
