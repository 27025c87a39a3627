/*
 * Exposes measure configs as a Kotlin Grouping keyed by measure id, so grouping operations such as
 * eachCount, fold or reduce run per id over the source.
 */
package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig

import kotlin.collections.Grouping

class MeasureConfigGrouping(private val source: Iterable<MeasureConfig>) : Grouping<MeasureConfig, String> {
    override fun sourceIterator(): Iterator<MeasureConfig> {
        return source.iterator()
    }
    override fun keyOf(element: MeasureConfig): String {
        return element.measureId
    }
}
