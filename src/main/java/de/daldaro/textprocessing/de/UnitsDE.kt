package de.daldaro.textprocessing.de

import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.UnitSpec
import kotlin.math.pow

/**
 * Each list gives the units of one type, and the second value is how many base units one of that
 * unit equals; the unit with factor 1.0 is the base. For example, 2 kg is 2 × 10^3 = 2000 g, 1.5 h
 * is 90 minutes, and 3 g/l is 300 of the mgdl base. Entries marked approximate, such as cups at
 * 0.2 l or quarter hours at 15 minutes, stand for a typical amount rather than an exact one. The
 * optional string lists hold further spoken or plural forms, such as "Tassen" or "pro Minute".
 * NONE maps to an empty list.
 */
val UnitSpecsDE = mapOf(
    // base to base conversion (in decimal places - the base base is grams)
    UnitConfig.UnitType.WEIGHT to listOf(
        UnitSpec(UnitDE.Weight.kg, 10.0.pow(3)),
        UnitSpec(UnitDE.Weight.g, 10.0.pow(0)),
        UnitSpec(UnitDE.Weight.mg, 10.0.pow(-3)),
        UnitSpec(UnitDE.Weight.mikrog, 10.0.pow(-6)),
    ),
    // base to base conversion (in decimal places - the base base is meters)
    UnitConfig.UnitType.DISTANCE to listOf(
        UnitSpec(UnitDE.Distance.km, 10.0.pow(3)),
        UnitSpec(UnitDE.Distance.m, 10.0.pow(0)),
        UnitSpec(UnitDE.Distance.dm, 10.0.pow(-1)),
        UnitSpec(UnitDE.Distance.cm, 10.0.pow(-2)),
        UnitSpec(UnitDE.Distance.mm, 10.0.pow(-3)),
    ),
    // base to base conversion (in decimal places - the base base is litres)
    UnitConfig.UnitType.VOLUME to listOf(
        UnitSpec(UnitDE.Volume.L, 1.0),
        UnitSpec(UnitDE.Volume.ml, 10.0.pow(-3)),
    ),
    // conversion to litres following the propable user intent (the base base here is litres)
    UnitConfig.UnitType.VOLUME_WITH_CONTAINERS to listOf(
        UnitSpec(UnitDE.VolumeWithContainers.L, 1.0),
        UnitSpec(UnitDE.VolumeWithContainers.cl, 10.0.pow(-2)),
        UnitSpec(UnitDE.VolumeWithContainers.ml, 10.0.pow(-3)),
        UnitSpec(UnitDE.VolumeWithContainers.mug, 0.200, listOf("Tassen"), approximate = true),
        UnitSpec(UnitDE.VolumeWithContainers.cup, 0.200, approximate = true),
        UnitSpec(UnitDE.VolumeWithContainers.glas, 0.200, listOf("Gläser"), approximate = true),
        UnitSpec(UnitDE.VolumeWithContainers.bottle, 0.500, listOf("Flaschen"), approximate = true),
    ),
    UnitConfig.UnitType.BLOOD_PRESSURE to listOf(
        UnitSpec(UnitDE.BloodPressure.mmHg, 1.0),
    ),
    UnitConfig.UnitType.CONCENTRATION to listOf(
        UnitSpec(UnitDE.Concentration.mgdl, 1.0),
        UnitSpec(UnitDE.Concentration.mmoll, 18.0),
        UnitSpec(UnitDE.Concentration.gPerL, 100.0, listOf("g pro liter", "gramm pro liter")),
    ),
    UnitConfig.UnitType.PERCENTAGE to listOf(
        UnitSpec(UnitDE.Percentage.percent, 1.0),
    ),
    UnitConfig.UnitType.PORTION to listOf(
        UnitSpec(UnitDE.Portion.percent, 1.0),
        UnitSpec(UnitDE.Portion.nothing, 100.0),
    ),
    UnitConfig.UnitType.TEMPERATURE to listOf(
        UnitSpec(UnitDE.Temperature.celsius, 1.0, listOf("°"))
    ),
    UnitConfig.UnitType.FREQUENCY to listOf(
        UnitSpec(UnitDE.Frequency.perMinute, 1.0, listOf("pro Minute")),
    ),
    // base to base conversion (in decimal places - the base base is m²)
    UnitConfig.UnitType.AREA to listOf(
        UnitSpec(UnitDE.Area.m2, 1.0),
        UnitSpec(UnitDE.Area.cm2, 10.0.pow(-4)),
        UnitSpec(UnitDE.Area.mm2, 10.0.pow(-6)),
    ),
    UnitConfig.UnitType.DOSAGE to listOf(
        UnitSpec(UnitDE.Dosage.unit, 1.0),
    ),
    // conversion to minutes - the base base here is minutes
    UnitConfig.UnitType.DURATION to listOf(
        UnitSpec(UnitDE.Duration.minute, 1.0, listOf("Minute", "Minuten")),
        UnitSpec(UnitDE.Duration.hour, 60.0, listOf("Stunde", "Stunden")),
        UnitSpec(UnitDE.Duration.quarterHour, 15.0, listOf("Viertelstunden"), approximate = true),
        UnitSpec(UnitDE.Duration.threeQuarterHours, 45.0, listOf("Dreiviertelstunden"), approximate = true),
    ),
    UnitConfig.UnitType.ENERGY to listOf(
        UnitSpec(UnitDE.Energy.kcal, 1.0),
        UnitSpec(UnitDE.Energy.kJ, 1.0 / 4.184),
    ),
    UnitConfig.UnitType.NONE to listOf(),
)
