package de.daldaro.textprocessing.fr

import de.daldaro.textprocessing.UnitConfig
import de.daldaro.textprocessing.UnitSpec
import kotlin.math.pow

/**
 * Specification objects for certain unit subtypes
 */
internal val UnitSpecsFR: Map<UnitConfig.UnitType, List<UnitSpec>> =
    mapOf(
        UnitConfig.UnitType.WEIGHT to
            listOf(
                UnitSpec(UnitFR.Weight.kg, 10.0.pow(3.0)),
                UnitSpec(UnitFR.Weight.g, 10.0.pow(0.0)),
                UnitSpec(UnitFR.Weight.mg, 10.0.pow(-3.0)),
                UnitSpec(UnitFR.Weight.mikrog, 10.0.pow(-6.0)),
            ),
        UnitConfig.UnitType.DISTANCE to
            listOf(
                UnitSpec(UnitFR.Distance.km, 10.0.pow(3.0), listOf("kilomètre", "kilomètres")),
                UnitSpec(UnitFR.Distance.m, 10.0.pow(0.0), listOf("mètre", "mètres")),
                UnitSpec(UnitFR.Distance.dm, 10.0.pow(-1.0), listOf("décimètre", "décimètres")),
                UnitSpec(UnitFR.Distance.cm, 10.0.pow(-2.0), listOf("centimètre", "centimètres")),
                UnitSpec(UnitFR.Distance.mm, 10.0.pow(-3.0), listOf("millimètre", "millimètres")),
            ),
        UnitConfig.UnitType.VOLUME to
            listOf(
                UnitSpec(UnitFR.Volume.L, 1.0, listOf("litre", "litres")),
                UnitSpec(UnitFR.Volume.cl, 10.0.pow(-2.0), listOf("centilitre", "centilitres")),
                UnitSpec(UnitFR.Volume.ml, 10.0.pow(-3.0), listOf("millilitre", "millilitres")),
            ),
        UnitConfig.UnitType.VOLUME_WITH_CONTAINERS to
            listOf(
                UnitSpec(UnitFR.VolumeWithContainers.L, 1.0, listOf("litre", "litres")),
                UnitSpec(UnitFR.VolumeWithContainers.cl, 10.0.pow(-2.0), listOf("centilitre", "centilitres")),
                UnitSpec(UnitFR.VolumeWithContainers.ml, 10.0.pow(-3.0), listOf("millilitre", "millilitres")),
                UnitSpec(UnitFR.VolumeWithContainers.mug, 0.2, listOf("tasses"), pluralOnly = true),
                UnitSpec(UnitFR.VolumeWithContainers.glass, 0.15, listOf("verres"), pluralOnly = true),
                UnitSpec(UnitFR.VolumeWithContainers.bottle, 0.5, listOf("bouteilles"), pluralOnly = true),
            ),
        UnitConfig.UnitType.BLOOD_PRESSURE to
            listOf(
                UnitSpec(UnitFR.BloodPressure.mmHg, 1.0),
            ),
        UnitConfig.UnitType.CONCENTRATION to
            listOf(
                UnitSpec(UnitFR.Concentration.mgdl, 1.0),
                UnitSpec(UnitFR.Concentration.mmoll, 18.0),
                UnitSpec(
                    UnitFR.Concentration.gPerL,
                    100.0,
                    listOf("g par litre", "gramme par litre", "grammes par litre"),
                ),
            ),
        UnitConfig.UnitType.PERCENTAGE to
            listOf(
                UnitSpec(UnitFR.Percentage.percent, 1.0),
            ),
        UnitConfig.UnitType.PORTION to
            listOf(
                UnitSpec(UnitFR.Portion.percent, 1.0),
                UnitSpec(UnitFR.Portion.nothing, 100.0),
            ),
        UnitConfig.UnitType.TEMPERATURE to
            listOf(
                UnitSpec(UnitFR.Temperature.celsius, 1.0, listOf("degré Celsius", "°C", "°", "degrés Celsius")),
            ),
        UnitConfig.UnitType.FREQUENCY to
            listOf(
                UnitSpec(
                    UnitFR.Frequency.perMinute,
                    1.0,
                    listOf(
                        "par minute",
                        "par min",
                        "/min",
                        "cycles par minute",
                        "cycle par minute",
                        "cycles/min",
                        "mouvements par minute",
                        "mouvement par minute",
                        "mouvements/min",
                        "mvts/min",
                        "mvt/min",
                        "respirations par minute",
                        "respiration par minute",
                    ),
                ),
            ),
        UnitConfig.UnitType.AREA to
            listOf(
                UnitSpec(UnitFR.Area.m2, 1.0),
                UnitSpec(UnitFR.Area.cm2, 10.0.pow(-4.0)),
                UnitSpec(UnitFR.Area.mm2, 10.0.pow(-6.0)),
            ),
        UnitConfig.UnitType.DOSAGE to
            listOf(
                UnitSpec(UnitFR.Dosage.unit, 1.0),
            ),
        UnitConfig.UnitType.DURATION to
            listOf(
                UnitSpec(UnitFR.Duration.minute, 1.0, listOf("minute", "minutes", "min")),
                UnitSpec(UnitFR.Duration.hour, 60.0, listOf("heure", "heures", "h")),
                UnitSpec(UnitFR.Duration.quarterHour, 15.0, listOf("quart d'heure", "15 minutes"), pluralOnly = true),
                UnitSpec(
                    UnitFR.Duration.threeQuarterHours,
                    45.0,
                    listOf("trois quarts d'heure", "45 minutes"),
                    pluralOnly = true,
                ),
            ),
        UnitConfig.UnitType.ENERGY to
            listOf(
                UnitSpec(UnitFR.Energy.kcal, 1.0),
                UnitSpec(UnitFR.Energy.kJ, 1.0 / 4.184),
            ),
        UnitConfig.UnitType.NONE to listOf(),
    )
