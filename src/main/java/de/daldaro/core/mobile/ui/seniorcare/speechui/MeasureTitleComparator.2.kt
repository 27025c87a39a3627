package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig

class MeasureTitleComparator<T> : Comparator<MeasureConfig> {

    /**
     * Compares lowercased titles, so titles differing only in letter case compare as equal (0).
     */
    override fun compare(a: MeasureConfig, b: MeasureConfig): Int = compareValues(
        a.measureTitle.lowercase(),
        b.measureTitle.lowercase(),
    )
}
