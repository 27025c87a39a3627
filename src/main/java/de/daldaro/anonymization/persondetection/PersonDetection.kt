/*
 * Defines person-mention types: raw mentions carry only a focus token range, while full mentions
 * carry optional name-part token ranges plus a role, which resolve turns into text.
 */
package de.daldaro.anonymization.persondetection

import kotlin.math.max
import kotlin.math.min

interface PersonDetection : RawPersonDetection, FullPersonDetection {

  data class RawPersonMention(
    val focusPoint: IntRange,
  )

  data class PersonMention(
    val salutation: IntRange?,
    val firstName: IntRange?,
    val lastName: IntRange?,
    val role: Role?,
  ) {
    /**
     * Ranges are inclusive token indices, so last + 1 is the exclusive subList end; the tokens are
     * joined with single spaces.
     */
    private fun resolveRangeInTokens(range: IntRange?, tokens: List<String>) =
      range?.let { tokens.subList(it.first, it.last + 1).joinToString(" ") }

    /**
     * Returns the smallest range spanning all present name parts, or null when none is set; role
     * is ignored. For example, salutation 2..2 and lastName 4..5 give 2..5.
     */
    fun range() = listOfNotNull(salutation, firstName, lastName).ifEmpty { null }?.let {
      var result = IntRange(Int.MAX_VALUE, Int.MIN_VALUE)
      it.forEach {
        result = IntRange(
          min(result.first, it.first),
          max(result.last, it.last),
        )
      }
      result
    }

    fun resolve(tokens: List<String>) = ResolvedPersonMention(
      salutation = resolveRangeInTokens(salutation, tokens),
      firstName = resolveRangeInTokens(firstName, tokens),
      lastName = resolveRangeInTokens(lastName, tokens),
      role = role,
    )

    enum class Role {
      RESIDENT,
      DOCTOR,
      RELATIVE,
    }
  }

  data class ResolvedPersonMention(
    val salutation: String?,
    val firstName: String?,
    val lastName: String?,
    val role: PersonMention.Role?,
  )
}
