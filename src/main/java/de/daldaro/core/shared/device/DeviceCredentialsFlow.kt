/*
 * Turns each upstream registration into a pair of device e-mail and secret, emitting one value per
 * upstream value, in order.
 */
package de.daldaro.core.shared.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class DeviceCredentialsFlow(
    private val upstream: Flow<CoreDeviceManagerImpl.DeviceRegistrationInfo?>
) : Flow<Pair<String, String>?> {
    override suspend fun collect(collector: FlowCollector<Pair<String, String>?>) {
        upstream.collect {
                            info ->
            val creds = info?.let {
                getDeviceEmail(it.deviceId) to it.deviceSecret
            }
            collector.emit(creds)
        }
    }
}
