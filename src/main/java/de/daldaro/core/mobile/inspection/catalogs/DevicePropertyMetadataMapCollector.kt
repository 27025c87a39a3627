/*
 * Decodes each non-null JSON string into DevicePropertyInspectionCatalogsMetadata and hands it to
 * the downstream collector; a null string is passed on as null without decoding.
 */
package de.daldaro.core.mobile.inspection.catalogs

import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl.DevicePropertyInspectionCatalogsMetadata
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

internal class DevicePropertyMetadataMapCollector(
    val downstream: FlowCollector<DevicePropertyInspectionCatalogsMetadata?>,
    val json: Json,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // Malformed JSON makes decodeFromString throw, which ends the collection.
        downstream.emit(value?.let { json.decodeFromString<DevicePropertyInspectionCatalogsMetadata>(it) })
    }
}
