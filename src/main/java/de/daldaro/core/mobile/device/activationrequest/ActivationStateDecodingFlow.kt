/*
 * Decodes a flow of stored JSON strings into activation states one by one, passing null through as
 * null; a string that is not valid JSON for DeviceActivationState makes decodeFromString throw
 * during collect.
 */
package de.daldaro.core.mobile.device.activationrequest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

private class ActivationStateDecodingFlow(
    val upstream: Flow<String?>,
) : Flow<ActivationRequestManager.DeviceActivationState?>{
    override suspend fun collect(collector: FlowCollector<ActivationRequestManager.DeviceActivationState?>) {
        upstream.collect { json ->
            collector.emit(json?.let { Json.decodeFromString<ActivationRequestManager.DeviceActivationState>(it) })
        }
    }
}
