/*
 * Serializable resident record whose computed fullName and shortName rebuild display strings from
 * salutation and name parts on every read.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
data class Resident(
    val id: String,
    val room: String?,
    val imageFilePath: String?,
    val salutation: String?,
    val firstName: String,
    val lastName: String,
    val gender: Gender?
) {
    @Serializable
    enum class Gender {
        FEMALE,
        MALE,
        OTHER
    }

    val fullName: String
        get() =
            buildString {
                salutation?.let {
                    append(it)
                    append(" ")
                }
                append(firstName)
                append(" ")
                append(lastName)
            }

    /**
     * Abbreviates the first name to its initial, so salutation "Dr", firstName "Jo" and lastName
     * "Lee" give "Dr J. Lee".
     */
    val shortName: String
        get() =
            buildString {
                salutation?.let {
                    append(it)
                    append(" ")
                }
                // This guard keeps first() from throwing on an empty firstName, which leaves only
                // the salutation and lastName.
                if (firstName.isNotEmpty()) {
                    append(firstName.first())
                    append(". ")
                }
                append(lastName)
            }
}
