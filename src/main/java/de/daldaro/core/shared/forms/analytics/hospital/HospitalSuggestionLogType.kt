/*
 * Two suggestion categories, assessment and intervention, for hospital analytics logging.
 */
package de.daldaro.core.shared.forms.analytics.hospital

enum class HospitalSuggestionLogType {
    ASSESSMENT,
    INTERVENTION
}
