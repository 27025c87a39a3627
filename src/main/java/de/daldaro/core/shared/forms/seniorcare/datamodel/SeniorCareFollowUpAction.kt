/*
 * Models a follow-up step as either a configured measure or an assessment referenced by its id.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

sealed class SeniorCareFollowUpAction {
    data class Measure(val measureConfig: MeasureConfig) : SeniorCareFollowUpAction()
    data class Assessment(val assessmentId: AssessmentConfig.Id) : SeniorCareFollowUpAction()
}
