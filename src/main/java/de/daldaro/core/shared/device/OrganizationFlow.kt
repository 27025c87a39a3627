/*
 * Projects each registration update onto its organization, emitting null when no registration is
 * present; each collect re-collects upstream.
 */
package de.daldaro.core.shared.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class OrganizationFlow(private val upstream: Flow<CoreDeviceManagerImpl.DeviceRegistrationInfo?>) :
    Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect { collector.emit(it?.organization) }
    }
}
