/*
 * Forwards every value of the owner's catalog flow for one collection identifier into the given
 * collector. It suspends until that inner flow completes, and any failure in that flow reaches the
 * caller.
 */
package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogManager
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class CatalogsForDateFlatMap(
    private val owner: InspectionCatalogManagerImpl,
) {
    suspend fun invoke(
        collector: FlowCollector<InspectionCatalogs?>,
        identifier: InspectionCatalogManager.CatalogCollectionIdentifier,
    ) {
        val innerFlow = owner.getCatalogsForCollectionIdentifier(identifier)
        collector.emitAll(innerFlow)
    }
}
