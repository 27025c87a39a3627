/*
 * Normalizes spoken and abbreviated English times in free text into "H:MM" with an optional "AM"
 * or "PM", using one fixed sequence of regex replacements on a single string. Each pass feeds the
 * next, so order matters. Forms with minutes and a period marker run before bare hours, and the
 * o'clock and final "H M" passes only see what earlier passes left. Each helper rebuilds one match
 * from its groups. The last helper also inspects the text around the match to skip rooms,
 * temperatures and weights.
 */
package de.daldaro.textprocessing.en

import de.daldaro.textprocessing.toUnicodeRegex
import kotlin.text.MatchResult
import kotlin.text.RegexOption

object ConvertTimeEN {

    fun convert(str: String): String {
        var text = str
        run {
            val pattern = ("\\bnoon\\b").toUnicodeRegex(
                RegexOption.IGNORE_CASE
            )
            // This runs before the digit passes, and the later "H am/pm" passes cannot take the
            // "00" in "12:00 PM" because it follows a colon.
            text = pattern.replace(text, "12:00 PM")
        }
        run {
            val pattern = ("\\bmidnight\\b").toUnicodeRegex(
                RegexOption.IGNORE_CASE
            )
            text = pattern.replace(text, "12:00 AM")
        }
        run {
            // For example, "7:30 p.m." becomes "7:30 PM". The dots are required, and the minutes
            // must have exactly two digits.
            val pattern = ("(\\d{1,2}):(\\d{2})\\s+([aApP])\\.\\s*[mM]\\.").toUnicodeRegex()
            text = pattern.replace(text) { formatColonAmPm(it) }
        }
        run {
            // This is the same form with a dot between hour and minutes, so "7.30 a. m." becomes
            // "7:30 AM".
            val pattern = ("(\\d{1,2})\\.(\\d{2})\\s+([aApP])\\.\\s*[mM]\\.").toUnicodeRegex()
            text = pattern.replace(text) { formatColonAmPmUpper(it) }
        }
        run {
            // Hour and minutes split by a space, e.g. "7 30 p.m." becomes "7:30 PM".
            val pattern = ("\\b(\\d{1,2})\\s+(\\d{1,2})\\s+([aApP])\\.\\s*[mM]\\.").toUnicodeRegex()
            // This must run before the bare "H p.m." pass, which would otherwise take "30 p.m."
            // alone and leave "7 30:00 PM".
            text = pattern.replace(text) {
                val gv = it.groupValues
                gv[1] + ":" + gv[2].padSingleDigitWithZero() + (if (gv[3].uppercase() == "A") " AM" else " PM")
            }
        }
        run {
            val pattern = ("\\b(\\d{1,2})\\s+([aApP])\\.\\s*[mM]\\.").toUnicodeRegex()
            // For example, "9 a.m." becomes "9:00 AM".
            text = pattern.replace(text) { fullHourFromPeriod(it) }
        }
        run {
            val pattern = ("\\b(\\d{1,2})\\s+(\\d{1,2})\\s+(AM|PM|am|pm)\\b").toUnicodeRegex()
            // This handles undotted periods, so "7 5 pm" becomes "7:05 PM". It must run before the
            // later "H pm" pass, which would otherwise turn "5 pm" into "5:00 PM" and leave "7
            // 5:00 PM".
            text = pattern.replace(text) { normalizeColonTimeDotted(it) }
        }
        run {
            val pattern = ("quarter\\s+past\\s+(\\d{1,2})\\s+(AM|PM|am|pm)").toUnicodeRegex(
                RegexOption.IGNORE_CASE
            )
            // For example, "quarter past 3 pm" becomes "3:15 PM". The forms with a period run
            // before the ones without, so the period is folded in and uppercased.
            text = pattern.replace(text) { quarterPastUpper(it) }
        }
        run {
            val pattern = ("quarter\\s+to\\s+(\\d{1,2})\\s+(AM|PM|am|pm)").toUnicodeRegex(
                RegexOption.IGNORE_CASE
            )
            // quarterBeforeHour steps back across 1 and 12 and flips the period where needed.
            text = pattern.replace(text) { quarterBeforeHour(it) }
        }
        run {
            val pattern = ("quarter\\s+past\\s+(\\d{1,2})").toUnicodeRegex(
                RegexOption.IGNORE_CASE
            )
            // Without a period, "quarter past 3" becomes "3:15".
            text = pattern.replace(text) { appendQuarterPast(it) }
        }
        run {
            val pattern = ("quarter\\s+to\\s+(\\d{1,2})").toUnicodeRegex(
                RegexOption.IGNORE_CASE
            )
            // The result has no period, and the hour comes from quarterToHour.
            text = pattern.replace(text) { quarterToHour(it) }
        }
        run {
            // Minutes are separated by a space, a colon or a dot. Group 2 holds them for the first
            // two separators and group 3 for the dot. The lookahead keeps the phrase, so "7 30 in
            // the morning" becomes "7:30 AM in the morning".
            val pattern = ("\\b(\\d{1,2})(?:(?:\\s+|:)(\\d{1,2})|\\.(\\d{2}))(?=\\s+(?:in the )?morning)").toUnicodeRegex(
                RegexOption.IGNORE_CASE
            )
            text = pattern.replace(text) { formatMorningTime(it) }
        }
        run {
            // For example, "8.15 tonight" becomes "8:15 PM tonight".
            val pattern = ("\\b(\\d{1,2})(?:(?:\\s+|:)(\\d{1,2})|\\.(\\d{2}))(?=\\s+(?:in the |at )?(evening|night|tonight))").toUnicodeRegex(
                RegexOption.IGNORE_CASE
            )
            text = pattern.replace(text) { hourMinutePmAfterPeriod(it) }
        }
        run {
            // For example, "6 30 after dinner" becomes "6:30 PM after dinner".
            val pattern = ("\\b(\\d{1,2})(?:(?:\\s+|:)(\\d{1,2})|\\.(\\d{2}))(?=\\s+after dinner)").toUnicodeRegex(
                RegexOption.IGNORE_CASE
            )
            text = pattern.replace(text) { hourMinutePmAlt(it) }
        }
        run {
            // For example, "7.30pm" becomes "7:30 PM"; IGNORE_CASE also accepts "Pm".
            val pattern = ("(\\d{1,2})\\.(\\d{2})(am|pm)\\b").toUnicodeRegex(
                RegexOption.IGNORE_CASE
            )
            text = pattern.replace(text) { formatHourMinutePeriod(it) }
        }
        run {
            // For example, "9am" becomes "9:00 AM".
            val pattern = ("\\b(\\d{1,2})(am|pm)\\b").toUnicodeRegex(RegexOption.IGNORE_CASE)
            text = pattern.replace(text) { hourOclockUpper(it) }
        }
        run {
            // The lookbehind stops this from matching the minutes of a converted time such as
            // "12:00 PM" or "3:15 pm".
            val pattern = ("(?<!:)\\b(\\d{1,2})\\s+(am|pm)\\b").toUnicodeRegex(
                RegexOption.IGNORE_CASE
            )
            text = pattern.replace(text) { afterDinnerFullHour(it) }
        }
        run {
            // Only hours 1 to 12 qualify. The lookbehind skips a digit right after a dot, so the 5
            // in "2.5 in the morning" is not taken as an hour.
            val pattern = ("(?<!\\.)\\b([1-9]|1[0-2])(?=\\s+in the morning\\b)").toUnicodeRegex(
                RegexOption.IGNORE_CASE
            )
            text = pattern.replace(text) { fullHourAm(it) }
        }
        run {
            // For example, "8 at night" becomes "8:00 PM at night", but 12 becomes "12:00 AM".
            val pattern = ("(?<!\\.)\\b([1-9]|1[0-2])(?=\\s+(?:in the |at )?(?:evening|night)\\b)").toUnicodeRegex(
                RegexOption.IGNORE_CASE
            )
            text = pattern.replace(text) { fullHourAfternoon(it) }
        }
        run {
            // Unlike the evening pass, 12 here also gets PM.
            val pattern = ("(?<!\\.)\\b([1-9]|1[0-2])(?=\\s+(?:tonight|after dinner)\\b)").toUnicodeRegex(
                RegexOption.IGNORE_CASE
            )
            text = pattern.replace(text) { fullHourPm(it) }
        }
        run {
            // The whole match, "o'clock" included, is replaced, and no period is added: "5
            // o'clock" becomes "5:00".
            val pattern = ("\\b(\\d{1,2})\\s+o'clock\\b").toUnicodeRegex(
                RegexOption.IGNORE_CASE
            )
            text = pattern.replace(text) { appendFullHourMorning(it) }
        }
        run {
            // This is the last pass, for "H M" pairs left over. It skips pairs followed by a colon
            // or by a period or time-of-day word, so "at 7 30 tomorrow" becomes "at 7:30
            // tomorrow".
            val pattern = ("\\b(\\d{1,2})\\s+(\\d{1,2})\\b(?!\\s*:)(?!\\s+(AM|PM|am|pm|morning|evening|night|tonight|after))").toUnicodeRegex(
                RegexOption.IGNORE_CASE
            )
            // The lambda reads the text as it was before this replacement.
            text = pattern.replace(text) { replaceUnlessRoomOrTemperature(text, it) }
        }
        return text
    }

    /**
     * Pads single-digit minutes and uppercases the period, so "7 5 pm" becomes "7:05 PM".
     */
    private fun normalizeColonTimeDotted(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        val hour = gv[1]
        val minute = (gv[2]).padSingleDigitWithZero()
        val ampm = gv[3].uppercase()
        return "$hour:$minute $ampm"
    }

    /**
     * Only "a" or "A" maps to AM; the only other letters the patterns allow are "p" and "P", which
     * give PM. The minutes are kept exactly as captured.
     */
    private fun formatColonAmPm(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        var ampm = gv[3].uppercase()
        ampm = if (ampm == "A") "AM" else "PM"
        return gv[1] + ":" + gv[2] + " " + ampm
    }

    /**
     * Group 3 is empty unless the dot branch matched, so the minutes come from whichever branch
     * matched; "7 5" becomes "7:05 AM".
     */
    private fun formatMorningTime(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        val hour = gv[1]
        val minute =
            (if (gv[2].isEmpty()) gv[3] else gv[2]).padSingleDigitWithZero()
        return hour + ":" + minute + " AM"
    }

    /**
     * This uses the same mapping as formatColonAmPm; it serves the dot-separated pass.
     */
    private fun formatColonAmPmUpper(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        var ampm = gv[3].uppercase()
        ampm = if (ampm == "A") "AM" else "PM"
        return gv[1] + ":" + gv[2] + " " + ampm
    }

    /**
     * The minutes are always two digits here, so only the period needs uppercasing.
     */
    private fun formatHourMinutePeriod(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        val hour = gv[1]
        val minute = gv[2]
        var ampm = gv[3]
        ampm = ampm.uppercase()
        return "$hour:$minute $ampm"
    }

    private fun appendQuarterPast(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        return gv[1] + ":15"
    }

    private fun appendFullHourMorning(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        return gv[1] + ":00"
    }

    // Turns "H M" into "H:MM" unless the numbers belong to a room number, a temperature or a weight.
    private fun replaceUnlessRoomOrTemperature(
        str: String,
        mr: MatchResult
    ): CharSequence {
        val gv = mr.groupValues
        val whole = mr.value
        // Everything before the match is tested by prefix patterns anchored at its end, so "room
        // 12 30" and "room number is 4 5" stay as they are.
        val trimmed = str.substring(0, mr.range.first)
        var pattern = ("(?s).*\\broom(?:\\s+(?:no\\.?|number))?(?:\\s+is)?\\s*$").toUnicodeRegex(
            RegexOption.IGNORE_CASE
        )

        if (pattern.matches(trimmed)) {
            return whole
        }

        pattern = ("(?s).*\\b(?:temp|temperature)\\s*$").toUnicodeRegex(
            RegexOption.IGNORE_CASE
        )
        if (pattern.matches(trimmed)) {
            return whole
        }

        // Both groups have at most two digits, so toInt cannot overflow. "25 10" is kept because
        // 25 exceeds 23.
        val hour = gv[1].toInt()
        val minute = gv[2].toInt()
        if (hour > 23 || minute > 59) {
            return whole
        }

        pattern = ("(?s).*\\b(?:weighs?|weight|temp|temperature|kg|gram?s?|pounds?|lbs?|mg|milligrams?)\\s*$").toUnicodeRegex(
            RegexOption.IGNORE_CASE
        )
        if (pattern.matches(trimmed)) {
            return whole
        }

        // The text after the match is trimmed and tested for a leading unit, so "5 10 kg" and "20
        // 5 degrees" are kept.
        val followingText = str.substring(mr.range.last + 1).trim()
        pattern = ("(?s)^(?:kg|g|mg|gram?s?|pounds?|lbs?|celsius|fahrenheit|degrees?)\\b.*").toUnicodeRegex(
            RegexOption.IGNORE_CASE
        )
        if (pattern.matches(followingText)) {
            return whole
        }

        // For example, "9 5" becomes "9:05".
        return hour.toString() + ":" + minute.toString().padSingleDigitWithZero()
    }

    private fun fullHourAm(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        return gv[1] + ":00 AM"
    }

    /**
     * For example, "9am" becomes "9:00 AM".
     */
    private fun hourOclockUpper(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        val hour = gv[1]
        var period = gv[2]
        period = period.uppercase()
        return "$hour:00 $period"
    }

    /**
     * This only subtracts one, with no wrap, so "quarter to 1" gives "0:45".
     */
    private fun quarterToHour(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        val hourNum = gv[1].toInt()
        return "${hourNum - 1}:45"
    }

    // "Quarter to" one hour: steps back to the previous hour and flips AM/PM around 12.
    private fun quarterBeforeHour(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        val hourNumNum = gv[1].toInt()
        var period = gv[2]
        period = period.uppercase()

        // For example, "quarter to 12 AM" gives "11:45 PM". "Quarter to 1 PM" gives "12:45 PM" and
        // keeps the period.
        val adjusted = when {
            hourNumNum == 12 && period == "AM" -> "11:45 PM"
            hourNumNum == 12 && period == "PM" -> "11:45 AM"
            else -> {
                val prevHourNum = if (hourNumNum == 1) 12 else hourNumNum - 1
                "$prevHourNum:45 $period"
            }
        }
        return adjusted
    }

    /**
     * For example, "9 p.m." becomes "9:00 PM".
     */
    private fun fullHourFromPeriod(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        val hourNumStr = gv[1]
        var period = gv[2]
        period = period.uppercase()
        period = if (period == "A") "AM" else "PM"
        return "$hourNumStr:00 $period"
    }

    /**
     * This is used by the evening and night pass. "12" becomes "12:00 AM", and every other hour
     * gets PM.
     */
    private fun fullHourAfternoon(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        return gv[1] + (if (gv[1] == "12") ":00 AM" else ":00 PM")
    }

    /**
     * This is used by the tonight and after-dinner pass, with PM for every hour.
     */
    private fun fullHourPm(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        return gv[1] + ":00 PM"
    }

    /**
     * The minutes are chosen as in formatMorningTime, but the result always gets PM.
     */
    private fun hourMinutePmAfterPeriod(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        val hour = gv[1]
        val minute =
            (if (gv[2].isEmpty()) gv[3] else gv[2]).padSingleDigitWithZero()
        return hour + ":" + minute + " PM"
    }

    /**
     * This serves the "after dinner" pass and gives the same result shape as
     * hourMinutePmAfterPeriod.
     */
    private fun hourMinutePmAlt(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        val hour = gv[1]
        val minute =
            (if (gv[2].isEmpty()) gv[3] else gv[2]).padSingleDigitWithZero()
        return hour + ":" + minute + " PM"
    }

    /**
     * This is used by the spaced "H am/pm" pass, so "4 pm" becomes "4:00 PM".
     */
    private fun afterDinnerFullHour(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        val hour = gv[1]
        var period = gv[2]
        period = period.uppercase()
        return "$hour:00 $period"
    }

    /**
     * For example, "quarter past 3 pm" becomes "3:15 PM".
     */
    private fun quarterPastUpper(mr: MatchResult): CharSequence {
        val gv = mr.groupValues
        val hour = gv[1]
        val period = gv[2].uppercase()
        return "$hour:15 $period"
    }

}
