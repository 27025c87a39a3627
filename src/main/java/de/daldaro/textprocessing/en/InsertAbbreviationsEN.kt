/*
 * Rewrites spoken English wording into written short forms in three ordered passes over one
 * working string: whole phrases to abbreviations, then "one", "a" or "an" before a unit
 * abbreviation to "1", then numeric regex patterns. Each pass reads the output of the one before,
 * so the second pass only sees abbreviations that the first pass produced.
 */
package de.daldaro.textprocessing.en

import de.daldaro.textprocessing.toUnicodeRegex
import kotlin.text.RegexOption

/**
 * The lambda is declared suspend but never suspends. When the two maps are merged below, a key
 * found in both takes the clinical value.
 */
val insertAbbreviationsEN: suspend (String) -> String = { text ->
    var result = text

    // 1. Unit, measurement and other abbreviations
    val unitAbbreviations = mapOf(
        "ounce" to "oz",
        "fluid ounce" to "fl oz",
        "ounces" to "oz",
        "fluid ounces" to "fl oz",
        "cubic centimeter" to "cc",
        "cubic centimeters" to "cc",
        "milliliter" to "ml",
        "milliliters" to "ml",
        "liter" to "L",
        "liters" to "L",
        "quart" to "qt",
        "pound" to "lb",
        "pounds" to "lb",
        "ounce" to "oz",
        "ounces" to "oz",
        "gram" to "g",
        "grams" to "g",
        "kilogram" to "kg",
        "kilograms" to "kg",
        "milligram" to "mg",
        "milligrams" to "mg",
        "inch" to "in",
        "inches" to "in",
        "yard" to "yd",
        "mile" to "mi",
        "centimeter" to "cm",
        "centimeters" to "cm",
        "meter" to "m",
        "meters" to "m",
        "millimeters" to "mm",
        "millimeters of mercury" to "mmHg",
        "degree fahrenheit" to "\u00B0F",
        "degree celsius" to "\u00B0C",
        "teaspoon" to "tsp",
        "teaspoons" to "tsp",
        "tablespoon" to "tbsp",
        "tablespoons" to "tbsp",
        "milligram per deciliter" to "mg/dL",
        "mg per dL" to "mg/dL",
        "percent" to "%",
        "per cent" to "%",
        "number" to "no.",
        "beats per minute" to "bpm",
        "beats/ minute" to "bpm",
        "hertz" to "Hz",
        "years" to "yrs",
        "years old" to "y.o.",
    )

    // 2. Clinical abbreviations
    val clinicalAbbreviations = mapOf(
        "complains of" to "c/o",
        "as soon as possible" to "ASAP",
        "not applicable" to "N/A",
        "date of birth" to "DOB",
        "related to" to "r/t",
        "refers to" to "r/t",
        "temperature" to "temp",
        "no known allergies" to "NKA",
        "as needed" to "PRN",
        "miscellaneous" to "misc",
        "every hour" to "q1h",
        "every day" to "qd",
        "every morning" to "q morning",
        "every evening" to "q evening",
        "every night" to "q night",
    )

    val mappings = unitAbbreviations + clinicalAbbreviations

    // 3. Replace spelled-out terms with abbreviations (processed longest-first)
    val sortedMappings = mappings.entries.sortedByDescending { it.key.length }

    for ((full, abbr) in sortedMappings) {
        // A term matches only as a whole phrase: it must start the text or follow a space, and it
        // must end the text or be followed by a space, period or comma, so "gram" inside
        // "programs" is left alone. Longest-first order matters: "2 fluid ounces" becomes "2 fl
        // oz", whereas handling "ounces" first would leave "2 fluid oz".
        val regex = (
            "(^| )" + Regex.escape(full) + "( |[.]|,|$)"
        ).toUnicodeRegex(RegexOption.IGNORE_CASE)
        // Groups 1 and 2 put back the consumed space and trailing punctuation. Matching ignores
        // case, but the inserted abbreviation keeps its map spelling, so "Liters" becomes "L".
        result = regex.replace(result) { match -> "${match.groupValues[1]}$abbr${match.groupValues[2]}" }
    }

    // 4. Replace "one"/"an"/"a" before ASCII abbreviations with "1"
    for ((_, abbr) in unitAbbreviations.entries.filter { (_, v) -> v.all { it < '\u0080' } && v !in listOf("+", "x", "%", "in", "no.") }) {
        // Covers only ASCII abbreviations other than "%", "in" and "no.", which also occur in
        // ordinary wording, so "°F" and "°C" are skipped too. Example:
        // "a teaspoon" became "a tsp" above and becomes "1 tsp" here.
        val oneRegex = (
            "\\b(one|an?) " + Regex.escape(abbr) + "( |[.,]|\$)"
        ).toUnicodeRegex(RegexOption.IGNORE_CASE)
        // The article itself is dropped whatever its case, so "An mg," becomes "1 mg,".
        result = oneRegex.replace(result) { match -> "1 $abbr${match.groupValues[2]}" }
    }

    // 5. Numeric patterns with group-reference replacements
    val patterns = mapOf(
        "(\\d+(?:\\.\\d+)?) degrees? fahrenheit" to "\$1\u00B0F",
        "(\\d+(?:\\.\\d+)?) degrees? celsius" to "\$1\u00B0C",
        "every (\\d+) hours?" to "q\$1h",
        "(\\d+) times\\b" to "\$1x",
        "(\\d+) plus\\b" to "\$1+",
        "\\bplus\\s+(?=(?:[\\s\\-]*\\d+){3,})" to "+",
    )

    for ((pattern, replacement) in patterns) {
        // Patterns run in map order. Only plural degree phrases reach this pass, because "degree
        // fahrenheit" was already rewritten above, so "98.6 degrees Fahrenheit" becomes "98.6°F".
        // Likewise "every 4 hours" becomes "q4h". The last lookahead needs at least three digits
        // after "plus", counted across spaces and hyphens, so "plus 49 30" gives "+49 30" while
        // "plus 12" stays.
        val regex = pattern.toUnicodeRegex(RegexOption.IGNORE_CASE)
        // The replacement is a string here, so "$1" stands for the first captured number.
        result = regex.replace(result, replacement)
    }

    result
}
