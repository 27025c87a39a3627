/*
 * Adapts a flow of generic form config maps into a flow of HospitalFormConfig for one patient,
 * with PatientFormConfigCollector adding that patient's data to the GKV AHB entry.
 */
package de.daldaro.sdk.hospital

import de.daldaro.sdk.api.hospital.HospitalConversationManager
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig
import de.daldaro.sdk.hospital.formai.HospitalFormConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PatientFormConfigFlow(
    private val source: Flow<Map<HospitalFormConfig.GenericForms.GenericFormId, InternalGenericHospitalFormConfig>>,
    private val patient: HospitalConversationManager.Patient
) : Flow<HospitalFormConfig> {
    override suspend fun collect(collector: FlowCollector<HospitalFormConfig>) {
        // Each collect call starts its own collection of the source.
        source.collect(
            PatientFormConfigCollector(
                downstream = collector,
                patient = patient
            )
        )
    }
}
