/*
 * Builds German, English and French language dictionaries as top-level values, each inside a run
 * block that assembles replacement maps, allowed character strings and two number regexes and
 * hands them to LangDict. The three differ mainly in where they put special characters: German
 * spells umlauts out with an e, English drops to the bare vowel, and French has no umlaut map but
 * moves accents foreign to French into charReplacers. German and French share one number regex
 * with dot thousands and comma decimals, English swaps the two, and all use the same ordinal
 * regex. A fourth value extends the French base characters.
 */
package de.daldaro.textprocessing.normalization

/**
 * The run block is evaluated once, when the value is initialized, and its locals stay private to
 * it, so the same names can be reused in the English and French blocks.
 */
val LANGDICT_DE = run {
    // An ordinal is digits, a dot and a required space: "3. Mai" matches "3. ", while "1.234" does
    // not, since the dot is followed by a digit.
    val ordinalNumberRegexSource = "[0-9]+[.] "
    // Umlaut replacements
    val umlautReplacements: Map<String, String> = mapOf(
        "\u00e4" to "ae", // ä
        "\u00f6" to "oe", // ö
        "\u00fc" to "ue", // ü
        "\u00df" to "ss", // ß
        "\u00c4" to "Ae", "\u00d6" to "Oe", "\u00dc" to "Ue", "\u1e9e" to "SS"
    )
    // accent replacements
    val accentReplacements: Map<String, String> = mapOf(
        "\u00E3" to "a", "\u00E0" to "a", "\u00E1" to "a", "\u00E2" to "a", "\u00E5" to "a", "\u00E6" to "ae",
        "\u00E8" to "e", "\u00E9" to "e", "\u00EA" to "e", "\u00EB" to "e",
        "\u00EC" to "i", "\u00ED" to "i", "\u00EE" to "i", "\u00EF" to "i",
        "\u00FA" to "u", "\u00F9" to "u", "\u00FB" to "u",
        "\u00F4" to "o", "\u00F3" to "o", "\u00F2" to "o", "\u0153" to "oe",
        "\u00F0" to "d", "\u00F1" to "n", "\u00FF" to "y", "\u00E7" to "c",
        "\u00C3" to "A", "\u00C0" to "A", "\u00C1" to "A", "\u00C2" to "A", "\u00C5" to "A", "\u00C6" to "Ae",
        "\u00C8" to "E", "\u00C9" to "E", "\u00CA" to "E", "\u00CB" to "E",
        "\u00CC" to "I", "\u00CD" to "I", "\u00CE" to "I", "\u00CF" to "I",
        "\u00DA" to "U", "\u00D9" to "U", "\u00DB" to "U",
        "\u00D4" to "O", "\u00D3" to "O", "\u00D2" to "O", "\u0152" to "Oe",
        "\u00D0" to "D", "\u00D1" to "N", "\u0178" to "Y", "\u00C7" to "C"
    )
    // alt dashes replacements
    val altDashReplacements = mapOf(
        "\u002D" to " ", "\u005F" to " ", "\u2013" to " ", "\u2014" to " "
    )
    // base chars
    val baseCharsAlphabetic = "abcdefghijklmnopqrstuvwxyz ABCDEFGHIJKLMNOPQRSTUVWXYZ"
    // Six punctuation characters, the same set the English and French blocks build by
    // concatenation.
    val punctuation = ".,;:!?"
    // Digits only; signs and separators are handled through numberPattern instead.
    val numericChar = "0123456789"

    // A sign counts only after whitespace, which then joins the match. A dot needs exactly three
    // digits not followed by a digit, and a comma starts the decimals: " -1.234,56 " matches "
    // -1.234,56", but in "1.2345" only "1" matches.
    LangDict(
        baseChars = baseCharsAlphabetic, punctuationChars = punctuation, numberChars = numericChar,
        numberPattern = NumberPattern(
            decimal = "(?:[\\s][+-])?[0-9]+(?:(?:[.][0-9]{3}(?:(?![0-9])))+)?(?:[,][0-9]+)?".toRegex(),
            ordinal = "$ordinalNumberRegexSource".toRegex()
        ),
        umlautReplacers = umlautReplacements,
        accentReplacers = accentReplacements,
        charReplacers = altDashReplacements
    )

}

/**
 * English keeps the same accent map as German but maps umlauts to the bare vowel, so "ä" gives "a"
 * instead of "ae"; the uppercase sharp s still gives "SS".
 */
val LANGDICT_EN = run {
    // Same ordinal source as German, so "1. " is an ordinal and "1.5" is not.
    val ordinalNumberRegexSource = "[0-9]+[.] "
    // Umlaut replacements
    val umlautReplacements = mapOf(
        "\u00e4" to "a", // ä
        "\u00f6" to "o", // ö
        "\u00fc" to "u", // ü
        "\u00df" to "ss", // ß
        "\u00c4" to "A", "\u00d6" to "O", "\u00dc" to "U", "\u1e9e" to "SS"
    )
    // accent replacements
    val accentReplacements = mapOf(
        "\u00E3" to "a", "\u00E0" to "a", "\u00E1" to "a", "\u00E2" to "a", "\u00E5" to "a", "\u00E6" to "ae",
        "\u00E8" to "e", "\u00E9" to "e", "\u00EA" to "e", "\u00EB" to "e",
        "\u00EC" to "i", "\u00ED" to "i", "\u00EE" to "i", "\u00EF" to "i",
        "\u00FA" to "u", "\u00F9" to "u", "\u00FB" to "u",
        "\u00F4" to "o", "\u00F3" to "o", "\u00F2" to "o", "\u0153" to "oe",
        "\u00F0" to "d", "\u00F1" to "n", "\u00FF" to "y", "\u00E7" to "c",
        "\u00C3" to "A", "\u00C0" to "A", "\u00C1" to "A", "\u00C2" to "A", "\u00C5" to "A", "\u00C6" to "Ae",
        "\u00C8" to "E", "\u00C9" to "E", "\u00CA" to "E", "\u00CB" to "E",
        "\u00CC" to "I", "\u00CD" to "I", "\u00CE" to "I", "\u00CF" to "I",
        "\u00DA" to "U", "\u00D9" to "U", "\u00DB" to "U",
        "\u00D4" to "O", "\u00D3" to "O", "\u00D2" to "O", "\u0152" to "Oe",
        "\u00D0" to "D", "\u00D1" to "N", "\u0178" to "Y", "\u00C7" to "C"
    )
    // alt dashes replacements
    val altDashReplacements = mapOf(
        "\u005F" to " ", "\u2013" to " ", "\u2014" to " ", "\u2019" to "'"
    )
    // base chars
    val baseCharsAlphabetic: String = "abcdefghijklmnopqrstuvwxyz-' ABCDEFGHIJKLMNOPQRSTUVWXYZ"

    // Concatenates to ".,;:!?", identical to the German string.
    val punctuation: String = "." + "," + ";" + ":" + "!" + "?"

    val numericChars: String = "0123456789"

    // Unlike German, '-' and the apostrophe are in baseChars, and U+2019 maps to "'", so only
    // underscore and long dashes turn into spaces. In numbers a comma groups the thousands and a
    // dot starts the decimals, so "1,234.56" matches whole.
    LangDict(
        baseChars = baseCharsAlphabetic,
        punctuationChars = punctuation,
        numberChars = numericChars,
        numberPattern = NumberPattern(
            decimal = "(?:[\\s][+-])?[0-9]+(?:(?:[,][0-9]{3}(?:(?![0-9])))+)?(?:[.][0-9]+)?".toRegex(),
            ordinal = "$ordinalNumberRegexSource".toRegex()
        ),
        charReplacers = altDashReplacements,
        umlautReplacers = umlautReplacements,
        accentReplacers = accentReplacements
    )
}

/**
 * French passes an empty umlaut map; ä, ö and ß instead sit in charReplacers with the dashes,
 * while ü, used in French, stays among the accents. The ligatures Æ and Œ become "AE" and "OE"
 * here, not "Ae" and "Oe" as in German and English. The hyphen is not replaced because, as in
 * English, it is a base character.
 */
val LANGDICT_FR = run {
    val ordinalNumberRegexSource = "[0-9]+[.] "
    // alt dashes replacements, plus accents that are foreign to French
    val altDashReplacements = mapOf(
        "\u2013" to " ", "\u2014" to " ", "\u005F" to " ", "\u2019" to "'",
        "\u00E1" to "a", "\u00E4" to "a", "\u00E3" to "a", "\u00E5" to "a", "\u00E6" to "ae",
        "\u00EC" to "i", "\u00ED" to "i",
        "\u00FA" to "u",
        "\u00F3" to "o", "\u00F2" to "o", "\u00F6" to "o",
        "\u00F0" to "d", "\u00F1" to "n",
        "\u00DF" to "ss",
        "\u00C1" to "A", "\u00C4" to "A", "\u00C3" to "A", "\u00C5" to "A", "\u00C6" to "AE", "\u00CC" to "I",
        "\u00CD" to "I", "\u00DA" to "U", "\u00D3" to "O", "\u00D2" to "O", "\u00D6" to "O", "\u00D0" to "D", "\u00D1" to "N", "\u1E9E" to "SS"
    )
    // accent replacements
    val accentReplacements = mapOf(
        "\u00E0" to "a",
        "\u00E2" to "a",
        "\u00E8" to "e", "\u00E9" to "e", "\u00EA" to "e", "\u00EB" to "e",
        "\u00EE" to "i", "\u00EF" to "i",
        "\u00F9" to "u", "\u00FB" to "u", "\u00FC" to "u",
        "\u00F4" to "o", "\u0153" to "oe",
        "\u00FF" to "y",
        "\u00E7" to "c",
        "\u00C0" to "A",
        "\u00C2" to "A",
        "\u00C8" to "E", "\u00C9" to "E", "\u00CA" to "E", "\u00CB" to "E",
        "\u00CE" to "I", "\u00CF" to "I",
        "\u00DC" to "U", "\u00D9" to "U", "\u00DB" to "U",
        "\u00D4" to "O", "\u0152" to "OE",
        "\u0178" to "Y",
        "\u00C7" to "C"
    )
    // base chars
    val baseChars: String = "abcdefghijklmnopqrstuvwxyz-' ABCDEFGHIJKLMNOPQRSTUVWXYZ"

    val punctuation: String = "." + "," + ";" + ":" + "!" + "?"

    val numericChars: String = "0123456789"

    // The decimal regex is the German one, so "-1.234,56" reads as one number, and "1,234.56"
    // yields "1,234" as one match, with the comma taken as the decimal mark, followed by a
    // separate match "56".
    LangDict(
        baseChars = baseChars,
        punctuationChars = punctuation,
        numberChars = numericChars,
        numberPattern = NumberPattern(
            decimal = "(?:[\\s][+-])?[0-9]+(?:(?:[.][0-9]{3}(?:(?![0-9])))+)?(?:[,][0-9]+)?".toRegex(),
            ordinal = "$ordinalNumberRegexSource".toRegex()
        ),
        charReplacers = altDashReplacements,
        umlautReplacers = emptyMap(),
        accentReplacers = accentReplacements
    )
}

/** French dictionary that additionally allows '%', '°' and '/' as base characters */
val LANGDICT_FR_HOTFIX = LANGDICT_FR.copy(
    baseChars = LANGDICT_FR.baseChars + "%\u00B0/"
)
