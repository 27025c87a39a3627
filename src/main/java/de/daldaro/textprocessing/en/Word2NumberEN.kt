package de.daldaro.textprocessing.en

import de.daldaro.tokenization.PreTokenizer

private val unitsEN = mapOf(
    "zero" to 0L, "one" to 1L, "two" to 2L, "three" to 3L, "four" to 4L, "five" to 5L,
    "six" to 6L, "seven" to 7L, "eight" to 8L, "nine" to 9L, "ten" to 10L, "eleven" to 11L,
    "twelve" to 12L, "thirteen" to 13L, "fourteen" to 14L, "fifteen" to 15L, "sixteen" to 16L,
    "seventeen" to 17L, "eighteen" to 18L, "nineteen" to 19L,
)

private val tensEN = mapOf(
    "twenty" to 20L, "thirty" to 30L, "forty" to 40L, "fifty" to 50L, "sixty" to 60L,
    "seventy" to 70L, "eighty" to 80L, "ninety" to 90L,
)

private val scalesEN = mapOf("thousand" to 1_000L, "million" to 1_000_000L, "billion" to 1_000_000_000L)

private fun isNumeralEN(word: String): Boolean {
    val lower = word.lowercase()
    return lower in unitsEN || lower in tensEN || lower == "hundred" || lower in scalesEN ||
        lower.split("-").let { parts -> parts.size == 2 && parts[0] in tensEN && parts[1] in unitsEN }
}

/**
 * The value of a run of numeral words, e.g. [twenty-three] gives 23 and [one, hundred, and,
 * five] gives 105.
 */
private fun numeralRunToNumberEN(words: List<String>): Long {
    var total = 0L
    var current = 0L
    for (word in words.flatMap { it.lowercase().split("-") }) {
        when {
            word in unitsEN -> current += unitsEN.getValue(word)
            word in tensEN -> current += tensEN.getValue(word)
            word == "hundred" -> current = (if (current == 0L) 1L else current) * 100
            word in scalesEN -> {
                total += (if (current == 0L) 1L else current) * scalesEN.getValue(word)
                current = 0L
            }
        }
    }
    return total + current
}

/**
 * Replaces spelled-out English numbers with digits: "twenty three" gives "23", "one hundred and
 * five" gives "105", and "two point five" gives "2.5". "and" joins numerals only between two of
 * them; other words are kept as they are.
 */
val findNumeralsAndReplaceWithNumbersEN: suspend (text: String) -> String = { text ->
    val tokens = PreTokenizer.encode(text)
    val result = mutableListOf<String>()
    var index = 0
    while (index < tokens.size) {
        if (!isNumeralEN(tokens[index])) {
            result.add(tokens[index])
            index++
            continue
        }
        val run = mutableListOf<String>()
        while (index < tokens.size) {
            val token = tokens[index]
            val joinsTwoNumerals = token.lowercase() == "and" && run.isNotEmpty() &&
                index + 1 < tokens.size && isNumeralEN(tokens[index + 1])
            if (isNumeralEN(token) || joinsTwoNumerals) {
                run.add(token)
                index++
            } else {
                break
            }
        }
        var number = numeralRunToNumberEN(run.filter { it.lowercase() != "and" }).toString()
        // Decimals: "point" followed by single digits, e.g. "point two five" gives ".25"
        if (index + 1 < tokens.size && tokens[index].lowercase() == "point" &&
            tokens[index + 1].lowercase() in unitsEN && unitsEN.getValue(tokens[index + 1].lowercase()) < 10
        ) {
            index++
            val digits = StringBuilder()
            while (index < tokens.size && tokens[index].lowercase() in unitsEN &&
                unitsEN.getValue(tokens[index].lowercase()) < 10
            ) {
                digits.append(unitsEN.getValue(tokens[index].lowercase()))
                index++
            }
            number = "$number.$digits"
        }
        result.add(number)
    }
    PreTokenizer.decode(result)
}
