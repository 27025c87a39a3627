/*
 * Turns each stored activation state from the upstream flow into the public activation information
 * as it arrives, copying every field except id and secret, and passes null through unchanged so
 * "no request" stays visible to collectors.
 */
package de.daldaro.core.mobile.device.activationrequest

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ActivationInformationFlow(
    val upstream: Flow<ActivationRequestManager.DeviceActivationState?>
) : Flow<ActivationRequestManager.DeviceActivationInformation?> {
    override suspend fun collect(collector: FlowCollector<ActivationRequestManager.DeviceActivationInformation?>) {
        // The flow is cold, so each call to collect subscribes to upstream again and converts
        // values one by one in the collector's coroutine.
        upstream.collect { state ->
            collector.emit(state?.let {
                ActivationRequestManager.DeviceActivationInformation(
                    userName = it.userName,
                    userEmail = it.userEmail,
                    metadata = it.metadata,
                    createdAt = it.createdAt,
                    refreshedAt = it.refreshedAt,
                    userEmailVerifiedAt = it.userEmailVerifiedAt,
                    status = when (it.status) {
                        // Status values map one to one by name, so adding a state status needs a
                        // matching information status here.
                        ActivationRequestManager.DeviceActivationState.Status.PENDING -> ActivationRequestManager.DeviceActivationInformation.Status.PENDING
                        ActivationRequestManager.DeviceActivationState.Status.APPROVED -> ActivationRequestManager.DeviceActivationInformation.Status.APPROVED
                        ActivationRequestManager.DeviceActivationState.Status.DENIED -> ActivationRequestManager.DeviceActivationInformation.Status.DENIED
                    },
                )
            })
        }
    }
}
