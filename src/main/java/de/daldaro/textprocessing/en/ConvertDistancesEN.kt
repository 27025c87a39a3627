/*
 * Rewrites feet-and-inch measurements as "N ft M in" in two ordered passes. The first handles
 * prime notation such as 5'10", and the second handles spelled units such as "5 feet 10". The
 * second pass also sees the first pass's output, which is why it leaves alone any match that
 * already ends in an inch unit.
 */
package de.daldaro.textprocessing.en

import de.daldaro.textprocessing.toUnicodeRegex
import kotlin.text.MatchResult
import kotlin.text.RegexOption

object ConvertDistancesEN {

    fun convert(str: String): String {
        var text = str
        run {
            // For example, 5'10", becomes "5 ft 10 in," with the comma kept as the separator.
            val pattern = ("(\\d+)'\\s*(\\d{1,2})\"( |[.]|,|$)").toUnicodeRegex()
            text = pattern.replace(text) { formatFeetInches(it) }
        }
        run {
            // The negative lookahead stops "5 feet 10 feet" from being read as feet and inches.
            val pattern = ("(\\d+) (?:ft|foot|feet) (\\d{1,2})(?! (?:ft|foot|feet))( (?:inches|inch|in))?( |[.]|,|$)").toUnicodeRegex(
                RegexOption.IGNORE_CASE
            )
            text = pattern.replace(text) { formatFeetInchesPrime(it) }
        }
        return text
    }

    private fun formatFeetInches(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        return gv[1] + " ft " + gv[2] + " in" + gv[3]
    }

    // Matches that already carry the " in" unit are kept as they are.
    private fun formatFeetInchesPrime(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        val whole = gv[0]
        val feet = gv[1]
        val inches = gv[2]
        val trailing = gv[3]
        val punct = gv[4]
        
        // This also leaves first-pass output such as "5 ft 10 in " unchanged, while "6 feet 2."
        // becomes "6 ft 2 in.".
        return if (trailing == "") {
            feet + " ft " + inches + " in" + punct
        } else whole
    }

}
