/*
 * A cold flow: each collection wraps the downstream collector in an IdentifiedCatalogCollector for
 * the fixed identifier. It then collects the loaded-catalogs flow through that wrapper, so each
 * upstream snapshot becomes one InspectionCatalogs value or an exception.
 */
package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogManager
import de.daldaro.core.shared.inspection.catalogs.InspectionCatalogs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the loaded catalogs to the catalogs of the given collection identifier.
 */
internal class CatalogsForIdentifierFlow(
    private val transformed: Flow<InspectionCatalogManagerImpl.LoadedInspectionCatalogs>,
    private val identifier: InspectionCatalogManager.CatalogCollectionIdentifier,
) : Flow<InspectionCatalogs> {
    override suspend fun collect(collector: FlowCollector<InspectionCatalogs>) {
        val wrappedCollector = IdentifiedCatalogCollector(collector, identifier)
        // Each collect call builds its own wrapper, so concurrent collectors share no state here.
        transformed.collect(wrappedCollector)
    }
}
