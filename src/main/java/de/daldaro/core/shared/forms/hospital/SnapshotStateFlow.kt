/*
 * Turns a flow of output states into snapshot states. Each collect subscribes to the source with a
 * fresh SnapshotCollector, which gets the downstream collector and the Data fixed at construction.
 */
package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.FormAiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class SnapshotStateFlow(
    private val source: Flow<FormAiState<HospitalFormAI.OutputState>>,
    private val data: HospitalFormAI.Data,
) : Flow<HospitalFormAI.SnapshotState> {

    override suspend fun collect(collector: FlowCollector<HospitalFormAI.SnapshotState>) {
        source.collect(SnapshotCollector(collector, data))
    }
}
