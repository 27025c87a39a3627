/*
 * Maps each UnitType to the unit specifications the English parser may recognise for it. Each
 * specification joins a label from UnitEN with a factor, optional synonyms and a standalone flag,
 * and the Fahrenheit entry also has a summand. Within one list, the factors put every unit on the
 * scale of the entry whose factor is 1: gram for weight, metre for distance, litre for volume,
 * minute for duration, kilocalorie for energy and mg/dl for concentration. NONE maps to an empty
 * list.
 */
package de.daldaro.textprocessing.en

import de.daldaro.textprocessing.UnitConfig.UnitType
import de.daldaro.textprocessing.UnitSpec
import de.daldaro.textprocessing.en.UnitEN.Area
import de.daldaro.textprocessing.en.UnitEN.BloodPressure
import de.daldaro.textprocessing.en.UnitEN.Concentration
import de.daldaro.textprocessing.en.UnitEN.Distance
import de.daldaro.textprocessing.en.UnitEN.Dosage
import de.daldaro.textprocessing.en.UnitEN.Duration
import de.daldaro.textprocessing.en.UnitEN.Energy
import de.daldaro.textprocessing.en.UnitEN.Frequency
import de.daldaro.textprocessing.en.UnitEN.Percentage
import de.daldaro.textprocessing.en.UnitEN.Portion
import de.daldaro.textprocessing.en.UnitEN.Temperature
import de.daldaro.textprocessing.en.UnitEN.Volume
import de.daldaro.textprocessing.en.UnitEN.VolumeWithContainers
import de.daldaro.textprocessing.en.UnitEN.Weight
import kotlin.math.pow

/**
 * Factors are written as conversions into the list's base unit: lb 453.592 means 2 lb equals
 * 907.184 g, and hour 60 means 1.5 h equals 90 min. kJ uses 1/4.184, so 418.4 kJ corresponds to
 * 100 kcal. Fahrenheit pairs factor 5/9 with summand -32, which matches (F - 32) × 5/9 when the
 * summand is applied before the factor: 212 °F gives 180 × 5/9 = 100 °C. Cup and glass share
 * 0.236588 L. Mug, cup, glass, bottle and the two quarter-hour entries are the only ones with
 * isStandaloneAllowed set.
 */
val UnitSpecsEN: Map<UnitType, List<UnitSpec>> = mapOf(
    UnitType.WEIGHT to listOf(
        UnitSpec(factor = 10.0.pow(3), unit = Weight.kg),
        UnitSpec(factor = 10.0.pow(0), unit = Weight.g),
        UnitSpec(factor = 10.0.pow(-3), unit = Weight.mg),
        UnitSpec(factor = 10.0.pow(-6), unit = Weight.mikrog),
        UnitSpec(factor = 453.592, unit = Weight.lb, synonyms = listOf("pound", "lb", "lbs")),
        UnitSpec(factor = 28.3495, unit = Weight.oz, synonyms = listOf("ounce", "oz", "ozs")),
    ),
    UnitType.DISTANCE to listOf(
        UnitSpec(factor = 10.0.pow(3), unit = Distance.km),
        UnitSpec(factor = 10.0.pow(0), unit = Distance.m),
        UnitSpec(factor = 10.0.pow(-1), unit = Distance.dm),
        UnitSpec(factor = 10.0.pow(-2), unit = Distance.cm),
        UnitSpec(factor = 10.0.pow(-3), unit = Distance.mm),
        UnitSpec(factor = 1609.34, unit = Distance.mi, synonyms = listOf("mile", "mi", "miles")),
        UnitSpec(factor = 0.3048, unit = Distance.ft, synonyms = listOf("foot", "ft", "feet")),
        UnitSpec(factor = 0.0254, unit = Distance.inch, synonyms = listOf("inch", "in", "inches")),
    ),
    UnitType.VOLUME to listOf(
        UnitSpec(factor = 1e0, unit = Volume.L),
        UnitSpec(factor = 10.0.pow(-3), unit = Volume.ml),
        UnitSpec(factor = 0.0295735, unit = Volume.flOz, synonyms = listOf("fluid ounce", "fl oz")),
        UnitSpec(factor = 0.236588, unit = Volume.cup, synonyms = listOf("cup", "cups")),
    ),
    UnitType.VOLUME_WITH_CONTAINERS to listOf(
        UnitSpec(factor = 1e0, unit = VolumeWithContainers.L),
        UnitSpec(factor = 10.0.pow(-3), unit = VolumeWithContainers.ml),
        UnitSpec(factor = 0.0295735, unit = VolumeWithContainers.flOz, synonyms = listOf("fluid ounce", "fl oz")),
        UnitSpec(factor = 0.354882, unit = VolumeWithContainers.mug, synonyms = listOf("Mugs"), isStandaloneAllowed = true),
        UnitSpec(factor = 0.236588, unit = VolumeWithContainers.cup, synonyms = listOf("Cups"), isStandaloneAllowed = true),
        UnitSpec(factor = 0.236588, unit = VolumeWithContainers.glass, synonyms = listOf("Glasses"), isStandaloneAllowed = true),
        UnitSpec(factor = 0.473176, unit = VolumeWithContainers.bottle, synonyms = listOf("Bottles"), isStandaloneAllowed = true),
    ),
    UnitType.BLOOD_PRESSURE to listOf(
        UnitSpec(factor = 1e0, unit = BloodPressure.mmHg),
    ),
    UnitType.CONCENTRATION to listOf(
        UnitSpec(factor = 1e0, unit = Concentration.mgdl),
        UnitSpec(factor = 18.0, unit = Concentration.mmoll),
    ),
    UnitType.PERCENTAGE to listOf(
        UnitSpec(factor = 1e0, unit = Percentage.percent),
    ),
    UnitType.PORTION to listOf(
        UnitSpec(factor = 1e0, unit = Portion.percent),
        UnitSpec(factor = 100e0, unit = Portion.nothing) // number will be up to the text symbol without a unit 
    ),
    UnitType.TEMPERATURE to listOf(
        UnitSpec(factor = 1e0, unit = Temperature.celsius, synonyms = listOf("degree celsius", "°")),
        UnitSpec(
            factor = (5.0 / 9.0),
            unit = Temperature.fahrenheit,
            synonyms = listOf("degree fahrenheit", "°F", "f"),
            summand = -32.0
        ),
    ),
    UnitType.FREQUENCY to listOf(
        UnitSpec(factor = 1e0, unit = Frequency.perMinute, synonyms = listOf("pro Minute")),
    ),
    UnitType.AREA to listOf(
        UnitSpec(factor = 1e0, unit = Area.m2),
        UnitSpec(factor = 10.0.pow(-4), unit = Area.cm2),
        UnitSpec(factor = 10.0.pow(-6), unit = Area.mm2),
        UnitSpec(factor = 0.092903, unit = Area.ft2, synonyms = listOf("square foot", "ft²", "ft^2")),
        UnitSpec(factor = 0.00064516, unit = Area.in2, synonyms = listOf("square inch", "in²", "in^2")),
    ),
    UnitType.DOSAGE to listOf(
        UnitSpec(factor = 1e0, unit = Dosage.unit),
    ),
    UnitType.DURATION to listOf(
        UnitSpec(factor = 1e0, unit = Duration.minute, synonyms = listOf("minute", "minutes", "min")),
        UnitSpec(factor = 1e0 * 60.0, unit = Duration.hour, synonyms = listOf("hour", "hours", "hr")),
        UnitSpec(factor = 15e0, unit = Duration.quarterHour, synonyms = listOf("quarter hour", "15 minutes"), isStandaloneAllowed = true),
        UnitSpec(factor = 3.0 * 15e0, unit = Duration.threeQuarterHours, synonyms = listOf("three quarter hour", "45 minutes"), isStandaloneAllowed = true),
    ),
    UnitType.ENERGY to listOf(
        UnitSpec(factor = 1e0, unit = Energy.kcal),
        UnitSpec(factor = 1.0 / 4.184, unit = Energy.kJ),
    ),
    UnitType.NONE to listOf(),
)
