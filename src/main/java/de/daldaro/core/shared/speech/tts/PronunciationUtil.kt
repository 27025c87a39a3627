/*
 * Turns a noun and a count into a spoken phrase: one gets an indefinite article, zero gets null,
 * and every other count, negatives included, gets the number plus the plural.
 */
package de.daldaro.core.shared.speech.tts

import de.daldaro.textprocessing.Language

/**
 * Throws IllegalStateException for any language besides DE, DE_AT and EN.
 */
fun PronunciationInfo.withCount(language: Language, count: Int): String? {
    return when (language) {
        Language.DE, Language.DE_AT -> withCountDE(count)
        Language.EN -> withCountEN(count)
        else -> error("Unsupported language: $language")
    }
}

private fun PronunciationInfo.withCountDE(count: Int): String? {
    return when (count) {
        0 -> null
        1 -> when (genus) {
            PronunciationInfo.Genus.MASCULINE -> "ein $singular"
            PronunciationInfo.Genus.FEMININE -> "eine $singular"
            PronunciationInfo.Genus.NEUTER -> "ein $singular"
        }
        else -> "$count $plural"
    }
}

private fun PronunciationInfo.withCountEN(count: Int): String? {
    return when (count) {
        0 -> null
        1 -> {
            val vowels = listOf('a', 'e', 'i', 'o', 'u')
            // Only the first letter is checked, so "hour" gets "a", and an empty singular gives "a
            // ".
            val startsWithVowel = singular.firstOrNull()?.lowercaseChar() in vowels
            val article = if (startsWithVowel) "an" else "a"
            "$article $singular"
        }

        else -> "$count $plural"
    }
}
