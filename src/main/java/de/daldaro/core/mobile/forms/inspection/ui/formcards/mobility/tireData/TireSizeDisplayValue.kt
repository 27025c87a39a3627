package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData

/**
 * A simple class representing the tire size of an axle for display purposes.
 */
data class TireSizeDisplayValue(
    val axle: String,
    val tireWidth: Int,
    val tireHeightPercentage: Int,
    val tireBuildType: String,
    val rimDiameter: Int,
    val isCommercial: Boolean?,
    val loadIndex: Int,
    val doubleTireLoadIndex: Int?,
    val speedIndex: String,
    val isMudAndSnowTire: Boolean
)
