/*
 * Pads the month and day of slash-separated numeric dates to two digits. One regex pass finds each
 * date, and a helper rebuilds it, keeping the optional year and the trailing separator.
 */
package de.daldaro.textprocessing.en

import de.daldaro.textprocessing.toUnicodeRegex
import kotlin.text.MatchResult

object ConvertDateEN {

    fun convert(str: String): String {
        var text = str
        run {
            // The year group is optional, so "3/4/ " matches with an empty year and becomes
            // "03/04/ ".
            val pattern = ("(\\d{1,2})/(\\d{1,2})/(\\d{1,4})?( |[.]|,|$)").toUnicodeRegex()
            text = pattern.replace(text) { replaceDateMatch(it) }
        }

        return text
    }

    // Pads month and day to two digits; out-of-range values are left untouched.
    private fun replaceDateMatch(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        val whole = gv[0]
        val month = gv[1]
        val day = gv[2]
        val year = gv[3]
        val sep = gv[4]
        
        // Both groups hold at most two digits, so toInt cannot overflow; "13/5/2020" is kept
        // because 13 exceeds 12.
        return if (!(day.toInt() > 31 || month.toInt() > 12)) {
            (month.padSingleDigitWithZero() + "/" + day.padSingleDigitWithZero() + "/" + year +
                    sep)
        } else whole
    }

}
