/*
 * Builds German display names and relationship labels for residents and doctors, and rewrites care
 * phrases by putting a name in place of generic resident terms and swapping pronouns to match
 * gender. The display-name methods drop the first name and hand the remaining parts to
 * toSalutedName, which joins only the non-blank ones.
 */
package de.daldaro.core.shared.util

import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.tokenization.PreTokenizer

object NameUtilsGerman : NameUtils {
    /**
     * Keys are matched exactly and case-sensitively; any relationship not listed passes through
     * unchanged.
     */
    private val genderNeutralRelationshipMapping = mapOf(
        "Arzt" to "Arzt, Ärztin",
        "Hausarzt" to "Hausarzt, Hausärztin",
        "Angehöriger" to "Angehörige:r",
        "Bezugsmitarbeiter" to "Bezugsmitarbeiter:in",
    )

    /**
     * containsMatchIn searches anywhere in the text, so compound titles such as "Hausarzt" also
     * count as doctors.
     */
    private val doctorRelationPattern = Regex("[ä|a]rzt", RegexOption.IGNORE_CASE)

    /**
     * The first name is dropped, so ("Frau", "Dr.", "Anna", "Meier") gives "Frau Dr. Meier".
     */
    override fun doctorDisplayName(salutation: String?, title: String?, firstName: String?, lastName: String): String =
        toSalutedName(salutation = salutation, title = title, firstName = null, lastName = lastName)

    /**
     * The combined check must come first, because any title containing "dr" would otherwise stop
     * at "Doktor"; "Prof. Dr." gives "Professor Doktor", while "Prof." alone is returned as it is.
     */
    fun cleanDoctorTitle(title: String): String =
        when {
            title.contains("prof", ignoreCase = true) && title.contains("dr", ignoreCase = true) -> "Professor Doktor"
            title.contains("dr", ignoreCase = true) -> "Doktor"
            else -> title
        }

    override fun genderNeutralRelationship(relationship: String): String =
        genderNeutralRelationshipMapping.getOrElse(relationship) { relationship }

    override fun isDoctor(relationshipTitle: String?) =
        relationshipTitle != null && doctorRelationPattern.containsMatchIn(relationshipTitle)

    override fun residentDisplayName(salutation: String?, firstName: String?, lastName: String): String =
        toSalutedName(salutation = salutation, title = null, firstName = null, lastName = lastName)

    /**
     * Each non-blank part gets a trailing space; lastName is always appended, even when blank.
     */
    fun toSalutedName(salutation: String?, title: String?, firstName: String?, lastName: String): String =
        buildString {
            if (!salutation.isNullOrBlank()) {
                append(salutation)
                append(" ")
            }

            if (!title.isNullOrBlank()) {
                append(title)
                append(" ")
            }

            if (!firstName.isNullOrBlank()) {
                append(firstName)
                append(" ")
            }

            append(lastName)
        }

    /**
     * The forms with an article come before the bare ones, so "Die Bewohnerin" is replaced whole
     * rather than leaving "Die" behind.
     */
    private val subjectPattern = Regex(
        "(((Die|Der) Bewohnerin)|((Der|Dem) Bewohner)|(Bewohner(in)?)|(Klient(in)?)|(Zimmer __DALDARO_RESIDENT_ROOM__))",
    )

    fun replaceName(phrase: String, name: String) = subjectPattern.replace(phrase, name)

    private val ftmMappings = mapOf("Sie" to "Er", "sie" to "er")
    private val mtfMappings = mapOf("Er" to "Sie", "er" to "sie")

    /**
     * Only tokens exactly equal to a mapped pronoun are swapped; for null or other genders every
     * token is kept, though the phrase is still re-encoded.
     */
    fun fixPronouns(phrase: String, gender: Resident.Gender?): String = PreTokenizer.encode(phrase).map {
        when (gender) {
            Resident.Gender.FEMALE -> mtfMappings[it]
            Resident.Gender.MALE -> ftmMappings[it]
            else -> null
        } ?: it
    }.let(PreTokenizer::decode)
}
