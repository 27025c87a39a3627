/*
 * Forwards every value of a nullable Session flow to the collector, or one null when no flow is
 * given.
 */
package de.daldaro.sdk.hospital

import de.daldaro.sdk.hospital.InternalHospitalConversationManager.Session
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<Session?>.FlatMapNullFlowTransform(flow: Flow<Session?>?) {
    val dataFlow = flow ?: flowOf(null)
    emitAll(dataFlow)
}
