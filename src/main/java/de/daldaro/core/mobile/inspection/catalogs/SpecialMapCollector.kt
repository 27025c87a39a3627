/*
 * Adapts a collector of Result<Unit> to receive loaded catalogs, replacing every catalog value
 * with Result.success(Unit).
 */
package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl.LoadedInspectionCatalogs
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMapCollector(
    private val collector: FlowCollector<Result<Unit>>,
) : FlowCollector<LoadedInspectionCatalogs> {
    override suspend fun emit(catalogs: LoadedInspectionCatalogs) {
        collector.emit(Result.success(Unit))
    }
}
