package de.daldaro.textprocessing.de

import de.daldaro.textprocessing.toUnicodeRegex

/**
 * Processes an input string "value" such that a following parsing for a
 * measurement by a units definition yields unambiguous results.
 * @param value The input string to process
 * @return The processed measurement value
 */
internal fun processInputForUnitNumberParsingDE(value: String): String {
    // Third is the rounded 0.33, not 1/3, so "drei drittel" yields 0.99 rather than 1.
    val zero = 0.0
    val quarter = 0.25
    val third = 0.33
    val half = 0.5
    val fifth = 0.2
    val one = 1.0

    val measurementValue = value.replace(",", ".")
    
    // A value starting with a point followed by digits is returned at once and skips every later
    // step.
    if (measurementValue.matches("^\\.\\d+(.\\d+)?".toUnicodeRegex())) {
        return measurementValue
    }

    // Joins digits split around a point, e.g. "3 . 5" -> "3.5".
    with(measurementValue.replace("(\\d)\\s*\\.\\s*(\\d)".toUnicodeRegex(), "$1.$2")) {
        val updatedValue = mapOf(
            
            // Unicode fraction replacements
            "(\\d+)¼" to "$1.25",
            "(\\d+)½" to "$1.5",
            "(\\d+)¾" to "$1.75",
            "½" to "0.5",
            "¼" to "0.25",
            "¾" to "0.75"
        ).entries.fold(this) { currentString, replacement ->
            replacement.key.toUnicodeRegex().replace(currentString, replacement.value)
        }
        // Patterns are matched per word and bounded by word edges, so "einviertel" matches its own
        // entry and not "ein"; once a word becomes digits, later patterns no longer match it.
        val unitWords = mapOf(
            
            // Single
            "(einen|eine|einem|einer|ein)" to one,

            // Multiples of 50%
            "halb(en|es|er|e|)" to half,
            "hälfte" to half,

            // Thirds and quarters
            "drittel" to third,
            "eindrittel" to third,
            "zweidrittel" to 0.66,
            "viertel" to quarter,
            "einviertel" to quarter,
            "dreiviertel" to 0.75,

            // Multiples of 20%
            "fünftel" to fifth,
            "einfünftel" to fifth,
            "zweifünftel" to 0.4,
            "dreifünftel" to 0.6,
            "vierfünftel" to 0.8,

            // Single all
            "ganz(en|es|er|e|)" to one,
            "alle(s)?" to one,

            // Nothing
            "nicht(s)?" to zero,
            "kein(en|es|er|e|)" to zero,

            // Text numeric replacements
            "zwei" to 2.0,
            "drei" to 3.0,
            "vier" to 4.0
        )

        // Replace words by their values: "drei halbe" -> "3.0 0.5"
        with(updatedValue.split(" ").joinToString(" ") { word ->
            unitWords.entries.fold(word) { currentString, mappingEntry ->
                val factor = mappingEntry.value
                "\\b(${mappingEntry.key})\\b".toUnicodeRegex(RegexOption.IGNORE_CASE)
                        .replace(currentString) { factor.toString() }
            }
        }) {
            
            // Cut the prefix before the first number, e.g. "einmal 3.0" -> "3.0"
            with("^.*?(\\d+)".toUnicodeRegex().replace(this, "$1")) {
                // Consecutive numbers multiply and round to three decimals; the tiny 0.0000001
                // nudges values just under a half thousandth upward, e.g. "3.0 0.5" ->
                // 1500.0000001 -> rint 1500 -> 1.5.
                val factors = split(" ")

                // Multiplication of consecutive numbers: 3 * 0.33 -> 0.99
                return factors.reduce { number, factor ->
                    
                    // keep tokens without a numeric factor as they are
                    val doubleFactor = factor.toDoubleOrNull()
                    val doubleNumber = number.toDoubleOrNull()
                    // A token that is not a number, or any token after text, is appended with a
                    // space instead of being multiplied.
                    if (doubleFactor == null || doubleNumber == null) {
                        number + " " + factor
                    } else {
                        (Math.rint((doubleNumber * doubleFactor) * 1000.0 + 0.0000001) / 1000.0).toString()
                    }
                }
            }
        }
    }
}
