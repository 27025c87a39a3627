/*
 * Presents a flow of unknown element type as a metadata flow, checking each element while it is
 * collected rather than when the flow is created.
 */
package de.daldaro.core.mobile.inspection.catalogs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DevicePropertyMetadataFlow(private val unsafeTransformFlow: Flow<*>) :
    Flow<InspectionCatalogManagerImpl.DevicePropertyInspectionCatalogsMetadata> {
  override suspend fun collect(
    collector: FlowCollector<InspectionCatalogManagerImpl.DevicePropertyInspectionCatalogsMetadata>
  ) {
    // Each element passes through DevicePropertyMetadataCollector, so a null or mistyped element
    // ends the collection with an exception.
    unsafeTransformFlow.collect(DevicePropertyMetadataCollector(collector))
  }
}
