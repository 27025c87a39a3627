/*
 * Adapts a contract collection to Kotlin's Grouping, so that eachCount, fold or reduce can bucket
 * contracts by speaker id.
 */
package de.daldaro.core.mobile.permission

import kotlin.collections.Grouping

private class ContractGrouping(val source: Iterable<ConsentManager.ContractDto>) : Grouping<ConsentManager.ContractDto, Any?> {
    override fun sourceIterator(): Iterator<ConsentManager.ContractDto> {
        return source.iterator()
    }

    override fun keyOf(element: ConsentManager.ContractDto) = element.speakerId
}
