/*
 * Pairs each form identifier from an upstream flow with one fixed patient and forwards the
 * resulting hospital context to the downstream collector.
 */
package de.daldaro.sdk.hospital

import de.daldaro.sdk.api.hospital.HospitalConversationManager
import de.daldaro.sdk.hospital.datamodel.toInternalPatient
import de.daldaro.sdk.hospital.formai.HospitalFormAI

import kotlinx.coroutines.flow.FlowCollector

internal class HospitalContextCollector(
    private val downstream: FlowCollector<HospitalFormAI.HospitalContext>,
    private val patient: HospitalConversationManager.Patient
) : FlowCollector<HospitalFormAI.HospitalFormIdentifier> {
    /**
     * Emits one context per identifier and suspends until the downstream collector has taken it.
     */
    override suspend fun emit(value: HospitalFormAI.HospitalFormIdentifier) {
        downstream.emit(
            HospitalFormAI.HospitalContext(
                selectedForm = value,
                selectedPatient = patient.toInternalPatient()
            )
        )
    }
}
