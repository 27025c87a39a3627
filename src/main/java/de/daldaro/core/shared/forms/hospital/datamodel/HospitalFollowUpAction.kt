/*
 * Sealed choice of follow-up: a full MeasureConfig, or an assessment referenced by id.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

sealed class HospitalFollowUpAction {
    data class Measure(val measureConfig: MeasureConfig) : HospitalFollowUpAction()
    data class Assessment(val assessmentId: AssessmentConfig.Id) : HospitalFollowUpAction()
}
