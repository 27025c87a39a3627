/*
 * Builds a one-line tire size label, adding the "C", double-tire load index and "M+S" parts only
 * when they apply.
 */
@file:JvmName("TireSizeDisplayValueKt")

package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData

fun TireSizeDisplayValue.formatted(): String {
    return buildString {
        append("$axle ")
        append("$tireWidth / $tireHeightPercentage ")
        append("$tireBuildType $rimDiameter ")
        // commercial variant C
        if (isCommercial == true) {
            append("C")
        }
        // When the tire is not commercial, two spaces come before the load index.
        append(" $loadIndex ")
        // Double tire
        doubleTireLoadIndex?.let { tireInfo ->
            append("/$tireInfo")
        }
        append(" $speedIndex ")
        // Mud and snow.
        if (isMudAndSnowTire) {
            append("M+S")
        }
    }
}
