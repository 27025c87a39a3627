/*
 * A doctor record in which only id and lastName are non-null.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

data class Doctor(
    val id: String,
    val salutation: String?,
    val title: String?,
    val firstName: String?,
    val lastName: String,
    val gender: Patient.Gender?,
)
