/*
 * Rewrites an input that is wholly a feet-and-inches phrase into a single inch count, and returns
 * any other text unchanged.
 */
package de.daldaro.textprocessing.en

fun processInputForUnitNumberParsingEN(value: String): String {
    // handle the foot inches notation, e. g. 3 ft 7 in 
    val footWithInchesRegex = Regex("^\\s*(\\d+)\\s*(ft|foot|feet)\\s*(\\d{1,2})\\s*in\\s*$", 
        RegexOption.IGNORE_CASE)
    val footWithInchesMatch = footWithInchesRegex.matchEntire(value)

    if (footWithInchesMatch != null) {
        val groups = footWithInchesMatch.groupValues
        val feet = groups[1].toInt()
        val inches = groups[3].toInt()
        // E.g. "3 ft 7 in" gives 3 * 12 + 7, so the result is "43 in".
        return "${feet * 12 + inches} in"
    }
    
    return value
}
