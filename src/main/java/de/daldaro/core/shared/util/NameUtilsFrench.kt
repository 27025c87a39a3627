/*
 * Implements NameUtils by showing only the last name for doctors and residents, leaving
 * relationships unchanged and never treating a title as a doctor.
 */
package de.daldaro.core.shared.util

object NameUtilsFrench : NameUtils {
    override fun doctorDisplayName(
        salutation: String?,
        title: String?,
        firstName: String?,
        lastName: String,
    ): String =
        lastName

    override fun residentDisplayName(
        salutation: String?,
        firstName: String?,
        lastName: String,
    ): String =
        lastName

    override fun genderNeutralRelationship(relationship: String): String =
        relationship

    /**
     * With isDoctor always false, the inherited comparator reduces to plain alphabetical order.
     */
    override fun isDoctor(relationshipTitle: String?): Boolean =
        false
}
