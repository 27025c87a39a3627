package de.daldaro.anonymization.persondetection

import de.daldaro.anonymization.persondetection.InformedPersonDetection.Person

/**
 * Collapses whitespace runs to one space, strips characters outside the allowed set, then trims,
 * so removals at either end leave no stray spaces.
 */
private fun normalizeName(name: String): String {
    val regexUnwantedCharacters = """[^a-zA-Z0-9-äöüÄÖÜß ]""".toRegex()
    return name
        .replace(Regex("\\s+"), " ")
        .replace(regexUnwantedCharacters, "")
        .trim()
}

internal fun sanitizeAndNormalize(persons: List<Person>): List<Person> {
    return persons
        .map { Person(normalizeName(it.firstName), normalizeName(it.lastName)) }
        // Filter out persons with a blank first or last name (after normalization).
        .filter { it.firstName.isNotBlank() && it.lastName.isNotBlank() }
}

interface InformedPersonDetection {
    data class Person(val firstName: String, val lastName: String)
}
