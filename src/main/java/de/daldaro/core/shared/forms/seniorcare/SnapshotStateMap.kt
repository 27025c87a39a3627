/*
 * Emits one SnapshotState per Instant from the source flow. Each collect collects the source anew
 * with a fresh SnapshotStateCollector.
 */
package de.daldaro.core.shared.forms.seniorcare

import kotlin.time.Instant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SnapshotStateMap(
    val flow: Flow<Instant>,
    val data: SeniorCareFormAI.Data,
) : Flow<SeniorCareFormAI.SnapshotState> {
    override suspend fun collect(collector: FlowCollector<SeniorCareFormAI.SnapshotState>) =
        flow.collect(SnapshotStateCollector(collector, data))
}
