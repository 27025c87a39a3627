/*
 * Guesses a person's gender from free German or English text by finding which gendered word
 * appears first. Each language has one male and one female case-insensitive whole-word pattern.
 * The earliest match per gender is taken across both languages, and the two positions are then
 * compared.
 */
package de.daldaro.core.shared.forms.grammarcorrection

import kotlin.text.Regex
import kotlin.text.RegexOption

internal object GenderHeuristics {
    private val malePattern: Regex =
        Regex("""\b(er|sein(e|er|en|es|em)?|ih[mn]|herr[n]?|hoden)\b""", RegexOption.IGNORE_CASE)

    private val femalePattern: Regex =
        Regex("""\b(sie|ihr(e|er|en|es|em)?|frau|kundin|bewohnerin|patientin|brüste[n]?)\b""", RegexOption.IGNORE_CASE)

    private val malePatternEn: Regex =
        Regex("""\b(he|his|him|mr)\b""", RegexOption.IGNORE_CASE)

    private val femalePatternEn: Regex =
        Regex("""\b(she|mrs)\b""", RegexOption.IGNORE_CASE)

    // check around pronouns vs. other words for an simple estimate of the likely gender
    // this will fail in any complicated sentence, but should be accurate enough for most cases
    fun guessGender(content: String): GrammarCorrectionRunner.Resident.Gender? {
        // Integer.MAX_VALUE stands for no match, so a language without a hit never lowers the
        // minimum.
        var firstMaleIndex = malePattern.find(content)?.range?.first ?: Integer.MAX_VALUE
        val firstMaleIndexEn = malePatternEn.find(content)?.range?.first ?: Integer.MAX_VALUE
        firstMaleIndex = minOf(firstMaleIndex, firstMaleIndexEn)

        var firstFemaleIndex = femalePattern.find(content)?.range?.first ?: Integer.MAX_VALUE
        val firstFemaleIndexEn = femalePatternEn.find(content)?.range?.first ?: Integer.MAX_VALUE
        firstFemaleIndex = minOf(firstFemaleIndex, firstFemaleIndexEn)

        // Null only when neither gender matched in either language.
        if (firstFemaleIndex == Integer.MAX_VALUE && firstMaleIndex == Integer.MAX_VALUE) return null
        return when {
            // A tie falls through to MALE; for example, "sie sah ihn" gives a female index of 0
            // and a male index of 8, so the result is FEMALE.
            firstFemaleIndex < firstMaleIndex -> GrammarCorrectionRunner.Resident.Gender.FEMALE
            else -> GrammarCorrectionRunner.Resident.Gender.MALE
        }
    }
}
