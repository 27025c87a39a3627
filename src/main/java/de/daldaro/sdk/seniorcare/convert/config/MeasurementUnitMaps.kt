/*
 * Holds, for each measured vital or wound value, a lookup from a German text-processing
 * measurement unit to the matching SDK form-config unit enum. Each map lists only the units it
 * supports, so a unit missing from a map has no SDK counterpart for that field. Callers pick the
 * map by field, which keeps shared units apart.
 */
package de.daldaro.sdk.seniorcare.convert.config

import de.daldaro.sdk.api.seniorcare.datamodel.formconfig.SeniorCareFormConfig
import de.daldaro.textprocessing.MeasurementUnit
import de.daldaro.textprocessing.de.UnitDE

internal object MeasurementUnitMaps {
    /**
     * Only mmHg is accepted for blood pressure; any other pressure unit has no entry.
     */
    val bloodPressure: Map<MeasurementUnit, SeniorCareFormConfig.BloodPressure.BloodPressureUnit> = mapOf(
        UnitDE.BloodPressure.mmHg to SeniorCareFormConfig.BloodPressure.BloodPressureUnit.MMHG
    )

    /**
     * Wound length and width accept the four metric distance units cm, mm, dm and m, each mapped
     * to the same-named enum constant.
     */
    val widthLength: Map<MeasurementUnit, SeniorCareFormConfig.WoundDevelopment.LengthWidthUnit> = mapOf(
        UnitDE.Distance.cm to SeniorCareFormConfig.WoundDevelopment.LengthWidthUnit.CM,
        UnitDE.Distance.mm to SeniorCareFormConfig.WoundDevelopment.LengthWidthUnit.MM,
        UnitDE.Distance.dm to SeniorCareFormConfig.WoundDevelopment.LengthWidthUnit.DM,
        UnitDE.Distance.m to SeniorCareFormConfig.WoundDevelopment.LengthWidthUnit.M,
    )

    val area: Map<MeasurementUnit, SeniorCareFormConfig.WoundDevelopment.AreaUnit> = mapOf(
        UnitDE.Area.cm2 to SeniorCareFormConfig.WoundDevelopment.AreaUnit.CM2,
        UnitDE.Area.mm2 to SeniorCareFormConfig.WoundDevelopment.AreaUnit.MM2,
        UnitDE.Area.m2 to SeniorCareFormConfig.WoundDevelopment.AreaUnit.M2,
    )

    val temperature: Map<MeasurementUnit, SeniorCareFormConfig.Temperature.TemperatureUnit> = mapOf(
        UnitDE.Temperature.celsius to SeniorCareFormConfig.Temperature.TemperatureUnit.CELSIUS
    )

    /**
     * The per-minute unit is a key both here and in pulse, so the map chosen decides which enum it
     * becomes.
     */
    val breathingFrequency: Map<MeasurementUnit, SeniorCareFormConfig.BreathingFrequency.BreathingFrequencyUnit> = mapOf(
        UnitDE.Frequency.perMinute to SeniorCareFormConfig.BreathingFrequency.BreathingFrequencyUnit.BPM
    )

    val oxygenSaturation: Map<MeasurementUnit, SeniorCareFormConfig.OxygenSaturation.OxygenSaturationUnit> = mapOf(
        UnitDE.Percentage.percent to SeniorCareFormConfig.OxygenSaturation.OxygenSaturationUnit.PERCENT
    )

    /**
     * The same per-minute key as in breathingFrequency maps here to the pulse enum instead.
     */
    val pulse: Map<MeasurementUnit, SeniorCareFormConfig.Pulse.PulseUnit> = mapOf(
        UnitDE.Frequency.perMinute to SeniorCareFormConfig.Pulse.PulseUnit.BPM
    )

}
