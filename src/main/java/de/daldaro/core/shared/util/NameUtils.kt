/*
 * Defines naming and relationship rules that each implementation supplies, plus a shared
 * comparator built on isDoctor.
 */
package de.daldaro.core.shared.util

interface NameUtils {
    /** Gets the display name for a doctor. */
    fun doctorDisplayName(salutation: String?, title: String?, firstName: String?, lastName: String): String

    /** Gets the display name for a resident. */
    fun residentDisplayName(salutation: String?, firstName: String?, lastName: String): String

    fun genderNeutralRelationship(relationship: String): String

    fun isDoctor(relationshipTitle: String?): Boolean

    /**
     * True sorts before false under descending order, so doctor relationships come first; ties use
     * case-sensitive String order.
     */
    val relationshipComparator: Comparator<String>
        get() = compareByDescending<String> {
            isDoctor(it)
        }.thenComparing { a, b -> a.compareTo(b) }

    companion object {
        /**
         * An empty name adds nothing, so toInitials("", "smith") gives "S".
         */
        fun toInitials(firstName: String, lastName: String) =
            "${firstName.firstOrNull() ?: ""}${lastName.firstOrNull() ?: ""}"
                .uppercase()
    }
}
