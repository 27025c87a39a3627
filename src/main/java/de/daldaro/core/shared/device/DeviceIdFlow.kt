/*
 * Derives a flow of device ids from registration updates, emitting null whenever the upstream
 * registration itself is null.
 */
package de.daldaro.core.shared.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DeviceIdFlow(private val upstream: Flow<CoreDeviceManagerImpl.DeviceRegistrationInfo?>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect { collector.emit(it?.deviceId) }
    }
}
