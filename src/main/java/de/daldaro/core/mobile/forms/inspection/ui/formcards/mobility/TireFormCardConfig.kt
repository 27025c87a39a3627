/*
 * Holds the selectable tire build type and speed index options, plus axle options as a string map.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

data class TireFormCardConfig(
    val tireBuildTypeOptions: List<String>,
    val speedIndexOptions: List<String>,
    val axleOptions: Map<String, String>,
)
