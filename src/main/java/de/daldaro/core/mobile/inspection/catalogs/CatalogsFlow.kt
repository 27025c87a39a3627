/*
 * A cold flow that maps each upstream metadata value to loaded catalogs by collecting upstream
 * through a CatalogsCollector bound to the caller's collector and the manager.
 */
package de.daldaro.core.mobile.inspection.catalogs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CatalogsFlow(
  private val unsafeTransformFlow: Flow<InspectionCatalogManagerImpl.DevicePropertyInspectionCatalogsMetadata>,
  private val manager: InspectionCatalogManagerImpl,
) : Flow<InspectionCatalogManagerImpl.LoadedInspectionCatalogs> {
  override suspend fun collect(collector:
      FlowCollector<InspectionCatalogManagerImpl.LoadedInspectionCatalogs>) {
    // Every collect call starts a new upstream collection, and errors from loading propagate to
    // the caller.
    unsafeTransformFlow.collect(CatalogsCollector(collector, manager))
  }
}
