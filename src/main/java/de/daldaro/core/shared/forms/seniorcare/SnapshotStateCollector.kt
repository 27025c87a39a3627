package de.daldaro.core.shared.forms.seniorcare

import kotlin.time.Instant

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class SnapshotStateCollector(
    val collector: FlowCollector<SeniorCareFormAI.SnapshotState>,
    val data: SeniorCareFormAI.Data,
) : FlowCollector<Instant> {
    /**
     * The Instant is only a trigger. Each read takes the first loaded (non-null) config, then the first residents,
     * in turn, so the two may come from different moments.
     */
    override suspend fun emit(value: Instant) =
        collector.emit(
            SeniorCareFormAI.SnapshotState(
                seniorCareFormConfig = data.seniorCareFormConfig.filterNotNull().first(),
                residents = data.residents.first(),
            ),
        )
}
