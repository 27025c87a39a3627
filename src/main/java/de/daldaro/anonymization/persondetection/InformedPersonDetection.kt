/*
 * Finds mentions of a given list of known persons, whose names are cleaned once at construction.
 * Each call tags every normalized token as a salutation, a known first name or a known last name.
 * It emits one single-token mention per tag and then greedily merges neighbours with
 * tryMergePiecesWith. findRawPersonMentions reuses that result and spans each mention from its
 * lowest to its highest index.
 */
package de.daldaro.anonymization.persondetection

import de.daldaro.anonymization.SalutationConfig
import de.daldaro.anonymization.matchesSalutation
import de.daldaro.anonymization.tryMergePiecesWith
import de.daldaro.tokenization.PreTokenizer
import de.daldaro.util.normalize
import de.daldaro.anonymization.persondetection.InformedPersonDetection.Person

class InformedPersonDetection(
    persons: List<Person>,
    private val salutationConfig: SalutationConfig,
) : PersonDetection {
    data class Person(
        val firstName: String,
        val lastName: String,
    )

    /**
     * Shadows the constructor parameter, so only the cleaned list, without blank names, is used.
     */
    private val persons = sanitizeAndNormalize(persons)

    enum class TokenType {
        SALUTATION,
        FIRST_NAME,
        LAST_NAME,
    }

    override suspend fun findPersonMentions(text: String): List<PersonDetection.PersonMention> {
        // Rebuilt on every call; tokens pass through the same normalize below, so lookups compare
        // like with like.
        val firstNames =
            persons.map { it.firstName.normalize() }.toSet()
        val lastNames =
            persons.map { it.lastName.normalize() }.toSet()

        val t = PreTokenizer.encode(text)

        // Parallel to the token list: entry k holds every type that token k matched, possibly
        // several, such as a name that is both a first and a last name.
        val typeMap: MutableList<Set<TokenType>> = mutableListOf()

        for (element in t) {
            val token = element.normalize()

            val highlightFor = mutableSetOf<TokenType>()

            // Unlike in HeuristicPersonDetection, the salutation check runs on the normalized
            // token.
            if (token.matchesSalutation(salutationConfig)) {
                highlightFor.add(TokenType.SALUTATION)
            }
            if (token in firstNames) {
                highlightFor.add(TokenType.FIRST_NAME)
            }

            if (token in lastNames) {
                highlightFor.add(TokenType.LAST_NAME)
            }

            typeMap.add(highlightFor)
        }

        var result: List<PersonDetection.PersonMention> = buildList {
            // Emits mentions in token order and, within a token, in the linked set's insertion
            // order: salutation, first name, last name. Each mention covers one token.
            typeMap.forEachIndexed { index, types ->
                types.map { type ->
                    when (type) {
                        TokenType.SALUTATION -> add(PersonDetection.PersonMention(salutation = index..index, firstName = null, lastName = null, role = null))
                        TokenType.FIRST_NAME -> add(PersonDetection.PersonMention(salutation = null, firstName = index..index, lastName = null, role = null))
                        TokenType.LAST_NAME -> add(PersonDetection.PersonMention(salutation = null, firstName = null, lastName = index..index, role = null))
                    }
                }
            }
        }

        // Weak heuristic to merge nearby name parts
        result = buildList {
            // Each mention is tried only against the last accumulated one, so a merged mention can
            // keep absorbing the following pieces, but pieces that are not neighbours are never
            // combined.
            for (mention in result) {
                val lastMention = lastOrNull()
                if (lastMention != null) {
                    val merged = lastMention.tryMergePiecesWith(mention)
                    if (merged != null) {
                        // replace last
                        removeLast()
                        add(merged)
                        continue
                    }
                }

                // else append as a new mention
                add(mention)
            }
        }

        return result
    }

    override suspend fun findRawPersonMentions(text: String): List<PersonDetection.RawPersonMention> {
        return findPersonMentions(text).mapNotNull { m ->
            val firstIndex = listOfNotNull(
                m.salutation?.first,
                m.firstName?.first,
                m.lastName?.first,
            ).minOrNull()
            val lastIndex = listOfNotNull(
                m.salutation?.last,
                m.firstName?.last,
                m.lastName?.last,
            ).maxOrNull()
            // Example: salutation 3..3 and last name 5..5 yield 3..5, which covers token 4 too;
            // mentions with no part are dropped.
            if (firstIndex == null || lastIndex == null) return@mapNotNull null
            PersonDetection.RawPersonMention(firstIndex..lastIndex)
        }
    }
}

/**
 * Collapses whitespace runs to single spaces, removes punctuation such as periods, commas and
 * apostrophes, then trims.
 */
private fun normalizeName(name: String): String {
    val regexUnwantedCharacters = """[^a-zA-Z0-9-äöüÄÖÜß ]""".toRegex()
    return name
        .replace(Regex("\\s+"), " ")
        .replace(regexUnwantedCharacters, "")
        .trim()
}

/**
 * Example: a person whose first name consists only of periods normalizes to blank and is dropped.
 */
internal fun sanitizeAndNormalize(persons: List<Person>): List<Person> {
    return persons
        .map { Person(normalizeName(it.firstName), normalizeName(it.lastName)) }
        // Filter out persons with a blank first or last name (after normalization).
        .filter { it.firstName.isNotBlank() && it.lastName.isNotBlank() }
}
