/*
 * Binds each entry of the Vital enum to the VitalValue subtype that carries its readings, so a
 * caller that picks an accessor gets T fixed at compile time. The constructor is private, so the
 * twelve companion instances are the only accessors that can exist, one per Vital entry. T appears
 * only in the declared type of each instance and is never checked against vitalEnum at runtime.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

/**
 * Type-safe accessor that ties a [Vital] to its associated [VitalValue] type [T].
 *
 * @param T the associated [VitalValue] type
 */
class TypesafeVitalAccessor<T : VitalValue> private constructor(val vitalEnum: Vital) {
    /**
     * The compiler does not enforce the pairing, because any T bounded by VitalValue compiles with
     * any Vital value. A new Vital entry therefore needs a matching accessor added here by hand,
     * with the generic argument written beside its enum value.
     */
    companion object {
        val BLOOD_PRESSURE: TypesafeVitalAccessor<VitalValue.BloodPressure> =
            TypesafeVitalAccessor(Vital.BLOOD_PRESSURE)
        val BLOOD_SUGAR: TypesafeVitalAccessor<VitalValue.BloodSugar> =
            TypesafeVitalAccessor(Vital.BLOOD_SUGAR)
        val TEMPERATURE: TypesafeVitalAccessor<VitalValue.Temperature> =
            TypesafeVitalAccessor(Vital.TEMPERATURE)
        val PULSE: TypesafeVitalAccessor<VitalValue.Pulse> =
            TypesafeVitalAccessor(Vital.PULSE)
        val BODY_WEIGHT: TypesafeVitalAccessor<VitalValue.BodyWeight> =
            TypesafeVitalAccessor(Vital.BODY_WEIGHT)
        val BREATHING_FREQUENCY: TypesafeVitalAccessor<VitalValue.BreathingFrequency> =
            TypesafeVitalAccessor(Vital.BREATHING_FREQUENCY)
        val BODY_HEIGHT: TypesafeVitalAccessor<VitalValue.BodyHeight> =
            TypesafeVitalAccessor(Vital.BODY_HEIGHT)
        val BMI: TypesafeVitalAccessor<VitalValue.BMI> =
            TypesafeVitalAccessor(Vital.BMI)
        val ENERGY_CONSUMPTION: TypesafeVitalAccessor<VitalValue.EnergyConsumption> =
            TypesafeVitalAccessor(Vital.ENERGY_CONSUMPTION)
        val QUICK: TypesafeVitalAccessor<VitalValue.Quick> =
            TypesafeVitalAccessor(Vital.QUICK)
        val OXYGEN_SATURATION: TypesafeVitalAccessor<VitalValue.OxygenSaturation> =
            TypesafeVitalAccessor(Vital.OXYGEN_SATURATION)
        val INR: TypesafeVitalAccessor<VitalValue.INR> =
            TypesafeVitalAccessor(Vital.INR)
    }
}
