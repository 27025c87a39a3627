package de.daldaro.sdk.hospital

import de.daldaro.sdk.api.hospital.HospitalConversationManager
import de.daldaro.sdk.hospital.data.GKV_AHB_GENERIC_FORM_ID
import de.daldaro.sdk.hospital.data.updateWithPatientData
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig
import de.daldaro.sdk.hospital.formai.HospitalFormConfig

import kotlinx.coroutines.flow.FlowCollector

class PatientFormConfigCollector(
    private val downstream: FlowCollector<HospitalFormConfig>,
    private val patient: HospitalConversationManager.Patient
) : FlowCollector<Map<HospitalFormConfig.GenericForms.GenericFormId, InternalGenericHospitalFormConfig>> {
    /**
     * One config is emitted per incoming map, so an empty map still yields a config with no forms
     * instead of being skipped.
     */
    override suspend fun emit(value: Map<HospitalFormConfig.GenericForms.GenericFormId, InternalGenericHospitalFormConfig>) {
        downstream.emit(
            HospitalFormConfig(
                genericForms = HospitalFormConfig.GenericForms(
                    forms = value.mapValues {
                        (formId, formConfig) ->
                        // patch in the patient data for the GKV AHB form
                        when (formId) {
                            // Only the GKV AHB entry receives patient data; every other form
                            // config passes through unchanged, and the key set stays the same.
                            // A config that cannot be prefilled stays as it is.
                            GKV_AHB_GENERIC_FORM_ID -> formConfig.updateWithPatientData(
                                patient.data
                            ) ?: formConfig

                            else -> formConfig
                        }
                    }
                )
            )
        )
    }
}
