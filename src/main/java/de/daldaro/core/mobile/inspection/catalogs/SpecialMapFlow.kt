/*
 * Emits Result.success(Unit) once per upstream catalogs value through SpecialMapCollector;
 * upstream exceptions leave collect without being caught here.
 */
package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl.LoadedInspectionCatalogs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMapFlow(private val source: Flow<LoadedInspectionCatalogs>) : Flow<Result<Unit>> {
    override suspend fun collect(collector: FlowCollector<Result<Unit>>) {
        source.collect(SpecialMapCollector(collector))
    }
}
