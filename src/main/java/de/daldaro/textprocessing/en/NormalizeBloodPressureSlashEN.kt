/*
 * Inserts spaces around the slash of a two- or three-digit pair that reads as a blood pressure.
 * The lookarounds skip pairs that touch another digit or slash, so chains such as "12/25/24" stay
 * as they are.
 */
package de.daldaro.textprocessing.en

import de.daldaro.textprocessing.toUnicodeRegex
import kotlin.text.MatchResult

/**
 * Normalizes bare systolic/diastolic patterns like "120/80" to "120 / 80".
 * Validates ranges (70-280 / 20-180) and only rewrites when systolic > diastolic.
 */
val normalizeBloodPressureSlashEN: suspend (String) -> String = { text ->
    val pattern = "(?<![\\d/])(\\d{2,3})/(\\d{2,3})(?!/)".toUnicodeRegex()
    pattern.replace(text) { match -> normalizeBloodPressureMatch(match) }
}

private fun normalizeBloodPressureMatch(match: MatchResult): CharSequence {
    val systolic = match.groupValues[1].toInt()
    val diastolic = match.groupValues[2].toInt()

    // Any failed check returns the matched text unchanged, so "80/120" and "60/40" stay as
    // written.
    if (systolic !in 70..280) return match.value
    if (diastolic !in 20..180) return match.value
    if (systolic <= diastolic) return match.value

    return "${match.groupValues[1]} / ${match.groupValues[2]}"
}
