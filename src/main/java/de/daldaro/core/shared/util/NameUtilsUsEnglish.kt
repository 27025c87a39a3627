/*
 * Formats English names as "Last, First", always prefixing doctors with "Dr.". It matches doctor
 * roles on whole words and sorts relationships with doctors first.
 */
package de.daldaro.core.shared.util

object NameUtilsUsEnglish : NameUtils {

    /**
     * Word boundaries make "MD" match but not "MDS".
     */
    private val doctorPattern = Regex("\\b(dr|doctor|physician|medical professional|md)\\b", RegexOption.IGNORE_CASE)

    override fun doctorDisplayName(salutation: String?, title: String?, firstName: String?, lastName: String): String =
        toDoctorLastFirstName(firstName, lastName)

    override fun genderNeutralRelationship(relationship: String): String = relationship

    /**
     * Doctors sort first, then titles containing lowercase "primary", then alphabetically.
     */
    override val relationshipComparator: Comparator<String>
        get() = compareByDescending<String> { isDoctor(it) }
            .thenByDescending { it.contains("primary") }
            .thenBy { it }

    override fun isDoctor(relationshipTitle: String?) =
        relationshipTitle != null && doctorPattern.containsMatchIn(relationshipTitle)

    /**
     * The salutation is ignored, so ("Mr.", "John", "Smith") gives "Smith, John".
     */
    override fun residentDisplayName(salutation: String?, firstName: String?, lastName: String): String {
        return toLastFirstName(firstName, lastName)
    }

    fun toDoctorLastFirstName(firstName: String?, lastName: String): String =
        "Dr. " + toLastFirstName(firstName, lastName)

    fun toLastFirstName(firstName: String?, lastName: String): String = buildString {
        append(lastName)

        if (!firstName.isNullOrBlank()) {
            append(", ")
            append(firstName)
        }
    }
}
