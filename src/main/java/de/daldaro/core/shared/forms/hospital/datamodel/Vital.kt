/*
 * Lists the twelve vital kinds that TypesafeVitalAccessor pairs with value types.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

enum class Vital {
  BLOOD_PRESSURE,
  BLOOD_SUGAR,
  TEMPERATURE,
  PULSE,
  BODY_WEIGHT,
  BREATHING_FREQUENCY,
  BODY_HEIGHT,
  BMI,
  ENERGY_CONSUMPTION,
  QUICK,
  OXYGEN_SATURATION,
  INR,
}
