/*
 * Emits a single empty session list to the receiving flow collector.
 */
package de.daldaro.sdk.hospital

import kotlinx.coroutines.flow.FlowCollector

private val sessionsFlowFirst:
        suspend FlowCollector<List<InternalHospitalConversationManager.Session>>.() -> Unit =
    {
        emit(emptyArray<InternalHospitalConversationManager.Session>().toList())
    }
