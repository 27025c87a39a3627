/*
 * Adapts a flow of form identifiers into a flow of hospital contexts for one patient, mapping each
 * value through HospitalContextCollector.
 */
package de.daldaro.sdk.hospital

import de.daldaro.sdk.api.hospital.HospitalConversationManager
import de.daldaro.sdk.hospital.formai.HospitalFormAI

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HospitalContextFlow(
    private val source: Flow<HospitalFormAI.HospitalFormIdentifier>,
    private val patient: HospitalConversationManager.Patient
) : Flow<HospitalFormAI.HospitalContext> {
    override suspend fun collect(collector: FlowCollector<HospitalFormAI.HospitalContext>) {
        // Each collect call starts its own collection of the source and wraps this caller's
        // collector.
        source.collect(HospitalContextCollector(downstream = collector, patient = patient))
    }
}
