/*
 * Turns each array of nullable sessions into a List and emits it, so downstream collectors receive
 * lists, never arrays.
 */
package de.daldaro.sdk.hospital

import kotlinx.coroutines.flow.FlowCollector

private val sessionsArrayCollector:
        suspend FlowCollector<List<InternalHospitalConversationManager.Session?>>.(
            Array<InternalHospitalConversationManager.Session?>,
        ) -> Unit =
    { it: Array<InternalHospitalConversationManager.Session?> ->
        emit(it.toList())
    }
