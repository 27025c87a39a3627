/*
 * Turns registration updates into presence flags: each upstream value emits true if registration
 * info exists, false if null.
 */
package de.daldaro.core.shared.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class HasDeviceInfoFlow(private val upstream: Flow<CoreDeviceManagerImpl.DeviceRegistrationInfo?>) :
    Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { collector.emit(it != null) }
    }
}
