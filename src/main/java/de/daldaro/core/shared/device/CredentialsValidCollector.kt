/*
 * Maps each device registration update to whether its credentials are valid, forwarding false when
 * no registration is present.
 */
package de.daldaro.core.shared.device

import kotlinx.coroutines.flow.FlowCollector

internal class CredentialsValidCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<CoreDeviceManagerImpl.DeviceRegistrationInfo?> {
    override suspend fun emit(value: CoreDeviceManagerImpl.DeviceRegistrationInfo?) {
        downstream.emit(value?.areCredentialsValid ?: false)
    }
}
