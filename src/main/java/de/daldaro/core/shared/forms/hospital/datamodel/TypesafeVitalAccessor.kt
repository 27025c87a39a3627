/*
 * Links each Vital enum constant to its VitalValue subtype through the type parameter T, so code
 * holding an accessor knows the value class for that vital at compile time. Because the
 * constructor is private, the predefined accessors in the companion are the only instances, and
 * there is one for each Vital constant.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

/**
 * Provides a type-safe accessor for vital information for a specific type of vital.
 */
class TypesafeVitalAccessor<T : VitalValue>
private constructor(
  /**
   * Type-less representation of the [T] vitals.
   */
  val vitalEnum: Vital
) {
  /**
   * A new Vital constant needs a matching entry here to have an accessor; T is matched to
   * vitalEnum only by these declarations and is not checked at runtime.
   */
  companion object {
    val BLOOD_PRESSURE = TypesafeVitalAccessor<VitalValue.BloodPressure>(Vital.BLOOD_PRESSURE)
    val BLOOD_SUGAR = TypesafeVitalAccessor<VitalValue.BloodSugar>(Vital.BLOOD_SUGAR)
    val TEMPERATURE = TypesafeVitalAccessor<VitalValue.Temperature>(Vital.TEMPERATURE)
    val PULSE = TypesafeVitalAccessor<VitalValue.Pulse>(Vital.PULSE)
    val BODY_WEIGHT = TypesafeVitalAccessor<VitalValue.BodyWeight>(Vital.BODY_WEIGHT)
    val BREATHING_FREQUENCY =
      TypesafeVitalAccessor<VitalValue.BreathingFrequency>(Vital.BREATHING_FREQUENCY)
    val BODY_HEIGHT = TypesafeVitalAccessor<VitalValue.BodyHeight>(Vital.BODY_HEIGHT)
    val BMI = TypesafeVitalAccessor<VitalValue.BMI>(Vital.BMI)
    val ENERGY_CONSUMPTION =
      TypesafeVitalAccessor<VitalValue.EnergyConsumption>(Vital.ENERGY_CONSUMPTION)
    val QUICK = TypesafeVitalAccessor<VitalValue.Quick>(Vital.QUICK)
    val OXYGEN_SATURATION =
      TypesafeVitalAccessor<VitalValue.OxygenSaturation>(Vital.OXYGEN_SATURATION)
    val INR = TypesafeVitalAccessor<VitalValue.INR>(Vital.INR)
  }
}
