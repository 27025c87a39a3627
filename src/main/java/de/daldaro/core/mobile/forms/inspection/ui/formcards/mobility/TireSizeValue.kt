/*
 * Holds one axle's tire size and rating values; every field except the axle is nullable, so each
 * may be left empty.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

data class TireSizeValue(
    val axle: String,
    val tireWidth: Double?,
    val tireHeightPercentage: Double?,
    val tireBuildType: String?,
    val rimDiameter: Double?,
    val isCommercial: Boolean?,
    val loadIndex: Double?,
    val doubleTireLoadIndex: Double?,
    val speedIndex: String?,
    val isMudAndSnowTire: Boolean?,
)
