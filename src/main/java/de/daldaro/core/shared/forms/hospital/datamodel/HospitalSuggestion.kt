/*
 * A closed set of suggestion kinds: one carries an assessment id, the other a whole measure
 * config.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

sealed class HospitalSuggestion {
    data class AssessmentSuggestion(val assessmentId: AssessmentConfig.Id) : HospitalSuggestion()
    data class MeasureSuggestion(val measureConfig: MeasureConfig) : HospitalSuggestion()
}
