/*
 * Decodes each upstream JSON string into a registration with the given Json, emitting one result
 * per upstream value, in order.
 */
package de.daldaro.core.shared.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

private class DeviceInfoFlow(
    private val upstream: Flow<String?>,
    private val json: Json,
) : Flow<CoreDeviceManagerImpl.DeviceRegistrationInfo?> {
    override suspend fun collect(collector: FlowCollector<CoreDeviceManagerImpl.DeviceRegistrationInfo?>) {
        upstream.collect {
                jsonString ->
            val registration = jsonString?.let {
                // Null input emits null, while malformed JSON throws from decodeFromString and
                // ends the collection.
                json.decodeFromString(CoreDeviceManagerImpl.DeviceRegistrationInfo.serializer(), it)
            }
            collector.emit(registration)
        }
    }
}
