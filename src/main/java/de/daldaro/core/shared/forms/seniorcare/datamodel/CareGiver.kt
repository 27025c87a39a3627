/*
 * Serializable caregiver record with a string-backed id and a display name that is rebuilt on
 * every access.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
data class CareGiver(
    val id: Id,
    val salutation: String?,
    val title: String?,
    val firstName: String?,
    val lastName: String,
    val gender: Resident.Gender?,
) {
    /**
     * Salutation S, last name L and first name F give "S L, F". An empty first name adds no comma,
     * and trim drops the stray space left by an empty salutation.
     */
    val fullName: String
        get() = buildString {
            salutation?.also { append(it); append(" ") }
            append(lastName)
            if (!firstName.isNullOrEmpty()) {
                append(", ")
                append(firstName)
            }
        }.trim()

    @JvmInline
    @Serializable
    value class Id(val value: String)
}
