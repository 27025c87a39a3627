/*
 * Holds one admissible tire combination as a list of tire size display values, one per axle.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireSizeDisplayValue

data class AdmissibleTireCombination(
    val axles: List<TireSizeDisplayValue>,
)
