/*
 * Adapts a flow of loaded catalogs into a flow of catalog identifiers for one fixed date. Every
 * collect resubscribes to the source through a new InternalIdForDateMapCollector, so lookup errors
 * surface in the caller's collect.
 */
package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl.LoadedInspectionCatalogs
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogManager.CatalogCollectionIdentifier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.LocalDate

internal class InternalIdForDateMapFlow(
    val source: Flow<LoadedInspectionCatalogs>,
    val date: LocalDate,
) : Flow<CatalogCollectionIdentifier> {
    override suspend fun collect(collector: FlowCollector<CatalogCollectionIdentifier>) {
        source.collect(InternalIdForDateMapCollector(collector, date))
    }
}
