/*
 * Orders measure configurations by their title, ignoring letter case.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig

private class MeasureTitleComparator : Comparator<MeasureConfig> {
    override fun compare(o1: MeasureConfig, o2: MeasureConfig): Int {
        // Lowercasing both titles makes "Pulse" and "pulse" compare as equal (0).
        val title1 = o1.measureTitle.lowercase()
        val title2 = o2.measureTitle.lowercase()
        return compareValues(title1, title2)
    }
}
