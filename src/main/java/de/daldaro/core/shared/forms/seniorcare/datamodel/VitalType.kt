/*
 * Maps each vital reading to its Vital kind, to its numbers and to a warning result. A caller
 * passes a reading and the full list of configured warnings to the generic checkVitalWarning. That
 * function picks the matching warning and hands it to the overload for that reading type. Each
 * overload unwraps the nullable warning and its limits, and the private bound check then compares
 * one Double against the optional lower and upper limits. A missing warning, missing limits or
 * missing bounds all give OK.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

/**
 * The when has no else branch, so it compiles only while it names every VitalValue subtype, and a
 * new reading type needs a branch here. If the list is empty or holds no warning of the matching
 * kind, firstOrNull gives null and the overload returns OK.
 */
fun VitalValue.checkVitalWarning(allVitalWarnings: List<VitalWarning>): VitalWarningCheck {
    // Each vital value is checked against the first warning of its own kind
    return when (this) {
        is VitalValue.BloodPressure -> checkVitalWarning(
            allVitalWarnings.firstOrNull { it is VitalWarning.BloodPressureWarning } as VitalWarning.BloodPressureWarning?
        )
        is VitalValue.BloodSugar -> checkVitalWarning(
            allVitalWarnings.firstOrNull { it is VitalWarning.BloodSugarWarning } as VitalWarning.BloodSugarWarning?
        )
        is VitalValue.Temperature -> checkVitalWarning(
            allVitalWarnings.firstOrNull { it is VitalWarning.TemperatureWarning } as VitalWarning.TemperatureWarning?
        )
        is VitalValue.Pulse -> checkVitalWarning(
            allVitalWarnings.firstOrNull { it is VitalWarning.PulseWarning } as VitalWarning.PulseWarning?
        )
        is VitalValue.BodyWeight -> checkVitalWarning(
            allVitalWarnings.firstOrNull { it is VitalWarning.BodyWeightWarning } as VitalWarning.BodyWeightWarning?
        )
        is VitalValue.OxygenSaturation -> checkVitalWarning(
            allVitalWarnings.firstOrNull { it is VitalWarning.OxygenSaturationWarning } as VitalWarning.OxygenSaturationWarning?
        )
        is VitalValue.BreathingFrequency -> checkVitalWarning(
            allVitalWarnings.firstOrNull { it is VitalWarning.BreathingFrequencyWarning } as VitalWarning.BreathingFrequencyWarning?
        )
        is VitalValue.BodyHeight -> checkVitalWarning(
            allVitalWarnings.firstOrNull { it is VitalWarning.BodyHeightWarning } as VitalWarning.BodyHeightWarning?
        )
        is VitalValue.BMI -> checkVitalWarning(
            allVitalWarnings.firstOrNull { it is VitalWarning.BMIWarning } as VitalWarning.BMIWarning?
        )
        is VitalValue.EnergyConsumption -> checkVitalWarning(
            allVitalWarnings.firstOrNull { it is VitalWarning.EnergyConsumptionWarning } as VitalWarning.EnergyConsumptionWarning?
        )
        is VitalValue.Quick -> checkVitalWarning(
            allVitalWarnings.firstOrNull { it is VitalWarning.QuickWarning } as VitalWarning.QuickWarning?
        )
        is VitalValue.INR -> checkVitalWarning(
            allVitalWarnings.firstOrNull { it is VitalWarning.INRWarning } as VitalWarning.INRWarning?
        )
    }
}

/**
 * Keeps the readings whose getVital equals the accessor's vitalEnum, then casts them to T. Because
 * of type erasure this cast is not checked at runtime. Callers therefore rely on each accessor's
 * vitalEnum matching its T, and any mismatch would surface only as a ClassCastException where an
 * element is later used. An empty input gives an empty list.
 */
@Suppress("UNCHECKED_CAST")
fun <T : VitalValue> List<VitalValue>.filterIsVital(vitalType: TypesafeVitalAccessor<T>): List<T> {
    return this.filter { v -> v.getVital() == vitalType.vitalEnum }
        .map { vital -> vital as T }
}

/**
 * Eight kinds take their title from namingConfig.forms. BMI, ENERGY_CONSUMPTION, QUICK and INR
 * return fixed literals that do not change with the naming configuration.
 */
@Deprecated(message = "Use version from core/mobile which returns UiText instead")
fun Vital.getDisplayName(namingConfig: SeniorCareNamingConfig): String {
    val vitals = namingConfig.forms
    return when (this) {
        Vital.BLOOD_PRESSURE -> vitals.bloodPressure.title
        Vital.BLOOD_SUGAR -> vitals.bloodSugar.title
        Vital.TEMPERATURE -> vitals.temperature.title
        Vital.PULSE -> vitals.pulse.title
        Vital.BODY_WEIGHT -> vitals.bodyWeight.title
        Vital.BREATHING_FREQUENCY -> vitals.breathingFrequency.title
        Vital.BODY_HEIGHT -> vitals.bodyHeight.title
        Vital.BMI -> "BMI"
        Vital.ENERGY_CONSUMPTION -> "Energiebedarf"
        Vital.QUICK -> "Quick"
        Vital.OXYGEN_SATURATION -> vitals.oxygenSaturation.title
        Vital.INR -> "INR (Blutgerinnfähigkeit)"
    }
}

fun VitalValue.getValue(): List<Double> {
    return when (this) {
        is VitalValue.BloodPressure -> listOf(systolic.toDouble(), diastolic.toDouble())
        is VitalValue.BloodSugar -> listOf(value)
        is VitalValue.Temperature -> listOf(value)
        is VitalValue.Pulse -> listOf(value.toDouble())
        is VitalValue.BodyWeight -> listOf(value)
        is VitalValue.OxygenSaturation -> listOf(value)
        is VitalValue.BreathingFrequency -> listOf(value.toDouble())
        is VitalValue.BodyHeight -> listOf(value)
        is VitalValue.BMI -> listOf(value)
        is VitalValue.EnergyConsumption -> listOf(value.toDouble())
        is VitalValue.Quick -> listOf(value.toDouble())
        is VitalValue.INR -> listOf(value.toDouble())
    }
}

/**
 * Maps each reading subtype to exactly one Vital entry; filterIsVital relies on this mapping to
 * decide which elements it casts.
 */
fun VitalValue.getVital(): Vital {
    return when (this) {
        is VitalValue.BloodPressure -> Vital.BLOOD_PRESSURE
        is VitalValue.BloodSugar -> Vital.BLOOD_SUGAR
        is VitalValue.Temperature -> Vital.TEMPERATURE
        is VitalValue.Pulse -> Vital.PULSE
        is VitalValue.BodyWeight -> Vital.BODY_WEIGHT
        is VitalValue.OxygenSaturation -> Vital.OXYGEN_SATURATION
        is VitalValue.BreathingFrequency -> Vital.BREATHING_FREQUENCY
        is VitalValue.BodyHeight -> Vital.BODY_HEIGHT
        is VitalValue.BMI -> Vital.BMI
        is VitalValue.EnergyConsumption -> Vital.ENERGY_CONSUMPTION
        is VitalValue.Quick -> Vital.QUICK
        is VitalValue.INR -> Vital.INR
    }
}

/**
 * A value equal to a bound is OK, because only values strictly below the lower limit or strictly
 * above the upper limit raise a warning. With bounds 90 and 140, 90.0 gives OK, 89.5 gives
 * BELOW_LOWER_BOUND and 141.0 gives ABOVE_UPPER_BOUND. The lower bound is tested first.
 */
private fun VitalWarningValue.checkVitalWarning(value: Double): VitalWarningCheck {
    // Copied into a local so the null check can smart-cast it before the comparison; upperBound
    // below is handled the same way.
    val lowerBound = lowerBound
    if (lowerBound != null && value < lowerBound) {
        return VitalWarningCheck.BELOW_LOWER_BOUND
    }
    val upperBound = upperBound
    if (upperBound != null && value > upperBound) {
        return VitalWarningCheck.ABOVE_UPPER_BOUND
    }
    return VitalWarningCheck.OK
}

// Only the systolic value is checked against the warning
fun VitalValue.BloodPressure.checkVitalWarning(
    vitalWarning: VitalWarning.BloodPressureWarning?
): VitalWarningCheck {
    // A missing warning, or a warning with no systolic limits, counts as OK. Otherwise systolic
    // 150 against an upper bound of 140 gives ABOVE_UPPER_BOUND whatever the diastolic value is.
    val wrnv = vitalWarning ?: return VitalWarningCheck.OK
    val wrn = wrnv.systolic ?: return VitalWarningCheck.OK
    return wrn.checkVitalWarning(systolic.toDouble())
}

/**
 * Like every overload below, this returns OK when there is no warning or the warning holds no
 * value limits, and otherwise passes the reading's value to the shared bound check.
 */
fun VitalValue.BloodSugar.checkVitalWarning(
    vitalWarning: VitalWarning.BloodSugarWarning?
): VitalWarningCheck {
    val wrnv = vitalWarning ?: return VitalWarningCheck.OK
    val wrn = wrnv.value ?: return VitalWarningCheck.OK
    return wrn.checkVitalWarning(this.value)
}

fun VitalValue.Temperature.checkVitalWarning(
    vitalWarning: VitalWarning.TemperatureWarning?
): VitalWarningCheck {
    val wrnv = vitalWarning ?: return VitalWarningCheck.OK
    val wrn = wrnv.value ?: return VitalWarningCheck.OK
    return wrn.checkVitalWarning(this.value)
}

fun VitalValue.Pulse.checkVitalWarning(
    vitalWarning: VitalWarning.PulseWarning?
): VitalWarningCheck {
    val wrnv = vitalWarning ?: return VitalWarningCheck.OK
    val wrn = wrnv.value ?: return VitalWarningCheck.OK
    return wrn.checkVitalWarning(this.value.toDouble())
}

fun VitalValue.BodyWeight.checkVitalWarning(
    vitalWarning: VitalWarning.BodyWeightWarning?
): VitalWarningCheck {
    val wrnv = vitalWarning ?: return VitalWarningCheck.OK
    val wrn = wrnv.value ?: return VitalWarningCheck.OK
    return wrn.checkVitalWarning(this.value)
}

fun VitalValue.OxygenSaturation.checkVitalWarning(
    vitalWarning: VitalWarning.OxygenSaturationWarning?
): VitalWarningCheck {
    val wrnv = vitalWarning ?: return VitalWarningCheck.OK
    val wrn = wrnv.value ?: return VitalWarningCheck.OK
    return wrn.checkVitalWarning(this.value)
}

fun VitalValue.BreathingFrequency.checkVitalWarning(
    vitalWarning: VitalWarning.BreathingFrequencyWarning?
): VitalWarningCheck {
    val wrnv = vitalWarning ?: return VitalWarningCheck.OK
    val wrn = wrnv.value ?: return VitalWarningCheck.OK
    return wrn.checkVitalWarning(this.value.toDouble())
}

fun VitalValue.BodyHeight.checkVitalWarning(
    vitalWarning: VitalWarning.BodyHeightWarning?
): VitalWarningCheck {
    val wrnv = vitalWarning ?: return VitalWarningCheck.OK
    val wrn = wrnv.value ?: return VitalWarningCheck.OK
    return wrn.checkVitalWarning(this.value)
}

fun VitalValue.BMI.checkVitalWarning(
    vitalWarning: VitalWarning.BMIWarning?
): VitalWarningCheck {
    val wrnv = vitalWarning ?: return VitalWarningCheck.OK
    val wrn = wrnv.value ?: return VitalWarningCheck.OK
    return wrn.checkVitalWarning(this.value)
}

fun VitalValue.EnergyConsumption.checkVitalWarning(
    vitalWarning: VitalWarning.EnergyConsumptionWarning?
): VitalWarningCheck {
    val wrnv = vitalWarning ?: return VitalWarningCheck.OK
    val wrn = wrnv.value ?: return VitalWarningCheck.OK
    return wrn.checkVitalWarning(this.value.toDouble())
}

fun VitalValue.Quick.checkVitalWarning(
    vitalWarning: VitalWarning.QuickWarning?
): VitalWarningCheck {
    val wrnv = vitalWarning ?: return VitalWarningCheck.OK
    val wrn = wrnv.value ?: return VitalWarningCheck.OK
    return wrn.checkVitalWarning(this.value.toDouble())
}

fun VitalValue.INR.checkVitalWarning(
    vitalWarning: VitalWarning.INRWarning?
): VitalWarningCheck {
    // These two elvis returns mirror the other overloads, so an INR warning without a value limit
    // never flags a reading.
    val wrnv = vitalWarning ?: return VitalWarningCheck.OK
    val wrn = wrnv.value ?: return VitalWarningCheck.OK
    return wrn.checkVitalWarning(this.value.toDouble())
}
