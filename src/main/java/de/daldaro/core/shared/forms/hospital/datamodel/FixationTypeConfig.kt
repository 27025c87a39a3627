/*
 * Immutable four-string value; FixationForm holds one in fixation, and null fails validation.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

data class FixationTypeConfig(
    val fixationId: String,
    val patientId: String,
    val comment: String,
    val measureName: String
)
