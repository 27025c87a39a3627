package de.daldaro.textprocessing.en

import de.daldaro.textprocessing.toUnicodeRegex

// ── EN text-processing functions ─────────────────────────────────────────────
// Each function is a suspend (String) -> String that applies regex-based
// English text transformations.

/**
 * Fix misspellings of proper nouns.
 */
val replaceProperNounsEN: suspend (String) -> String = { text ->
    val replacements = mapOf(
        "\\bE Mail\\b" to "E-Mail",
        "\\bemail\\b" to "E-Mail",
        "\\be mail\\b" to "E-Mail",
    )
    replacements.entries.fold(text) { s, (from, to) ->
        s.replace(from.toUnicodeRegex(RegexOption.IGNORE_CASE), to)
    }
}

/**
 * Replaces spoken punctuation words with punctuation characters.
 */
val replaceSpokenPunctuationsEN: suspend (String) -> String = { text ->
    val nrStart = "[,.:;?!]?".toUnicodeRegex() // Optional punctuation in front of the spoken word
    val nrEnd = "[,.:;?!]".toUnicodeRegex()    // Punctuation right after the spoken word

    val replacements = mapOf(
        "$nrStart comma$nrEnd" to ",",
        "$nrStart comma(\\b)" to ",$1",
        "$nrStart period$nrEnd" to ".",
        "$nrStart period(\\b)" to ".$1",
        "$nrStart dot$nrEnd" to ".",
        "$nrStart dot(\\b)" to ".$1",
        "(\\d+) over (\\d+)" to "$1/$2",
        "(\\d+)$nrStart over$nrEnd (\\d+)" to "$1/$2",
        "(\\d+)$nrStart over (\\d+)" to "$1/$2",
        "(\\d+) per (\\d+)" to "$1/$2",
        "(\\d+)$nrStart per$nrEnd (\\d+)" to "$1/$2",
        "(\\d+)$nrStart per (\\d+)" to "$1/$2",
        "$nrStart question mark$nrEnd" to "?",
        "$nrStart question mark(\\b)" to "?$1",
        "$nrStart exclamation mark$nrEnd" to "!",
        "$nrStart exclamation mark(\\b)" to "!$1",
        "$nrStart exclamation point$nrEnd" to "!",
        "$nrStart exclamation point(\\b)" to "!$1",
        "$nrStart semicolon$nrEnd" to ";",
        "$nrStart semicolon(\\b)" to ";$1",
        "$nrStart colon$nrEnd" to ":",
        "$nrStart colon(\\b)" to ":$1",
        " hyphen$nrStart " to "-",
        "$nrEnd hyphen$nrStart " to " -",
        "\\bhyphen$nrStart " to "-",
        " dash$nrStart " to "-",
        "$nrEnd dash$nrStart " to " -",
        "\\bdash$nrStart " to "-",
        "${nrStart}quotation mark$nrStart " to "\"",
        "$nrStart quotation mark$nrEnd" to "\"",
        "$nrStart quotation mark(\\b)" to "\"$1",
        "${nrStart}quote$nrStart " to "\"",
        "$nrStart quote$nrEnd" to "\"",
        "$nrStart quote(\\b)" to "\"$1",
    )
    replacements.entries.fold(text) { s, (from, to) ->
        s.replace(from.toUnicodeRegex(RegexOption.IGNORE_CASE), to)
    }
}

/**
 * Converts spoken-form times.
 */
val convertTimeEN: suspend (String) -> String = { text ->
    ConvertTimeEN.convert(text)
}

/**
 * Converts spoken dates.
 */
val convertDateEN: suspend (String) -> String = { text ->
    ConvertDateEN.convert(text)
}

/**
 * Converts spoken distances.
 */
val convertDistancesEN: suspend (String) -> String = { text ->
    ConvertDistancesEN.convert(text)
}

/**
 * Removes filler words like "uh", "um", "erm", "hm".
 */
val removeFillerWordsEN: suspend (String) -> String = { text ->
    val fillerWords = listOf("uh", "um", "erm", "hm")
    text
        .split(" ")
        .filter { it.lowercase() !in fillerWords }
        .joinToString(" ")
}

/**
 * Joins numbers separated by a loose comma (e.g. "6, 3" → "6.3").
 */
val joinLooseCommaNumbersEN: suspend (String) -> String = { text ->
    text
        .replace("(?<!Room )(?<!\\+)(\\b\\d+),? (\\d)(?! unit)(\\D|$)".toUnicodeRegex(RegexOption.IGNORE_CASE), "$1.$2$3")
        .replace("(\\D+|^)(?<!Room )(?<!\\+)(\\b\\d),? (?!\\d{4}\\b)(\\d+)(?! unit)(\\D|$)".toUnicodeRegex(RegexOption.IGNORE_CASE), "$1$2.$3$4")
}

/**
 * Fixes spacing around punctuation, numbers, room numbers, plus signs and degree units.
 */
val fixSpacingEN: suspend (String) -> String = { text ->
    text
        .replace(" +(?= )".toUnicodeRegex(), "") // Collapse runs of spaces into one
        .replace(" ([,.!?;]) ?".toUnicodeRegex(), "$1 ") // Drop the space before , . ! ? ; and keep one after
        .replace("(?<!Room )(\\b\\d+)( *, +)(?!\\d{4}\\b)(\\d)(?! unit)".toUnicodeRegex(), "$1.$3") // e.g. "105 , 3" → "105.3"
        .replace("(\\b\\d\\b) (?=\\b\\d\\b)".toUnicodeRegex(), "$1") // Join single digits separated by a space
        .replace("(Room )(\\b\\d\\b) (?=\\b\\d{2}\\b)".toUnicodeRegex(), "$1$2") // e.g. "Room 1 23" → "Room 123"
        .replace("(\\broom(?:\\s+(?:no\\.?|number))?\\s)(\\d+)\\s+(\\d+)".toUnicodeRegex(RegexOption.IGNORE_CASE), "$1$2$3")
        .replace("\\+ (\\d)".toUnicodeRegex(), "+$1")
        .replace("° F", "°F")
        .replace("° C", "°C")
        .trim()
}

/**
 * Puts a space back after a comma that joined a room number to the following number.
 */
val fixRoomNumberCommaJoinEN: (suspend (String) -> String) = { text ->
    text.replace("""(Room )(\b\d+),(\d+\b)""".toUnicodeRegex(), "$1$2, $3")
}


/**
 * Converts "one mg" to "1 mg" etc.
 */
val fixOneFollowedByUnitEN: suspend (String) -> String = { text ->
    val units = listOf(
        "mm", "cm", "m", "km",
        "mg", "g", "kg",
        "ml", "L", "cc",
        "in", "ft", "yd", "mi",
        "oz", "lb",
        "fl oz", "qt", "gal",
        "mg/dL", "mg/ml", "mg/h", "µg", "µg/ml", "µg/h",
        "ml/h", "mmHg", "bpm",
        "°F", "°C", "°",
        "%",
        "tsp", "tbsp",
        "y.o.",
    )

    units.fold(text) { s, unit ->
        val fullRegex = "\\bone (" + Regex.escape(unit) + ")( |[.]|,|$)"
        // The unit must be followed by a space, a period, a comma or the end of the text, so the
        // unit "m" never matches inside "one mg" or "one minute"; each unit gets its own pass, so
        // "one mg" is rewritten by the "mg" entry. Units go through Regex.escape, so the dots in
        // "y.o." and the slash in "mg/dL" match only themselves. Because of IGNORE_CASE and the $1
        // backreference, the unit keeps its spoken case, e.g. "One ML," becomes "1 ML,". The
        // leading \b stops a match inside a longer word ending in "one", such as "someone mg".
        s.replace(fullRegex.toUnicodeRegex(RegexOption.IGNORE_CASE), "1 $1$2")
    }
}

/**
 * Fixes spacing around adjacent units (e.g. "101 °F" → "101°F").
 */
val fixUnitSpacingEN: suspend (String) -> String = { text ->
    val units = listOf(" °C", " °", " %", " °F")
    var result = text
    units.forEach { unit ->
        result = result.replace(unit, unit.trim())
    }
    result
        .replace("° F", "°F")
        .replace("° C", "°C")
}

/**
 * Converts common fraction phrases like "one and a half" to
 * Unicode fraction characters.
 */
val convertFractionEN: suspend (String) -> String = { text ->
    val numberReplacements = mapOf(
        "(\\d+) and a half" to "$1½",
        "(\\d+) and one half" to "$1½",
        "(\\d+) and a quarter" to "$1¼",
        "(\\d+) and one quarter" to "$1¼",
        "(\\d+) and three quarters" to "$1¾",
        "(\\d+) and a third" to "$1⅓",
        "(\\d+) and one third" to "$1⅓",
        "(\\d+) (¼|½|¾|⅓|⅔|⅛|⅜|⅝|⅞)" to "$1$2",
    )
    val wordReplacements = mapOf(
        "one and a half" to "1½",
        "one and one half" to "1½",
        "a half" to "½",
        "one half" to "½",
        "one and a quarter" to "1¼",
        "one and one quarter" to "1¼",
        "a quarter" to "¼",
        "one quarter" to "¼",
        "one and three quarters" to "1¾",
        "three quarters" to "¾",
        "one and a third" to "1⅓",
        "one and one third" to "1⅓",
        "a third" to "⅓",
        "one third" to "⅓",
        "two thirds" to "⅔",
        "one eighth" to "⅛",
        "three eighths" to "⅜",
        "five eighths" to "⅝",
        "seven eighths" to "⅞",
    )
    var result = text
    // A number followed by a spoken fraction
    numberReplacements.forEach { (from, to) ->
        result = result.replace(from.toUnicodeRegex(RegexOption.IGNORE_CASE), to)
    }
    // Spoken fractions as whole words
    wordReplacements.forEach { (from, to) ->
        result = result.replace("\\b($from)\\b".toUnicodeRegex(RegexOption.IGNORE_CASE), to)
    }
    result
}

/**
 * Wake words that may prefix the text.
 */
val wakewordsEN = listOf("document", "document this")

/**
 * Common misrecognitions of the wake words.
 */
private val wakewordMistakesEN = listOf("doc", "documenting", "documented")

// Descending order tries a word before its own prefixes, e.g. "document this" before "document"
private val matchWakewordsEN = (wakewordsEN + wakewordMistakesEN).sortedDescending()

/**
 * Strips the wake-word prefix from the text.
 */
val removeWakewordEN: suspend (String) -> String = { text ->
    val wakeword = matchWakewordsEN.firstOrNull {
        text.startsWith(it) && (text.length == it.length || !text[it.length].isLetterOrDigit())
    }
    if (wakeword == null) {
        // startsWith is case-sensitive and needs the wake word at the very first character, so
        // "Document this" or text with a leading space passes through untouched and is not
        // trimmed.
        text
    } else {
        // Only the first match in matchWakewordsEN is removed, and only once; the descending sort
        // makes it the longest fitting entry. trim drops the space that followed the wake word,
        // e.g. "document this note" becomes "note" rather than "this note".
        text.removePrefix(wakeword).trim()
    }
}

/**
 * Stop words that may end the text.
 */
val stopwordsEN = listOf("stop", "cancel", "abort", "end note")

/**
 * Strips the stop-word suffix from the text.
 */
val removeStopwordEN: suspend (String) -> String = { text ->
    val stopword = stopwordsEN.firstOrNull {
        text.endsWith(it) && (text.length == it.length || !text[text.length - it.length - 1].isLetterOrDigit())
    }
    if (stopword == null) {
        // endsWith is case-sensitive and needs the stop word as the last characters, so trailing
        // punctuation or a space, as in "stop." or "stop ", keeps it in place.
        text
    } else {
        // Only the first stop word in stopwordsEN order is removed, and only once; trim drops the
        // space before it, e.g. "check vitals stop" becomes "check vitals".
        text.removeSuffix(stopword).trim()
    }
}

/**
 * Capitalizes month names; "may" is only capitalized where it clearly is the month.
 */
val capitalizeMonthNamesEN: suspend (String) -> String = { text ->
    val monthNames = listOf(
        "january", "february", "march", "april", "june",
        "july", "august", "september", "october", "november", "december",
    )
    val result = monthNames.fold(text) { s, month ->
        s.replace(
            "\\b$month\\b".toUnicodeRegex(RegexOption.IGNORE_CASE),
            month.replaceFirstChar { it.uppercase() },
        )
    }

    handleMayAmbiguity(result)
}

/**
 * Converts a spoken "plus" in front of a phone number to "+" so that the phone number formatting
 * recognizes it
 */
val convertInternationalPhoneNumberEN: suspend (String) -> String = { text ->
    text.replace("\\bplus\\s+(?=(?:[\\s\\-]*\\d+){3,})".toUnicodeRegex(RegexOption.IGNORE_CASE), "+")
}

/**
 * Normalizes common US street type words to standard abbreviations.
 */
val normalizeStreetTypesEN: suspend (String) -> String = { text ->
    var result = text
    val replacements = mapOf(
        "avenue" to "Ave.",
        "boulevard" to "Blvd.",
        "building" to "Bldg.",
        "circle" to "Cir.",
        "court" to "Ct.",
        "drive" to "Dr.",
        "expressway" to "Expy.",
        "freeway" to "Fwy.",
        "highway" to "Hwy.",
        "lane" to "Ln.",
        "parkway" to "Pky.",
        "path" to "Path",
        "plaza" to "Plz.",
        "place" to "Pl.",
        "post office" to "P.O.",
        "road" to "Rd.",
        "spring" to "Spg.",
        "square" to "Sq.",
        "street" to "St.",
        "terrace" to "Ter.",
        "trail" to "Trl.",
    )
    replacements.forEach { (word, abbr) ->
        result = result.replace("\\b$word\\b".toUnicodeRegex(RegexOption.IGNORE_CASE), abbr)
    }
    result
}

/**
 * Normalizes full US state names to their 2-letter abbreviations.
 */
val normalizeStateNamesEN: suspend (String) -> String = { text ->
    var result = text
    val stateMap = mapOf(
        "alabama" to "AL",
        "alaska" to "AK",
        "arizona" to "AZ",
        "arkansas" to "AR",
        "california" to "CA",
        "colorado" to "CO",
        "connecticut" to "CT",
        "delaware" to "DE",
        "florida" to "FL",
        "georgia" to "GA",
        "hawaii" to "HI",
        "idaho" to "ID",
        "illinois" to "IL",
        "indiana" to "IN",
        "iowa" to "IA",
        "kansas" to "KS",
        "kentucky" to "KY",
        "louisiana" to "LA",
        "maine" to "ME",
        "maryland" to "MD",
        "massachusetts" to "MA",
        "michigan" to "MI",
        "minnesota" to "MN",
        "mississippi" to "MS",
        "missouri" to "MO",
        "montana" to "MT",
        "nebraska" to "NE",
        "nevada" to "NV",
        "new hampshire" to "NH",
        "new jersey" to "NJ",
        "new mexico" to "NM",
        "new york" to "NY",
        "north carolina" to "NC",
        "north dakota" to "ND",
        "ohio" to "OH",
        "oklahoma" to "OK",
        "oregon" to "OR",
        "pennsylvania" to "PA",
        "rhode island" to "RI",
        "south carolina" to "SC",
        "south dakota" to "SD",
        "tennessee" to "TN",
        "texas" to "TX",
        "utah" to "UT",
        "vermont" to "VT",
        "virginia" to "VA",
        "washington" to "WA",
        "west virginia" to "WV",
        "wisconsin" to "WI",
        "wyoming" to "WY",
    )
    // Longer names first, so that e.g. "west virginia" is replaced before "virginia"
    val sortedStates = stateMap.entries.sortedByDescending { it.key.length }
    sortedStates.forEach { (key, value) ->
        result = result.replace("\\b$key\\b".toUnicodeRegex(RegexOption.IGNORE_CASE), value)
    }
    result
}

/**
 * Capitalizes "may" only where the context shows that the month is meant.
 */
private fun handleMayAmbiguity(result: String): String {
    // The local copy lets the loop replace the text step by step without reassigning the
    // parameter.
    var r = result
    // Every pattern needs a number, or the phrase "month of", next to "may". A bare "may", as in
    // "may need", therefore stays lowercase. Examples: "may 5th" becomes "May 5th", "12 may"
    // becomes "12 May", and "in may 2020" becomes "in May 2020". There is no trailing \b after
    // \d{1,2}, so "may 2020" is also caught by the first pattern as "May 20" plus "20", which
    // gives the same text.
    val mayTransforms = listOf(
        "\\bmay\\s+(\\d{1,2}(?:st|nd|rd|th)?)" to "May $1",
        "(\\d{1,2}(?:st|nd|rd|th)?)\\s+may\\b" to "$1 May",
        "\\bmay\\s+(\\d{4})" to "May $1",
        "\\bmay\\s+of\\s+(\\d{4})" to "May of $1",
        "\\b(in|during)\\s+may\\s+(\\d{4})" to "$1 May $2",
        "\\b(since|until)\\s+may\\s+(\\d{1,2})" to "$1 May $2",
        "\\bmonth\\s+of\\s+may\\b" to "month of May",
        "^may\\s+(\\d{1,2})" to "May $1",
    )
    // Patterns run in list order on the already rewritten text. IGNORE_CASE lets later patterns
    // match a "May" produced earlier, and they write it back as "May".
    for ((from, to) in mayTransforms) {
        // Each regex is compiled anew on every call. IGNORE_CASE also lets "MAY 5" match, and
        // groups such as "in" or "since" are copied back as spoken.
        r = r.replace(from.toUnicodeRegex(RegexOption.IGNORE_CASE), to)
    }
    // If no pattern matches, the input is returned unchanged.
    return r
}

/**
 * Normalizes apartment/unit designators to common abbreviations.
 */
val normalizeApartmentDesignatorsEN: suspend (String) -> String = { text ->
    text
        .replace("\\bapartment\\s+(\\d+)".toUnicodeRegex(RegexOption.IGNORE_CASE), "Apt $1")
        .replace("\\bflat\\s+(\\d+)".toUnicodeRegex(RegexOption.IGNORE_CASE), "Apt $1")
        .replace("\\bunit\\s+(\\d+)".toUnicodeRegex(RegexOption.IGNORE_CASE), "Unit $1")
        .replace("\\bsuite\\s+(\\d+)".toUnicodeRegex(RegexOption.IGNORE_CASE), "Ste $1")
}

/**
 * Formats 9-digit ZIP codes as 5+4 (e.g. "10001 1234" → "10001-1234").
 */
val formatZipCodeEN: suspend (String) -> String = { text ->
    text.replace("\\b(\\d{5})\\s+(\\d{4})\\b".toUnicodeRegex(), "$1-$2")
}

/**
 * Allows destructuring a sixth element of a list.
 */
operator fun <T> List<T>.component6(): T = this[5]

/**
 * Only the length is checked, not whether the character is a digit. "7" becomes "07", while "12"
 * and the empty string are returned as they are.
 */
internal fun String.padSingleDigitWithZero(): String =
    if (length == 1) "0$this" else this
