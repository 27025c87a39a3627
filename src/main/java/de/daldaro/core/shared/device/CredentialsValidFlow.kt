package de.daldaro.core.shared.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Wraps a flow and maps each of its elements to a boolean */
internal class CredentialsValidFlow(
    private val source: Flow<CoreDeviceManagerImpl.DeviceRegistrationInfo?>,
) : Flow<Boolean> {
    /**
     * Each collect starts a fresh collection of source, and every element passes through
     * CredentialsValidCollector before reaching collector.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(CredentialsValidCollector(collector))
}
