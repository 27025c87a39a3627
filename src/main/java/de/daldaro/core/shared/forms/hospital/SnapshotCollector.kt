package de.daldaro.core.shared.forms.hospital

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * On every incoming value, emits a snapshot of the current hospital form config and patients.
 */
internal class SnapshotCollector<T>(
    private val collector: FlowCollector<HospitalFormAI.SnapshotState>,
    private val data: HospitalFormAI.Data,
) : FlowCollector<T> {
    /**
     * The incoming value is ignored; each call collects the first config and patient values
     * afresh, suspending until both flows emit.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            HospitalFormAI.SnapshotState(
                data.hospitalFormConfig.first(),
                data.patients.first(),
            )
        )
    }

}
