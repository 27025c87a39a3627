/*
 * Turns hospital vital forms into typed vital values and checks those values against configured
 * warning bounds. getHospitalVitalValue builds a VitalValue from a filled form. getVital and
 * getValue read the value's kind and its numbers, and filterIsVital selects values of one kind
 * from a mixed list. The public checkVitalWarning picks the first warning of the matching subtype
 * and passes it to a typed overload. Each typed overload then applies the shared private bound
 * comparison.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import kotlin.math.roundToInt

fun VitalValue.checkVitalWarning(allVitalWarnings: List<VitalWarning>): VitalWarningCheck {
    // Picks the first warning whose subtype matches this value's subtype, and later warnings of
    // the same subtype are skipped. An empty list or no match gives null, which the typed
    // overloads treat as no bounds.
    val vitalWarning: VitalWarning? = when (this) {
        is VitalValue.BloodPressure ->
            allVitalWarnings.filterIsInstance<VitalWarning.BloodPressureWarning>().firstOrNull()

        is VitalValue.BloodSugar ->
            allVitalWarnings.filterIsInstance<VitalWarning.BloodSugarWarning>().firstOrNull()

        is VitalValue.Temperature ->
            allVitalWarnings.filterIsInstance<VitalWarning.TemperatureWarning>().firstOrNull()

        is VitalValue.Pulse ->
            allVitalWarnings.filterIsInstance<VitalWarning.PulseWarning>().firstOrNull()

        is VitalValue.BodyWeight ->
            allVitalWarnings.filterIsInstance<VitalWarning.BodyWeightWarning>().firstOrNull()

        is VitalValue.OxygenSaturation ->
            allVitalWarnings.filterIsInstance<VitalWarning.OxygenSaturationWarning>().firstOrNull()

        is VitalValue.BreathingFrequency ->
            allVitalWarnings.filterIsInstance<VitalWarning.BreathingFrequencyWarning>().firstOrNull()

        is VitalValue.BodyHeight ->
            allVitalWarnings.filterIsInstance<VitalWarning.BodyHeightWarning>().firstOrNull()

        is VitalValue.BMI ->
            allVitalWarnings.filterIsInstance<VitalWarning.BMIWarning>().firstOrNull()

        is VitalValue.EnergyConsumption ->
            allVitalWarnings.filterIsInstance<VitalWarning.EnergyConsumptionWarning>().firstOrNull()

        is VitalValue.Quick ->
            allVitalWarnings.filterIsInstance<VitalWarning.QuickWarning>().firstOrNull()

        is VitalValue.INR ->
            allVitalWarnings.filterIsInstance<VitalWarning.INRWarning>().firstOrNull()
    }
    // The safe casts only narrow the type so the right overload is chosen. A null warning still
    // reaches that overload, which then returns OK.
    return when (this) {
        is VitalValue.BloodPressure -> checkVitalWarning(vitalWarning as? VitalWarning.BloodPressureWarning)
        is VitalValue.BloodSugar -> checkVitalWarning(vitalWarning as? VitalWarning.BloodSugarWarning)
        is VitalValue.Temperature -> checkVitalWarning(vitalWarning as? VitalWarning.TemperatureWarning)
        is VitalValue.Pulse -> checkVitalWarning(vitalWarning as? VitalWarning.PulseWarning)
        is VitalValue.BodyWeight -> checkVitalWarning(vitalWarning as? VitalWarning.BodyWeightWarning)
        is VitalValue.OxygenSaturation -> checkVitalWarning(vitalWarning as? VitalWarning.OxygenSaturationWarning)
        is VitalValue.BreathingFrequency -> checkVitalWarning(vitalWarning as? VitalWarning.BreathingFrequencyWarning)
        is VitalValue.BodyHeight -> checkVitalWarning(vitalWarning as? VitalWarning.BodyHeightWarning)
        is VitalValue.BMI -> checkVitalWarning(vitalWarning as? VitalWarning.BMIWarning)
        is VitalValue.EnergyConsumption -> checkVitalWarning(vitalWarning as? VitalWarning.EnergyConsumptionWarning)
        is VitalValue.Quick -> checkVitalWarning(vitalWarning as? VitalWarning.QuickWarning)
        is VitalValue.INR -> checkVitalWarning(vitalWarning as? VitalWarning.INRWarning)
    }
}

/**
 * Matching is by the Vital entry from getVital. Because of erasure the cast to T is unchecked at
 * runtime, so the result is typed correctly only when vitalEnum corresponds to T.
 */
fun <T : VitalValue> List<VitalValue>.filterIsVital(vitalType: TypesafeVitalAccessor<T>): List<T> {
    return this
        .filter { it.getVital() == vitalType.vitalEnum }
        .map { it as T }
}

/**
 * Returns null when a required reading is empty, and throws Error for any form not listed here.
 */
fun HospitalForm.getHospitalVitalValue(): VitalValue? = when (this) {
    is HospitalForm.BloodPressureForm -> if (systolic != null && diastolic != null) {
        // Readings are rounded to the nearest whole number, so a systolic of 120.6 becomes 121 and
        // a diastolic of 79.4 becomes 79.
        VitalValue.BloodPressure(systolic.roundToInt(), diastolic.roundToInt())
    } else {
        // Both readings are needed, so one reading alone yields no value.
        null
    }
    is HospitalForm.BloodSugarForm -> glucose?.let {
        VitalValue.BloodSugar(it.toDouble())
    }
    is HospitalForm.TemperatureForm -> temperature?.let {
        // Form temperatures are taken as Celsius.
        VitalValue.Temperature.Celsius(it.toDouble())
    }
    is HospitalForm.PulseForm -> pulse?.let {
        // Rhythm and quality are carried along, but only the pulse count decides whether a value
        // exists.
        VitalValue.Pulse(
            it.toDouble(),
            rhythm,
            quality,
        )
    }
    is HospitalForm.BodyWeightForm -> weight?.let {
        VitalValue.BodyWeight(it.toDouble())
    }
    is HospitalForm.OxygenSaturationForm -> saturation?.let {
        VitalValue.OxygenSaturation(it.toDouble())
    }
    is HospitalForm.BreathingFrequencyForm -> frequency?.let {
        VitalValue.BreathingFrequency(it.toDouble())
    }
    is HospitalForm.BodyHeightForm -> height
    else -> throw Error("Form is not a vital form: $this")
}

/**
 * Blood pressure yields two numbers, systolic then diastolic. Every other kind yields one, with
 * temperature in Celsius and height in centimeters.
 */
fun VitalValue.getValue(): List<Double> = when (this) {
    is VitalValue.BloodPressure -> listOf(this.systolic.toDouble(), this.diastolic.toDouble())
    is VitalValue.BloodSugar -> listOf(value)
    is VitalValue.Temperature -> listOf(this.inCelsius.value)
    is VitalValue.Pulse -> listOf(this.value)
    is VitalValue.BodyWeight -> listOf(this.value)
    is VitalValue.OxygenSaturation -> listOf(this.value)
    is VitalValue.BreathingFrequency -> listOf(this.value)
    is VitalValue.BodyHeight -> listOf(this.inCentimeters.value)
    is VitalValue.BMI -> listOf(this.value)
    is VitalValue.EnergyConsumption -> listOf(this.value)
    is VitalValue.Quick -> listOf(this.value)
    is VitalValue.INR -> listOf(this.value)
}

/**
 * Each subtype maps to exactly one Vital entry, and filterIsVital depends on this mapping.
 */
fun VitalValue.getVital(): Vital = when (this) {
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

/**
 * Bounds are strict and either may be missing. With bounds 36.0 to 38.0, a value of 38.0 is OK,
 * 38.1 is above and 35.9 is below. The lower bound is tested first.
 */
private fun VitalWarningValue.checkVitalWarning(value: Double): VitalWarningCheck = when {
    lowerBound != null && value < lowerBound -> VitalWarningCheck.BELOW_LOWER_BOUND
    upperBound != null && value > upperBound -> VitalWarningCheck.ABOVE_UPPER_BOUND
    else -> VitalWarningCheck.OK
}

/**
 * Compares only the systolic reading with the warning's systolic bounds. A missing warning or
 * missing systolic bounds gives OK.
 */
fun VitalValue.BloodPressure.checkVitalWarning(vitalWarning: VitalWarning.BloodPressureWarning?): VitalWarningCheck =
    vitalWarning?.systolic?.let { it.checkVitalWarning(this.systolic.toDouble()) }
        ?: VitalWarningCheck.OK

/**
 * The single-value kinds below follow the same pattern: an absent warning or absent bounds give
 * OK.
 */
fun VitalValue.BloodSugar.checkVitalWarning(vitalWarning: VitalWarning.BloodSugarWarning?): VitalWarningCheck =
    vitalWarning?.value?.let { it.checkVitalWarning(this.value) }
        ?: VitalWarningCheck.OK

/**
 * Temperature is compared in Celsius, so its bounds are read as Celsius.
 */
fun VitalValue.Temperature.checkVitalWarning(vitalWarning: VitalWarning.TemperatureWarning?): VitalWarningCheck =
    vitalWarning?.value?.let { it.checkVitalWarning(this.inCelsius.value) }
        ?: VitalWarningCheck.OK

fun VitalValue.Pulse.checkVitalWarning(vitalWarning: VitalWarning.PulseWarning?): VitalWarningCheck =
    vitalWarning?.value?.let { it.checkVitalWarning(this.value) }
        ?: VitalWarningCheck.OK

fun VitalValue.BodyWeight.checkVitalWarning(vitalWarning: VitalWarning.BodyWeightWarning?): VitalWarningCheck =
    vitalWarning?.value?.let { it.checkVitalWarning(this.value) }
        ?: VitalWarningCheck.OK

fun VitalValue.OxygenSaturation.checkVitalWarning(vitalWarning: VitalWarning.OxygenSaturationWarning?): VitalWarningCheck =
    vitalWarning?.value?.let { it.checkVitalWarning(this.value) }
        ?: VitalWarningCheck.OK

fun VitalValue.BreathingFrequency.checkVitalWarning(vitalWarning: VitalWarning.BreathingFrequencyWarning?): VitalWarningCheck =
    vitalWarning?.value?.let { it.checkVitalWarning(this.value) }
        ?: VitalWarningCheck.OK

/**
 * Height is compared in centimeters.
 */
fun VitalValue.BodyHeight.checkVitalWarning(vitalWarning: VitalWarning.BodyHeightWarning?): VitalWarningCheck =
    vitalWarning?.value?.let { it.checkVitalWarning(this.inCentimeters.value) }
        ?: VitalWarningCheck.OK

fun VitalValue.BMI.checkVitalWarning(vitalWarning: VitalWarning.BMIWarning?): VitalWarningCheck =
    vitalWarning?.value?.let { it.checkVitalWarning(this.value) }
        ?: VitalWarningCheck.OK

fun VitalValue.EnergyConsumption.checkVitalWarning(vitalWarning: VitalWarning.EnergyConsumptionWarning?): VitalWarningCheck =
    vitalWarning?.value?.let { it.checkVitalWarning(this.value) }
        ?: VitalWarningCheck.OK

fun VitalValue.Quick.checkVitalWarning(vitalWarning: VitalWarning.QuickWarning?): VitalWarningCheck =
    vitalWarning?.value?.let { it.checkVitalWarning(this.value) }
        ?: VitalWarningCheck.OK

/**
 * INR compares its raw value with the warning's value bounds.
 */
fun VitalValue.INR.checkVitalWarning(vitalWarning: VitalWarning.INRWarning?): VitalWarningCheck =
    vitalWarning?.value?.let { it.checkVitalWarning(this.value) }
        ?: VitalWarningCheck.OK
