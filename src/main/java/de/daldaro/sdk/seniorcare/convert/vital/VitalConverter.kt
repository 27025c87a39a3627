/*
 * Maps vital-sign data between the SDK api model and the core forms model: the vital enum goes
 * from core to api, while warnings, values, positioning, fluid intake and whole entries go from
 * api to core. The toCore overloads call each other: an entry hands its value to
 * toCore(VitalValue), and each warning hands its bounds to toCore(VitalWarningValue). The class
 * has no fields, so calls may come in any order.
 */
package de.daldaro.sdk.seniorcare.convert.vital

import de.daldaro.core.shared.forms.seniorcare.datamodel.FluidIntake as CoreFluidIntake
import de.daldaro.core.shared.forms.seniorcare.datamodel.Positioning as CorePositioning
import de.daldaro.core.shared.forms.seniorcare.datamodel.Vital
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalEntry as CoreVitalEntry
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalValue as CoreVitalValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalWarning as CoreVitalWarning
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalWarningValue as CoreVitalWarningValue
import de.daldaro.core.shared.util.uuid
import de.daldaro.sdk.api.seniorcare.datamodel.fluidintake.FluidIntake
import de.daldaro.sdk.api.seniorcare.datamodel.positioning.Positioning
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalEntry
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalType
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalValue
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalWarning
import de.daldaro.sdk.api.seniorcare.datamodel.vital.VitalWarningValue

class VitalConverter {
  /**
   * Each core Vital maps to the VitalType of the same name; because this when is a returned
   * expression without else, a new Vital constant breaks compilation until it is handled here.
   */
  fun toApi(vital: Vital): VitalType {
    return when (vital) {
      Vital.BLOOD_PRESSURE -> VitalType.BLOOD_PRESSURE
      Vital.BLOOD_SUGAR -> VitalType.BLOOD_SUGAR
      Vital.TEMPERATURE -> VitalType.TEMPERATURE
      Vital.PULSE -> VitalType.PULSE
      Vital.BODY_WEIGHT -> VitalType.BODY_WEIGHT
      Vital.BREATHING_FREQUENCY -> VitalType.BREATHING_FREQUENCY
      Vital.BODY_HEIGHT -> VitalType.BODY_HEIGHT
      Vital.OXYGEN_SATURATION -> VitalType.OXYGEN_SATURATION
      // These four have no VitalType counterpart, so passing one throws IllegalArgumentException
      // instead of returning a type; callers must filter them out or catch it.
      Vital.BMI, Vital.ENERGY_CONSUMPTION, Vital.QUICK, Vital.INR ->
        throw IllegalArgumentException("Vital type $vital is not supported")
    }
  }

  /**
   * Builds the core warning of the same subtype; a missing bound stays null through ?.let, and a
   * present one becomes a CoreVitalWarningValue via the overload below.
   */
  fun toCore(vitalWarning: VitalWarning): CoreVitalWarning {
    return when (vitalWarning) {
      is VitalWarning.BloodPressureWarning ->
        CoreVitalWarning.BloodPressureWarning(
          systolic = vitalWarning.systolic?.let {
            // Blood pressure is the only warning with two ranges, converted separately, so
            // systolic may be set while diastolic is null or the other way round.
            toCore(it)
          },
          diastolic = vitalWarning.diastolic?.let {
            toCore(it)
          }
        )

      is VitalWarning.BloodSugarWarning ->
        CoreVitalWarning.BloodSugarWarning(
          value = vitalWarning.value?.let { toCore(it) }
        )

      is VitalWarning.BodyHeightWarning ->
        CoreVitalWarning.BodyHeightWarning(
          value = vitalWarning.value?.let { toCore(it) }
        )

      is VitalWarning.BodyWeightWarning ->
        CoreVitalWarning.BodyWeightWarning(
          value = vitalWarning.value?.let { toCore(it) }
        )

      is VitalWarning.BreathingFrequencyWarning ->
        CoreVitalWarning.BreathingFrequencyWarning(
          value = vitalWarning.value?.let { toCore(it) }
        )

      is VitalWarning.OxygenSaturationWarning ->
        CoreVitalWarning.OxygenSaturationWarning(
          value = vitalWarning.value?.let { toCore(it) }
        )

      is VitalWarning.PulseWarning ->
        CoreVitalWarning.PulseWarning(
          value = vitalWarning.value?.let { toCore(it) }
        )

      is VitalWarning.TemperatureWarning ->
        CoreVitalWarning.TemperatureWarning(
          value = vitalWarning.value?.let { toCore(it) }
        )
    }
  }

  fun toCore(positioning: Positioning): CorePositioning {
    return CorePositioning(
      createdAt = positioning.timestamp,
      positioningName = positioning.positioningName
    )
  }

  /**
   * Copies each measurement into the core value of the same kind; the core pulse takes two more
   * arguments that the api value cannot supply, so both are null.
   */
  fun toCore(vitalValue: VitalValue): CoreVitalValue {
    return when (vitalValue) {
      is VitalValue.BloodPressure ->
        CoreVitalValue.BloodPressure(vitalValue.systolic, vitalValue.diastolic)

      is VitalValue.BloodSugar ->
        CoreVitalValue.BloodSugar(vitalValue.value)

      is VitalValue.BodyHeight ->
        CoreVitalValue.BodyHeight(vitalValue.value)

      is VitalValue.BodyWeight ->
        CoreVitalValue.BodyWeight(vitalValue.value)

      is VitalValue.BreathingFrequency ->
        CoreVitalValue.BreathingFrequency(vitalValue.value)

      is VitalValue.OxygenSaturation ->
        CoreVitalValue.OxygenSaturation(vitalValue.value)

      is VitalValue.Pulse ->
        CoreVitalValue.Pulse(vitalValue.value, null, null)

      is VitalValue.Temperature ->
        CoreVitalValue.Temperature(vitalValue.value)
    }
  }

  /**
   * Arguments are positional: target and current are copied, and the middle core argument is
   * always null.
   */
  fun toCore(fluidIntake: FluidIntake): CoreFluidIntake {
    return CoreFluidIntake(
      fluidIntake.target,
      null,
      fluidIntake.current
    )
  }

  fun toCore(vitalWarningValue: VitalWarningValue): CoreVitalWarningValue {
    return CoreVitalWarningValue(vitalWarningValue.lowerBound, vitalWarningValue.upperBound)
  }

  /**
   * The id is not taken from the entry but produced by uuid() during conversion, and createdBy is
   * left null; the measured value goes through toCore(VitalValue).
   */
  fun toCore(vitalEntry: VitalEntry): CoreVitalEntry {
    return CoreVitalEntry(
      id = uuid(),
      createdBy = null,
      residentId = vitalEntry.residentId,
      date = vitalEntry.timestamp,
      value = toCore(vitalEntry.value)
    )
  }
}
