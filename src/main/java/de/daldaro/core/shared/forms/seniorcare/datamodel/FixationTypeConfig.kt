/*
 * Serializable record linking a fixation and a resident to a measure name and a comment.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
data class FixationTypeConfig(
    val fixationId: String,
    val residentId: String,
    val comment: String,
    val measureName: String,
)
