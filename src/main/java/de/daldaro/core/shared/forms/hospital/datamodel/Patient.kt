/*
 * Holds a patient's identity, room, bed position and discharge dates, and builds display names
 * from the salutation, first name and last name. Both name properties are recomputed on each read,
 * so they always reflect the current fields.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import kotlinx.datetime.LocalDate

data class Patient(
    /**
     * A unique identifier of the patient.
     */
    val id: String,
    val room: String?,
    val imageFilePath: String?,
    val salutation: String?,
    val firstName: String,
    val lastName: String,
    val gender: Gender?,
    val bedLocation: BedLocation?,
    val plannedDischargeDate: LocalDate?,
    val estimatedDischargeDate: LocalDate?,
) {
    /**
     * The salutation and its trailing space are added only when non-null, so a missing salutation
     * leaves the first name at the start.
     */
    val fullName: String
        get() {
            return buildString {
                salutation?.also {
                    append(it)
                    append(" ")
                }
                append(firstName)
                append(" ")
                append(lastName)
            }
        }

    val shortName: String
        get() {
            return buildString {
                salutation?.also {
                    append(it)
                    append(" ")
                }

                // Skipping an empty first name keeps first() from throwing NoSuchElementException;
                // a first name starting with "M" adds "M. " before the last name.
                if (firstName.isNotEmpty()) {
                    append(firstName.first())
                    append(". ")
                }

                append(lastName)
            }
        }

    enum class Gender {
        FEMALE,
        MALE,
        OTHER,
    }

    /**
     * BedLocation is a plain interface, not sealed, so a when over it needs an else branch.
     */
    interface BedLocation {
        object Door : BedLocation

        object DoorLeft : BedLocation

        object DoorRight : BedLocation

        object Middle : BedLocation

        object Unknown : BedLocation

        object Window : BedLocation

        object WindowLeft : BedLocation

        object WindowRight : BedLocation
    }
}
