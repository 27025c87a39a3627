/*
 * Holds a set of independent suspend String-to-String transforms that clean up German dictated
 * text: umlaut and ß repair, spoken punctuation, times, dates, numbers, units, fractions,
 * addresses, and wake and stop words. Each transform takes the whole text and returns a new
 * string. They share only read-only word lists, so any subset can be chained. Within each
 * transform, though, the order of its replacement table matters, because later entries often undo
 * overreach from earlier ones. Most patterns are built from strings with toUnicodeRegex and
 * applied with Regex.replace.
 */
package de.daldaro.textprocessing.de

import de.daldaro.textprocessing.toUnicodeRegex

/**
 * Uppercases only the first character. An empty string is returned unchanged, so callers need no
 * length check.
 */
private fun capitalize(text: String): String {
    return if (text.length > 0) text[0].uppercaseChar() + text.substring(1) else text
}

/**
 * Allows six-way destructuring of a List. get(5) throws IndexOutOfBoundsException when the list
 * has fewer than six elements.
 */
operator fun <T> List<T>.component6(): T {
    return get(5)
}

/**
 * Pads only one-character strings, so "7" becomes "07", while "" and "123" are returned unchanged.
 */
private fun String.ensureLeadingZero(): String {
    return if (length == 1) "0" + this else this
}

/**
 * Entries are applied in insertion order, since mapOf keeps it. The first "ue" to "ü" pass is
 * deliberately greedy, and later entries repair words where "ue" was not an umlaut. For example,
 * "manuell" becomes "manüll", and then "anül" restores "manuell". Likewise "Aloe" becomes "Alö"
 * and then "Aloe" again.
 */
val fixUmlauts: suspend (String) -> String = { input ->
    var result = input
    for ((key, value) in mapOf(
            "ue" to "ü",
            "Ue" to "Ü",
            "qü" to "que",
            "Qü" to "Que",
            "aü" to "aue",
            "eü" to "eue",
            "anül" to "anuel",
            "tüll" to "tuell",
            "xüll" to "xuell",
            "zür" to "zuer",
            "Zür" to "Zuer",
            "ktü" to "ktue",
            "düt" to "duet",
            "Düt" to "Duet",
            "ae" to "ä",
            "Ae" to "Ä",
            "oe" to "ö",
            "Oe" to "Ö",
            "Alö" to "Aloe",
            "alö" to "aloe",
            "söb" to "soeb",
            "([^s])chä" to "$1chae",
            "üz" to "uez",
            "Läv" to "Laev",
            "Sofäcke" to "Sofaecke",
            "öffizient" to "oeffizient",
            "nflünza" to "nfluenza",
            "nflüncer" to "nfluencer",
            "ndividüll" to "ndividuell",
            "Kanuele" to "Kanüle"
    )) {
        // Each key is a regex, and each value may use group references. "([^s])chä" keeps the
        // preceding character through $1.
        result = key.toUnicodeRegex().replace(result, value)
    }
    result
}

/**
 * Restores ß where dictation produced "ss". Each stem is tried in lowercase and with a capital
 * first letter, using plain case-sensitive String.replace. The second table then reverts stems
 * that were over-corrected. Order matters there: "masseinheit" follows "maße" because "maße" to
 * "masse" turns "maßeinheit" into "masseinheit", which the later entry turns back.
 */
val fixSS: suspend (String) -> String = { input ->
    var result = input
    for (word in listOf(
            "weiß", "beiß", "reiß", "fuß", "füß",
            "stoß", "stöß", "groß", "größ", "maß",
            "mäß", "ließ", "schieß", "nieß", "äußer",
            "außen", "außer", "leiß", "ruß", "stieß",
            "schmeiß", "süß", "gieß", "straße",
            "steiß", "scheiß", "heiß", "saß", "säß",
            "hieß", "fraß", "fräß", "fäß", "flöß",
            "schoß", "spaß", "gruß", "grüß", "bloß",
            "blöß", "grieß", "spieß", "sprieß", "scheuß",
            "kloß", "klöß", "soße", "drieß", "büß",
            "geiß", "buß", "meiß", "preuß", "späß",
            "floß", "muße", "müßig"
    )) {
        // The capitalized form covers nouns and sentence-initial words. For example, "Strasse"
        // matches cap.replace("ß", "ss") and becomes "Straße".
        val cap = capitalize(word)
        result = result
                .replace(word.replace("ß", "ss"), word)
                .replace(cap.replace("ß", "ss"), cap)
    }
    result = result.replace("/außch/gi", "aussch")
    for ((old, replacement) in mapOf(
            "maße" to "masse",
            "maßage" to "massage",
            "maßiv" to "massiv",
            "masseinheit" to "maßeinheit",
            "aßist" to "assist",
            "maßieren" to "massieren",
            "geschoß" to "geschoss"
    )) {
        // Reverts both casings. For example, "Geschoss" first became "Geschoß" through the "schoß"
        // stem and is restored here.
        result = result.replace(old, replacement).replace(capitalize(old), capitalize(replacement))
    }
    result
}

/**
 * Matches case-insensitively on whole words, so "e mail" becomes "E-Mail" and "spo zwei" becomes
 * "SpO2".
 */
val replaceProperNouns: suspend (String) -> String = { input ->
    var result = input
    for ((old, new) in mapOf(
            "\\bE Mail\\b" to "E-Mail",
            "\\bS P O zwei\\b" to "SpO2",
            "\\bspozwei\\b" to "SpO2",
            "\\bspo zwei\\b" to "SpO2"
    )) {
        result = old.toUnicodeRegex(RegexOption.IGNORE_CASE).replace(result, new)
    }
    result
}

/**
 * Normalizes only the casing of an already-written "spo2" to "SpO2".
 */
val fixProperNounCasing: suspend (String) -> String = { input ->
    var result = input
    for ((old, new) in mapOf(
            "\\bspo2\\b" to "SpO2"
    )) {
        result = old.toUnicodeRegex(RegexOption.IGNORE_CASE).replace(result, new)
    }
    result
}

/**
 * The two Regex values are interpolated through their pattern text. Each spoken mark has two
 * entries. The first consumes a following punctuation mark so it is not doubled: "gut Punkt."
 * becomes "gut.". The second keeps the boundary through the empty group $1: "gut Komma und"
 * becomes "gut, und". An optional punctuation mark before the spoken word is always absorbed.
 */
val replaceSpokenPunctuation: suspend (String) -> String = { input ->
    val optionalPunctuation = "[,.:;?!]?".toUnicodeRegex()
    val punctuation = "[,.:;?!]".toUnicodeRegex()
    var result = input
    for ((key, value) in mapOf(
            "$optionalPunctuation Komma$punctuation" to ",",
            "$optionalPunctuation Komma(\\b)" to ",$1",
            "$optionalPunctuation Beistrich$punctuation" to ",",
            "$optionalPunctuation Beistrich(\\b)" to ",$1",
            "$optionalPunctuation Punkt$punctuation" to ".",
            "$optionalPunctuation Punkt(\\b)" to ".$1",
            "$optionalPunctuation Fragezeichen$punctuation" to "?",
            "$optionalPunctuation Fragezeichen(\\b)" to "?$1",
            "$optionalPunctuation Ausrufezeichen$punctuation" to "!",
            "$optionalPunctuation Ausrufezeichen(\\b)" to "!$1",
            "$optionalPunctuation Semikolon$punctuation" to ";",
            "$optionalPunctuation Semikolon(\\b)" to ";$1",
            "$optionalPunctuation Doppelpunkt$punctuation" to ":",
            "$optionalPunctuation Doppelpunkt(\\b)" to ":$1",
            "$punctuation Bindestrich$optionalPunctuation " to " -",
            "\\bBindestrich$optionalPunctuation " to "-",
            "$punctuation Spiegelstrich$optionalPunctuation " to " -",
            "\\bSpiegelstrich$optionalPunctuation " to "-",
            "${optionalPunctuation}Anführungszeichen$optionalPunctuation " to "\"",
            "$optionalPunctuation Anführungszeichen$punctuation" to "\"",
            "$optionalPunctuation Anführungszeichen(\\b)" to "\"$1"
    )) {
        // IGNORE_CASE lets lowercase dictation such as "komma" match as well.
        result = key.toUnicodeRegex(RegexOption.IGNORE_CASE).replace(result, value)
    }
    result
}

/**
 * Rewrites "8 Uhr 30" to "08:30 Uhr" and "14 uhr" to "14:00 Uhr". The colon lookarounds leave
 * digits that touch a colon untouched, so already formatted times are skipped.
 */
val convertTime: suspend (String) -> String = { input ->
    "(?<!:)\\b(\\d{1,2})\\s+uhr(?:\\s+(\\d{1,2}))?\\b(?!:)"
            .toUnicodeRegex(RegexOption.IGNORE_CASE)
            .replace(input) {
                val hours = it.groupValues[1]
                // An unmatched optional group yields "", which is replaced by "00".
                val minutes = it.groupValues[2].ifEmpty { "00" }
                hours.ensureLeadingZero() + ":" + minutes.ensureLeadingZero() + " Uhr"
            }
}

/**
 * Turns "3. 5. 2021" into "03.05.2021" and "3. 5. " into "03.05. ". The year is optional, and the
 * trailing separator is captured and put back.
 */
val convertDate: suspend (String) -> String = { input ->
    "(\\d{1,2})\\. (\\d{1,2})\\. ?(\\d{1,4})?( |[.]|,|$)"
            .toUnicodeRegex()
            .replace(input) {
                val (match, day, month, year, suffix) = it.groupValues
                // Both groups are one or two digits, so toInt cannot fail. A value such as "40.
                // 5." fails the range check and is left as matched.
                if (day.toInt() <= 31 && month.toInt() <= 12) {
                    "${day.ensureLeadingZero()}.${month.ensureLeadingZero()}.$year$suffix"
                } else {
                    match
                }
            }
}

/**
 * Converts "1 m 80" to "1,80 m" and "1 m 5" to "1,05 m". The first group is a single digit, so in
 * "12 m 30" it matches only the "2", and the result is "12,30 m".
 */
val convertDistances: suspend (String) -> String = { input ->
    "(\\d) m (\\d{1,2})( m)?( |[.]|,|$)"
            .toUnicodeRegex(RegexOption.IGNORE_CASE)
            .replace(input) {
                val (match, meters, centimeters, unit, suffix) = it.groupValues
                // A second " m" means two separate measurements, for example "2 m 3 m", so the
                // match is left alone.
                if (unit != "") {
                    match
                } else {
                    meters + "," + centimeters.ensureLeadingZero() + " m" + suffix
                }
            }
}

/**
 * Splits on single spaces, so a filler with punctuation attached, such as "ähm,", is kept. Empty
 * tokens from repeated spaces survive and are rejoined.
 */
val removeFillerWords: suspend (String) -> String = { input ->
    val words = listOf("ähm", "hm", "eh", "oh")
    input.split(" ")
            .filter { !words.contains(it.lowercase()) }
            .joinToString(" ")
}

/**
 * The first pass joins a number with a following single digit: "3 5 mg" becomes "3,5 mg" and "12,
 * 5 ml" becomes "12,5 ml". The second pass joins a single digit with a following number: "1 25 mg"
 * becomes "1,25 mg". Numbers after "Zimmer " or "Spo ", and before " einheit", are excluded.
 * Because of IGNORE_CASE, "2 3 Einheiten" stays unchanged.
 */
val joinLooseCommaNumbers: suspend (String) -> String = { input ->
    "(?<!(?:Zimmer|Spo) )(\\b\\d+),? (\\d)(?! einheit)(\\D|$)"
            .toUnicodeRegex(RegexOption.IGNORE_CASE)
            .replace(input, "$1,$2$3")
            .let {
                "(\\D+|^)(?<!(?:Zimmer|Spo) )(\\b\\d),? (\\d+)(?! einheit)(\\D|$)"
                        .toUnicodeRegex(RegexOption.IGNORE_CASE)
                        .replace(it, "$1$2,$3$4")
            }
}

/**
 * Steps depend on each other. "3 , 5" becomes "3, 5" in the punctuation step and then "3,5" in the
 * comma step. Digit runs collapse because the lookahead does not consume: "1 2 3" becomes "123",
 * and "Zimmer 1 05" becomes "Zimmer 105".
 */
val fixSpacing: suspend (String) -> String = { input ->
    // double spaces
    var result = " +(?= )".toUnicodeRegex().replace(input, "")

    // Spaces before . , ...
    result = " ([,.!?;]) ?".toUnicodeRegex().replace(result, "$1 ")

    // join comma numbers
    result = "(?<!Zimmer )(\\d+)( *, *)(\\d)".toUnicodeRegex().replace(result, "$1,$3")

    // remove space after single digits
    result = "(\\b\\d\\b) (?=\\b\\d\\b)".toUnicodeRegex().replace(result, "$1")

    // remove space after single digits in room numbers
    result = "(?<=Zimmer )(\\b\\d\\b) (?=\\b\\d{2}\\b)".toUnicodeRegex().replace(result, "$1")

    result.trim()
}

/**
 * Splits a comma-joined pair after "Zimmer " again, so "Zimmer 12,3" becomes "Zimmer 12, 3" and
 * the room number is not read as a decimal.
 */
val fixRoomNumberCommaJoin: suspend (String) -> String = { input ->
    "(?<=Zimmer )(\\b\\d+),(\\d+\\b)".toUnicodeRegex().replace(input, "$1, $2")
}

/**
 * Turns a spoken "ein" before an abbreviated unit into a digit, so "ein kg" becomes "1 kg". Units
 * are inserted unescaped. The trailing separator group stops "m" from matching inside "mg".
 */
val fixEinFollowedByUnit: suspend (String) -> String = { input ->
    val units = listOf(
            "mm", "cm", "m", "km", "kg", "g", "mg", "µg", "µg/h", "mg/h",
            "mg/ml", "µg/ml", "L", "ml", "ml/h", "°C", "%", "°")
    var result = input
    for (unit in units) {
        result = ("\\bein (" + unit + ")( |[.]|,|$)").toUnicodeRegex(RegexOption.IGNORE_CASE)
                .replace(result, "1 $1$2")
    }
    result
}

/**
 * Attaches degree and percent signs to the number, so "38 °C" becomes "38°C" and "5 %" becomes
 * "5%".
 */
val fixUnitSpacing: suspend (String) -> String = { input ->
    var result = input
    for (unit in listOf(" °C", " °", " %")) {
        result = result.replace(unit, unit.trim())
    }
    result
}

/**
 * Order in the units map matters. Longer phrases come before their prefixes, for example
 * "Kilogramm" before "Kilo" and "Milligramm pro Stunde" before "Milligramm", so the full phrase is
 * abbreviated first. After that, "ein kg " becomes "1 kg ", "38 Grad Celsius" becomes "38 °C", and
 * finally "5 Euro" becomes "5€".
 */
val insertAbbreviations: suspend (String) -> String = { input ->
    val units = mapOf(
            "Kilogramm" to "kg",
            "Kilo Joule" to "kJ",
            "Kilo Kalorien" to "kcal",
            "Kilo" to "kg",
            "Mikrogramm pro Stunde" to "µg/h",
            "Milligramm pro Stunde" to "mg/h",
            "Milligramm pro Milliliter" to "mg/ml",
            "Mikrogramm pro Milliliter" to "µg/ml",
            "Milligramm" to "mg",
            "Mikrogramm" to "µg",
            "Gramm" to "g",
            "Milliliter pro Stunde" to "ml/h",
            "ml pro Stunde" to "ml/h",
            "Milliliter" to "ml",
            "Liter" to "L",
            "Millimeter" to "mm",
            "Zentimeter" to "cm",
            "Kilometer" to "km",
            "Meter" to "m",
            "Kilojoule" to "kJ",
            "Kilokalorien" to "kcal",
            "Euro" to "€",
            "euro" to "€")

    val abbreviations = units + mapOf(
            "circa" to "ca.",
            "beziehungsweise" to "bzw.",
            "zum Beispiel" to "z.B."
    )

    var result = input
    for ((key, value) in abbreviations) {
        // The key is escaped so spaces and letters match literally. Both delimiters are captured
        // and written back, so neighbouring words keep their spacing.
        result = ("(^| )" + Regex.escape(key) + "( |[.]|,|$)")
                .toUnicodeRegex(RegexOption.IGNORE_CASE)
                .replace(result) {
                    it.groupValues[1] + value + it.groupValues[2]
                }
    }

    for ((_, value) in units) {
        // Runs after abbreviation, so it matches the short forms. "einen mg " becomes "1 mg ".
        result = ("ein(en)? " + Regex.escape(value) + " ").toUnicodeRegex(RegexOption.IGNORE_CASE)
                .replace(result) { "1 $value " }
    }

    for ((key, value) in mapOf(
            "(\\d+) Grad Celsius" to "$1 °C",
            "(\\d+) Grad" to "$1 °",
            "(\\d+) Prozent" to "$1 %")) {
        result = key.toUnicodeRegex(RegexOption.IGNORE_CASE)
                .replace(result, value)
    }

    result.replace(" €", "€")
}

/**
 * Each key is wrapped in an outer group, which shifts its inner groups by one. That is why the
 * (\d+) entries refer to $2: "2 einhalb" becomes "2½". The inflection group absorbs endings, so
 * "eineinhalben" becomes "1½". The "(\d+) ¾" entry follows the "viertel" entry, so "2 drei
 * viertel" becomes "2 ¾" and then "2¾".
 */
val convertFraction: suspend (String) -> String = { input ->
    val tokens: Map<String, String> = mapOf(
            "ein[ ]?" + "ein[ ]?halb(en|es|er|e|)" to "1½",
            "anderthalb" to "1½",
            "(\\d+)[ ]?" + "ein[ ]?halb(en|es|er|e|)" to "$2½",
            "ein[ ]?ein[ ]?viertel" to "1¼",
            "(\\d+)[ ]?" + "ein[ ]?viertel" to "$2¼",
            "eindreiviertel" to "1¾",
            "(drei viertel)|(dreiviertel)|(3 viertel)" to "¾",
            "(\\d+) ¾" to "$2¾"
    )

    var result = input
    for ((key, value) in tokens) {
        result = ("\\b(" + key + ")(?!\\w)").toUnicodeRegex(RegexOption.IGNORE_CASE).replace(result, value)
    }
    result
}

/**
 * Public list of accepted wake words.
 */
val wakewords = listOf("dokumentiere")
/**
 * Frequent misrecognitions of the wake word, which are removed the same way.
 */
private val wakewordMistakes = listOf("dokumentier", "kumentiere", "kumentier", "dokumentieren")

/**
 * Deduplicated and sorted longest first, so removeWakeword tries the longest candidate before its
 * prefixes. A candidate counts only when the next character is not a letter or digit; end of input
 * counts as a space. The match is removed and the rest trimmed, so "dokumentiere Puls 80" becomes
 * "Puls 80".
 */
private val matchWakewords = (wakewords + wakewordMistakes).distinct().sortedByDescending { it.length }

/*
Remove wakeword "Dokumentiere" if exists at start of document
 */
val removeWakeword: suspend (String) -> String = { input ->
    matchWakewords.find { word -> input.startsWith(word) && !input.getOrElse(word.length) { ' ' }.isLetterOrDigit() }
            ?.let { input.removePrefix(it).trim() }
            ?: input
}

/**
 * Used by removeStopword against the end of the text. The character before the word must not be a
 * letter or digit, and start of input counts as a space. So "Puls 80 stopp" becomes "Puls 80",
 * while "Bushaltestop" is kept.
 */
val stopwords = listOf("stop", "stopp", "abbruch", "abbrechen")

/**
 * Remove stopword "stop" if exists at end of the document
 */
val removeStopword: suspend (String) -> String = { input ->
    stopwords.find { word -> input.endsWith(word) && !input.getOrElse(input.length - word.length - 1) { ' ' }.isLetterOrDigit() }
            ?.let { input.removeSuffix(it).trim() }
            ?: input
}

/**
 * Matches case-insensitively on whole words and writes the capitalized form, so "5. mai" and "5.
 * MAI" both become "5. Mai".
 */
val capitalizeMonthNames: suspend (String) -> String = { input ->
    val months = listOf(
            "januar",
            "februar",
            "märz",
            "april",
            "mai",
            "juni",
            "juli",
            "august",
            "september",
            "oktober",
            "november",
            "dezember"
    )

    var result = input
    for (month in months) {
        val regex = ("\\b" + month + "\\b").toUnicodeRegex(RegexOption.IGNORE_CASE)
        result = regex.replace(result, month.replaceFirstChar { it.uppercase() })
    }
    result
}

/**
 * Replaces "plus" with "+" only when at least three digits follow somewhere after it. For example,
 * "plus 49 170" becomes "+49 170", while "plus 2" is left unchanged.
 */
val convertInternationalPhoneNumber: suspend (String) -> String = { input ->
    "\\bplus\\s+(?=(?:\\D*\\d){3,})".toUnicodeRegex(RegexOption.IGNORE_CASE)
            .replace(input, "+")
}

/**
 * Joins a single letter and a run of six or more digits and uppercases the letter, so "a 123456"
 * becomes "A123456".
 */
val convertInsuranceNumber: suspend (String) -> String = { input ->
    "(\\b[a-zA-ZäöüÄÖÜ])\\s+(\\d{6,})".toUnicodeRegex()
            .replace(input) {
                it.groupValues[1].uppercase() + it.groupValues[2]
            }
}

/**
 * The \w* around the street suffix keeps the whole word, so "Hauptstraße 12 a" becomes
 * "Hauptstraße 12A".
 */
val concatStreetNumber: suspend (String) -> String = { input ->
    ("(\\b\\w*(?:str\\.|straße|strasse|weg|platz|allee)\\w*\\s+)(\\d+)\\s+([a-zA-Z])\\b").toUnicodeRegex(RegexOption.IGNORE_CASE)
        .replace(input) {
            it.groupValues[1] + it.groupValues[2] + it.groupValues[3].uppercase()
        }
}

/**
 * Treats the last five digits of a run of six or more as a postal code. "Hauptstraße 1210115"
 * becomes "Hauptstraße 12 10115". The minimum of six leaves at least one digit for the house
 * number.
 */
val separateZipCode: suspend (String) -> String = { input ->
    ("(\\w*(?:str\\.|straße|strasse|weg|platz)\\w*\\s+)(\\d{6,})").toUnicodeRegex(RegexOption.IGNORE_CASE)
        .replace(input) {
            val street = it.groupValues[1]
            val digits = it.groupValues[2]
            street + digits.dropLast(5) + " " + digits.takeLast(5)
        }
}

/**
 * Returns a transform that captures replaceText. The determiner alternation is optional group 1.
 * For example, "Bewohnerin isst" has replaceText substituted for the term, while "eine Bewohnerin"
 * is kept whole.
 */
@Deprecated(message = "Not used anymore, is handled by Speech UI in js")
fun replaceBewohnerWithResidentName(replaceText: String): suspend (String) -> String = { input ->
    val determiners = listOf(
            "andere", "anderer", "anderen", "alle", "allen", "weitere",
            "weiterer", "weiteren", "manche", "manchen", "einige", "einigen",
            "mehrere", "mehreren", "ein", "eine", "einen", "achten")
    val residentTerms = listOf("bewohner(in)?", "klient(in)?", "patient(in)?", "kunde", "kundin")
    val regex = ("((" + determiners.joinToString("|") + ") )?\\b(" + residentTerms.joinToString("|") + ")")
            .toUnicodeRegex(RegexOption.IGNORE_CASE)
    regex.replace(input) {
        // only replace when no determiner precedes the term
        if (it.groupValues[1] == "") replaceText else it.groupValues[0]
    }
}

/**
 * Matches an optional article and role, "in " or "auf ", and "Zimmer" with its digits. The whole
 * phrase is replaced by the resident's name from the map.
 */
@Deprecated(message = "Not used anymore, is handled by Speech UI in js")
fun replaceZimmerWithResidentName(residentsPerRoom: Map<String, List<String>>): suspend (String) -> String = { input ->
    val regex = "(((Die )?(Bewohnerin|Kundin|Patientin|Klientin)|(Der )?(Bewohner|Kunde|Patient|Klient)) (in |auf ))?Zimmer ([0-9]*)"
            .toUnicodeRegex(RegexOption.IGNORE_CASE)
    regex.replace(input) {
        // The last group holds the room digits. "Zimmer" without digits looks up the key "".
        val residents = residentsPerRoom[it.groupValues.last()]
        // only replace when the room has exactly one resident
        if (residents != null && residents.size == 1) residents[0] else it.value
    }
}
