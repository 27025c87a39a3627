/*
 * Computes body mass index as weight divided by squared height in meters, rounded to the requested
 * number of decimal places.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import kotlin.math.pow
import kotlin.math.roundToInt

fun calculateBMI(
    weight: VitalValue.BodyWeight,
    height: VitalValue.BodyHeight,
    decimalPlaces: Int = 1,
): Double {
    val heightInMeters = height.inMeters.value
    val bmi = weight.value / (heightInMeters * heightInMeters)
    // Round to the requested number of decimal places
    val factor = 10.0.pow(decimalPlaces)
    // E.g. a BMI of 22.857 times 10 rounds to 229, giving 22.9.
    return (bmi * factor).roundToInt() / factor
}
