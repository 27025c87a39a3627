/*
 * Finds person mentions by position alone. Each salutation token in the PreTokenizer output claims
 * itself and up to numberOfTokensAfterSalutation following tokens, and the window's length then
 * decides how it splits into salutation, first name and last name. A window is tagged DOCTOR when
 * a token after the salutation contains a doctor term. Scanning resumes after each window, so
 * windows never overlap and a salutation inside one starts no new mention.
 */
package de.daldaro.anonymization.persondetection

import de.daldaro.anonymization.SalutationConfig
import de.daldaro.anonymization.containsDoctorSalutation
import de.daldaro.anonymization.matchesSalutation
import de.daldaro.tokenization.PreTokenizer

class HeuristicPersonDetection(
    private val numberOfTokensAfterSalutation: Int = 2,
    private val salutationConfig: SalutationConfig,
) : PersonDetection {
    private fun findRawMentionsWithRole(
        text: String,
    ): List<Pair<PersonDetection.RawPersonMention, PersonDetection.PersonMention.Role?>> {
        val t = PreTokenizer.encode(text)

        val mentions =
            mutableListOf<Pair<PersonDetection.RawPersonMention, PersonDetection.PersonMention.Role?>>()
        var index = 0
        while (index < t.size) {
            if (!t[index].matchesSalutation(salutationConfig)) {
                index++
            } else {
                var i = index

                var isDoctor = false

                // return@repeat skips only this step's check, so i keeps counting past the end of
                // the text; the range end is clamped below.
                repeat(numberOfTokensAfterSalutation) {
                    i++
                    if (i >= t.size) return@repeat

                    if (t[i].containsDoctorSalutation(salutationConfig)) isDoctor = true
                }

                mentions.add(
                    Pair(
                        PersonDetection.RawPersonMention(index..i.coerceIn(t.indices)),
                        if (isDoctor) PersonDetection.PersonMention.Role.DOCTOR else null,
                    ),
                )

                index = i + 1
            }
        }

        return mentions
    }

    override suspend fun findPersonMentions(text: String): List<PersonDetection.PersonMention> =
        findRawMentionsWithRole(text).map { (m, role) ->
            PersonDetection.PersonMention(
                salutation = (m.focusPoint.first..m.focusPoint.first),
                // if the focus point is 1 long, but in the beginning, then there is no last name
                lastName = if (m.focusPoint.first == m.focusPoint.last) {
                    null
                } else if (m.focusPoint.last - m.focusPoint.first == 1) {
                    (m.focusPoint.first + 1..m.focusPoint.last)
                } else {
                    (m.focusPoint.first + 2..m.focusPoint.last)
                },
                firstName = if (m.focusPoint.first == m.focusPoint.last) {
                    null
                } else if (m.focusPoint.last - m.focusPoint.first == 1) {
                    null
                } else {
                    (m.focusPoint.first + 1..m.focusPoint.first + 1)
                }, role = role
            )
        }

    override suspend fun findRawPersonMentions(text: String): List<PersonDetection.RawPersonMention> {
        return findRawMentionsWithRole(text).map { it.first }
    }
}
