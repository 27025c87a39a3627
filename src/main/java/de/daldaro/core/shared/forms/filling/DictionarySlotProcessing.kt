/*
 * Matches a free-text value to a key of a dictionary of options. If the value contains a number,
 * only options whose first number is equal are kept. Among those, an option found verbatim in the
 * value wins, the shortest first. Otherwise the key with the highest trigram score at or above the
 * threshold is returned, or null.
 */
package de.daldaro.core.shared.forms.filling

private fun getTrigramScore(first: String, second: String): Double {
    val grams1 = getTrigrams(first)
    val grams2 = getTrigrams(second)
    var matches = 0
    for (gram1: String in grams1) {
        for (gram2: String in grams2) {
            if (gram1 == gram2) {
                matches++
            }
        }
    }
    // Matches are divided by the combined trigram count, so identical strings score about 0.5, not
    // 1: "ab" gives 4 trigrams on each side, 4 matches, 4/8 = 0.5.
    return matches / (grams1 + grams2).size.toDouble()
}

private fun getTrigrams(text: String): MutableList<String> {
    val grams = mutableListOf<String>()
    val word = "  $text  "
    for (i in word.length - 3 downTo 0) {
        val gram = word.substring(i, i + 3)
        grams.add(gram)
    }
    return grams
}

fun matchToDictionary(
    value: String,
    options: Map<String, String>,
    threshold: Double = 0.1
): String? {
    var filteredOptions = options
    // Only the first run of digits counts ("3 of 12" gives 3.0), and options with no digits are
    // dropped.
    extractNumber(value)?.let { number ->
        filteredOptions = filteredOptions.filterValues { extractNumber(it) == number }
    }
    filteredOptions.filter { (_, option) ->
        value.contains(option)
    }.entries.minByOrNull { (_, option) ->
        option.length
    }?.let {
        return it.key
    }
    return filteredOptions.map { (key, option) ->
        key to getTrigramScore(value.lowercase(), option.lowercase())
    }.filter { (_, value) ->
        value >= threshold
    }.maxByOrNull { (_, value) -> value }?.first
}

private fun extractNumber(str: String): Double? {
    val pattern = Regex("\\d+")
    val matchResult = pattern.find(str)
    return matchResult?.value?.toDoubleOrNull()
}
