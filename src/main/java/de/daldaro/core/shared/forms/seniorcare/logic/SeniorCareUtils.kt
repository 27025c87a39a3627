/*
 * Converts body height and weight to metres and kilograms, and computes a BMI rounded to a chosen
 * number of decimals. calculateBMI uses the imperial formula only when weight is in pounds and
 * height in inches. Any other unit pair goes through the two conversion functions first. A
 * separate extension maps a weight unit to a measurement unit from the text-processing library.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.BodyHeight.BodyHeightUnit
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig.BodyWeight.BodyWeightUnit
import de.daldaro.textprocessing.de.UnitDE
import de.daldaro.textprocessing.en.UnitEN
import kotlin.math.pow
import kotlin.math.roundToInt

// Factor for the BMI formula with pounds and inches
private const val IMPERIAL_BMI_FACTOR = 703.0

/**
 * Example: 180 cm gives 1.8 m and 70 inches gives 1.778 m.
 */
public fun bodyHeightToMeters(height: Double, unit: BodyHeightUnit): Double {
    return when (unit) {
        BodyHeightUnit.CM -> height / 100.0
        BodyHeightUnit.INCHES -> height * 0.0254
        BodyHeightUnit.M -> height
    }
}

public fun bodyWeightToKilograms(weight: Double, unit: BodyWeightUnit): Double {
    return when (unit) {
        BodyWeightUnit.KG -> weight
        BodyWeightUnit.G -> weight / 1000
        // 0.45359237 is the exact kilogram value of the international pound.
        BodyWeightUnit.LB -> weight * 0.45359237
    }
}

public fun calculateBMI(
    weight: Double,
    weightUnit: BodyWeightUnit,
    height: Double,
    heightUnit: BodyHeightUnit,
    decimalPlaces: Int = 1,
): Double {
    // Mixed units such as pounds with centimetres take the metric branch. Example: 150 lb and 65
    // in give 150 * 703 / 4225 ≈ 24.96.
    val bmi = if (weightUnit == BodyWeightUnit.LB && heightUnit == BodyHeightUnit.INCHES) {
        weight * IMPERIAL_BMI_FACTOR / (height * height)
    } else {
        val weightInKilogram = bodyWeightToKilograms(weight, weightUnit)
        val heightInMeter = bodyHeightToMeters(height, heightUnit)
        weightInKilogram / (heightInMeter * heightInMeter)
    }

    // With decimalPlaces 1 the factor is 10, so 24.96 becomes 249.6, rounds to 250 and returns
    // 25.0. roundToInt throws on NaN, which comes from zero weight with zero height, and clamps
    // infinite or huge values to Int.MAX_VALUE.
    val factor = 10.0.pow(decimalPlaces)
    val roundedBmi = (bmi * factor).roundToInt().toDouble() / factor
    return roundedBmi
}

/**
 * The pound comes from the English unit set, while kilogram and gram come from the German one.
 */
public fun BodyWeightUnit.toMeasurementUnit() =
    when (this) {
        BodyWeightUnit.KG -> UnitDE.Weight.kg
        BodyWeightUnit.G -> UnitDE.Weight.g
        BodyWeightUnit.LB -> UnitEN.Weight.lb
    }
