/*
 * Wraps a flow of nullable JSON strings so that collecting it yields decoded metadata instead.
 * Each collect subscribes to the source again through a fresh DevicePropertyMetadataMapCollector,
 * so decoding happens lazily, in the collecting coroutine.
 */
package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl.DevicePropertyInspectionCatalogsMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

internal class DevicePropertyMetadataMapFlow(
    val source: Flow<String?>,
    val json: Json,
) : Flow<DevicePropertyInspectionCatalogsMetadata?> {
    override suspend fun collect(collector: FlowCollector<DevicePropertyInspectionCatalogsMetadata?>) {
        source.collect(
            DevicePropertyMetadataMapCollector(
                downstream = collector,
                json = json,
            ),
        )
    }
}
