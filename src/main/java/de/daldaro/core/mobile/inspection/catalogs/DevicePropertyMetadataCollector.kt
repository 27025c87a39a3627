/*
 * Narrows untyped upstream values to catalogs metadata and forwards them, rejecting null so that
 * downstream always receives a value.
 */
package de.daldaro.core.mobile.inspection.catalogs

import kotlinx.coroutines.flow.FlowCollector

internal class DevicePropertyMetadataCollector(
  private val unsafeFlow: FlowCollector<InspectionCatalogManagerImpl.DevicePropertyInspectionCatalogsMetadata>
) : FlowCollector<Any?> {
  public override suspend fun emit(`value`: Any?) {
    // A null value throws InspectionCatalogMetadataDevicePropertiesNotSetException, and a non-null
    // value of another type fails the cast with a ClassCastException.
    val devicePropertyMetadata = value as
        InspectionCatalogManagerImpl.DevicePropertyInspectionCatalogsMetadata?
        ?: throw InspectionCatalogManagerImpl.InspectionCatalogMetadataDevicePropertiesNotSetException()
    unsafeFlow.emit(devicePropertyMetadata)
  }
}
