/*
 * Serializable doctor record where only id and last name must be non-null.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
data class Doctor(
    val id: String,
    val salutation: String?,
    val title: String?,
    val firstName: String?,
    val lastName: String,
    val gender: Resident.Gender?,
)
