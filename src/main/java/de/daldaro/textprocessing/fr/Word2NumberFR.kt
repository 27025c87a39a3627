/*
 * Rewrites French number words in a text as digits. The text is split by PreTokenizer, "<tens> et
 * <unit>" triples are fused, and each token is then converted, with rules that look at
 * neighbouring tokens for "cent", "un"/"une" and "virgule". Two passes then combine the digit
 * tokens across scales: the first multiplies by mille or million, and the second adds the smaller
 * parts that follow. A last pass glues decimal commas before the tokens are decoded back into
 * text. A single word is parsed by numeralToNumberFR, which splits it into numeralsFR pieces by
 * longest match, sums them in joinNumeralSplitFR and turns a leftover suffix into punctuation.
 */
package de.daldaro.textprocessing.fr

import de.daldaro.tokenization.PreTokenizer
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToInt

/*
* This file implements functionality to normalized a number.
* It replaces all numbers in words with integer in arabic notation.
* */

/*
 * Convert "virgule" numerals to "," that occur in
 * numbers like "deux virgule trois", see [findNumeralsAndReplaceWithNumbersFR] .
 * */
val virgules: List<String> = listOf(
    "virgule"
)

/*
* List of tens after which the numeral "et" makes sense (e.g. vingt et un is valid), see [mergeEtNumberTokensFR] .
*/
private val validEtPrecedingTensFR = setOf(
    "vingt",
    "trente",
    "quarante",
    "cinquante",
    "soixante",
    "septante",
    "huitante",
    "octante",
    "nonante",
)

/*
* Replaces numerals in french with arabic numbers.
* e.g. "vingt-trois" -> "23"
* "Dreiundzwanzig" -> "Dreiundzwanzig"
*/
val findNumeralsAndReplaceWithNumbersFR: suspend (text: String) -> String = { text ->
    val numerals = mergeEtNumberTokensFR(
        PreTokenizer.encode(text)
    )
    val resultParts = mutableListOf<String>()

    run {
        // The loop is driven by an index because the hundred rules consume two tokens at once,
        // while every other branch consumes one.
        var i = 0
        while (i < numerals.size) {
            val numeral = numerals[i]
            val numeral_lower = numeral.lowercase(Locale.ROOT)
            // The lookahead is null on the last token, which disables both hundred rules below.
            val next = numerals.getOrNull(i + 1)
            val next_lower = next?.lowercase(Locale.ROOT)

            var skipNext = false

            // if number < 20 and more than one of that number is given, write the number multiplied by hundred, e.g. sept cents -> 700
            if ((next_lower == "cent" || next_lower == "cents")) {
                // Only whole values from 1 to 19 qualify: "sept cents" gives 7 * 100 = "700" and
                // consumes both tokens, while "vingt cents" is not combined here.
                numeralToNumberFR(numeral_lower).first?.let { split ->
                    if (split % 1.0 == 0.0) {
                        if (split in 1.0..19.0) {
                            resultParts.add((split.toInt() * 100).toString())
                            skipNext = true
                        }
                    }
                }
            }

            // if cent is followed by a number that has at most two digits -> add to hundred, e.g. cent trois -> 103
            if ((numeral_lower == "cent" || numeral_lower == "cents") && next_lower != null) {
                // For "cent trois", the next token parses to 3, so the result is 3 + 100 = "103"
                // and "trois" is consumed; fractions and values of 100 or more are ignored.
                numeralToNumberFR(next_lower).first?.let { split ->
                    if (split % 1.0 == 0.0) {
                        if (split in 1.0..99.0) {
                            resultParts.add((split.toInt() + 100).toString())
                            skipNext = true
                        }
                    }
                }
            }

            if (skipNext) {
                i += 2
                continue
            }

            // A spoken decimal marker becomes a lone "," token, which joinCommaNumbersFR later
            // attaches to the number before it.
            if (numeral_lower in virgules) {
                resultParts.add(",")
            } else {

                // An "et" that mergeEtNumberTokensFR did not fuse is copied with its original
                // casing.
                if (numeral_lower == "et") {
                    resultParts.add(numeral)
                } else {

                    // This is a labelled block, so each rule below can emit one token and skip the
                    // remaining rules with return@skipProcessingNumeral.
                    run skipProcessingNumeral@{
                        val processExceptions = listOf("un", "une")
                        val except = listOf("million", "millions")
                        val exceptAfter = setOf(
                            "chez",
                            "pour",
                            "sur",
                            "par",
                            "ou",
                        )

                        // skip numerals listed in [processExceptions] (default: un) except when being followed by million
                        if (processExceptions.any { it == numeral_lower }) {
                            // "un"/"une" stays a word only when the next token is not million(s),
                            // not a decimal marker, not in exceptAfter, and neither a numeral nor
                            // a number; so "un chat" keeps "un", while "un sur deux" and "un
                            // million" fall through and become digits. As the last token it is
                            // always converted.
                            if (i + 1 < numerals.size) {
                                val next_lower = numerals[i + 1].lowercase(Locale.ROOT)
                                if (!except.any { it == next_lower } && !(virgules.any { it == next_lower } || next_lower == ",")
                                    && !exceptAfter.contains(next_lower)

                                    // for little edge cases like "un pourcent" -> "un", this is skipped
                                    && numeralToNumberFR(next_lower).first == null && next_lower.toDoubleOrNull() == null
                                ) {
                                    resultParts.add(numeral)
                                    return@skipProcessingNumeral
                                }
                            }
                        }

                        // skip "[cent|cents] | pour" case
                        if (numeral_lower == "cent" || numeral_lower == "cents") {
                            // "cent" after "pour" is kept as a word, so "pour cent" does not
                            // become "pour 100".
                            if (i > 0 && numerals[i - 1].lowercase() == "pour") {
                                resultParts.add(numeral)
                                return@skipProcessingNumeral
                            }
                        }

                        // Whole-word ordinals are emitted directly with their dot, e.g. "première"
                        // -> "1.".
                        val numberFigured = specialCaseNumeralsFR[numeral_lower]
                        if (numberFigured != null) {
                            resultParts.add(numberFigured)
                            return@skipProcessingNumeral
                        }

                        val (split, appendix) = numeralToNumberFR(numeral)
                        if (split != null) {
                            // Whole values print without decimals; others are rounded to three
                            // places with a comma, e.g. 2.3456 -> 2346 / 1000.0 -> "2,346".
                            val num =
                                if (split.toInt().toDouble() == split) {
                                    split.toInt().toString()
                                } else {
                                    (split * 1000.0).roundToInt().div(1000.0).toString()
                                }.replace("\\.".toRegex(), ",")
                            // The appendix carries trailing punctuation or an ordinal dot, e.g.
                            // "vingtième" -> "20.".
                            resultParts.add(num + (appendix ?: ""))
                        } else {
                            resultParts.add(numeral)
                        }
                    }
                }
            }
            i += 1
        }
    }

    // Produce numbers like "5 million" -> "5000000"
    val uppers = listOf(1000.toLong(), 1000000.toLong())
    val joinedUppers = run {
        // In this scale pass, "200 3 1000" (deux cents trois mille) becomes (200 + 3) * 1000 =
        // "203000" and "5 1000000" becomes "5000000". Only tokens that parse as Long take part, so
        // comma decimals pass through unchanged.
        val out = mutableListOf<String>()
        var i = 0
        while (i < resultParts.size) {
            if (i < resultParts.size - 1) {
                val lower = resultParts[i].toLongOrNull()
                val upper = resultParts[i + 1].toLongOrNull()
                val third = resultParts.getOrNull(i + 2)?.toLongOrNull()
                // The three-token form needs an exact hundred from 100 to 900, a remainder from 1
                // to 99 and a scale of 1000 or 1000000.
                if (lower != null && upper != null && third != null && third in uppers &&
                    lower % 100 == 0L && lower in 100..900 && upper in 1..99
                ) {
                    out.add(((lower + upper) * third).toString())
                    i += 3
                    continue
                }
                // The two-token form multiplies any factor from 1 to 999 by the scale.
                if (lower != null && upper != null && upper in uppers && lower >= 1 && lower < 1000) {
                    out.add((upper * lower).toString())
                    i += 2
                    continue
                }
            }
            out.add(resultParts[i])
            i += 1
        }
        out
    }

    // Produce numbers like "deux mille sept cents" -> "2700"
    val joinedMillis = run {
        // In this addition pass, a token of at least 100 absorbs each following positive token
        // below a threshold, e.g. "2000 700 5" uses threshold 1000 and gives 2700, then 2705.
        val out = mutableListOf<String>()
        var i = 0
        while (i < joinedUppers.size) {
            val test = joinedUppers[i].toLongOrNull()
            // must be a big number
            if (test != null && test >= 100) {
                var newNum = test.toLong()
                while (true) {
                    if (i + 1 < joinedUppers.size) {
                        val next = joinedUppers[i + 1].toLongOrNull()
                        // The threshold comes from test, the starting value, not from the running
                        // sum newNum, so it stays fixed while tokens are absorbed.
                        var threshold: Long = 100 // hundert
                        if (test >= 1000) {
                            threshold = 1000 // tausend
                        }
                        if (test >= 1000000) {
                            threshold = 1000000 //millionen
                        }
                        // A next token that is zero, negative, not numeric or too large ends the
                        // run, so "2000 5000" stays two tokens.
                        if (next != null && next > 0 && next < threshold) {
                            newNum += next
                            i += 1
                            continue
                        }
                    }
                    break
                }
                out.add(newNum.toString())
                i += 1
                continue
            }
            out.add(joinedUppers[i])
            i += 1
        }
        out
    }

    val joinedTogether = joinCommaNumbersFR(joinedMillis)

    PreTokenizer.decode(joinedTogether)
}

// Merges "<tens> et <numeral>" into a single token, e.g. "vingt et un" -> "vingtun"
private fun mergeEtNumberTokensFR(tokens: List<String>): List<String> {
    // Tokens are copied with their original casing, except fused tokens, which are built from the
    // lowercased pieces.
    val merged = mutableListOf<String>()
    var i = 0
    while (i < tokens.size) {
        val token = tokens[i].lowercase(Locale.ROOT)
        // An "et" needs a token before and after it; at either end of the list it is copied
        // unchanged.
        if (token == "et" && merged.isNotEmpty() && i < tokens.size - 1) {
            val previous = merged.last().lowercase(Locale.ROOT)
            val following = tokens[i + 1].lowercase(Locale.ROOT)
            val previousIsNumeral = previous != "et" && numeralToNumberFR(previous).first != null
            // A following word that is not a numeral maps to 20.0 through the elvis operator and
            // fails the below-20 test. So "trente et un" becomes "trenteun", which
            // numeralToNumberFR reads as 31, while "vingt et vingt" stays apart.
            val followingIsNumeral = following != "et" && (numeralToNumberFR(following).first ?: 20.0) < 20.0
            if (previousIsNumeral && followingIsNumeral && previous in validEtPrecedingTensFR) {
                merged[merged.size - 1] = previous + following
                i += 2
                continue
            }
        }
        merged.add(tokens[i])
        i += 1
    }
    return merged
}

// Parses a French numeral into its value and an appendix built from the leftover suffix
fun numeralToNumberFR(numeral: String): Pair<Double?, String?> {
    // Collects the value of each matched piece in order; pieces from "virgule" on are scaled down
    // by powers of ten.
    val numbers = mutableListOf<Double>()
    val cleaned = numeral.trim().lowercase(Locale.ROOT)
    // Removing hyphens and "-et-" lets "vingt-et-un" and "quatre-vingt" be scanned as one run of
    // letters.
    val search = cleaned.replace("-et-", "").replace("-", "")
    var index = 0
    var found_a_number = false
    var decimal = false
    var exponent = 0

    while (index < search.length) {
        var numeral_found: String? = null
        // The longest key that matches at index wins, so "septante" beats "sept" and "une" beats
        // "un".
        for (num in numeralsFR.keys) {
            if (search.regionMatches(index, num, 0, length = num.length)) {
                if (numeral_found == null || num.length > numeral_found!!.length) {
                    numeral_found = num
                }
            }
        }
        //because of plurals
        if (numeral_found == null && numbers.isNotEmpty() && search[index] == 's') {
            index += 1
            continue
        }
        if (numeral_found != null) {
            // Once "virgule" is seen, every later piece raises the exponent, and so does "virgule"
            // itself: "deuxvirguletrois" yields 2, 0 * 10^0 and 3 * 10^-1, which sum to 2.3.
            if (numeral_found in virgules) decimal = true
            val value = numeralsFR[numeral_found]
            if (value != null) {
                numbers.add(value.toDouble() * 10.0.pow(-exponent.toDouble()))
            }
            if (decimal) {
                exponent += 1
            }
            index += numeral_found.length
            found_a_number = true
        } else {
            // The first unmatched position ends the scan, and the remaining text becomes the
            // appendix.
            break
        }
    }

    if (!found_a_number) {
        return Pair(null, null)
    } else {
        // A leftover that is not a known appendix makes the whole word a non-number, e.g.
        // "vingtaine" -> (null, null).
        val appendixString = (if (index < search.length) search.substring(index) else "")
        val appendix = buildAppendixFromStringLeftoversFR(appendixString)
        if (appendixString != "" && appendix == null) {
            return Pair(null, null)
        } else {
            return Pair(joinNumeralSplitFR(numbers), appendix)
        }
    }
}

/**
 * Maps the text left after the numeral pieces: a single punctuation mark is returned as it is, an
 * ordinal suffix becomes ".", and anything else, including an empty string, yields null.
 */
fun buildAppendixFromStringLeftoversFR(leftovers: String): String? {
    val ends = listOf(",", ".", "!", "?", ";", ":")
    val dots = listOf(
        "ième",
        "ème",
        "er",
        "ère",
        "e",
    )
    if (leftovers in ends) {
        return leftovers
    } else if (leftovers in dots) {
        return "."
    }
    return null
}

/**
 * Folds the piece values into one number: units and tens add into current, 100 multiplies current,
 * and 1000 or 1000000 moves current times the scale into total. For "deux cent mille", current
 * goes 2, then 200, and total becomes 200000.
 */
fun joinNumeralSplitFR(numbers: List<Double>): Double {
    var total = 0.0
    var current = 0.0
    var previous = 0.0
    for (i in numbers) {
        // quatre before vingt becomes a factor: "quatrevingtdix" gives 4, then 4 * 20 + (4 - 4) =
        // 80, then 90; "cent quatre vingt" gives 4 * 20 + (104 - 4) = 180.
        if (i == 20.0 && previous == 4.0) { // use of "quatre-vingt" or "quatrevingt"
            current = previous * i + (current - previous)
        } else if (i == 100.0) {
            if (current == 0.0) { // a bare "cent" counts as one hundred
                current = 1.0
            }
            current *= i
        } else if (i == 1000.0 || i == 1000000.0) {
            // A scale with nothing before it counts once, so "mille" alone gives 1000.
            if (current == 0.0) {
                current = 1.0
            }
            total += current * i
            current = 0.0
        } else {
            current += i
        }
        previous = i
    }
    return total + current
}

/**
 * Anything Double can parse counts as a number, so "1.5" does but comma forms like "2,5" do not.
 */
private fun isNumberFR(token: String): Boolean {
    return token.toDoubleOrNull() != null
}

/**
 * Turns "1 , 2" into "1,2": a comma after a number is attached to it and sets isList, and the next
 * number is appended when it or the previous token is one character long.
 */
fun joinCommaNumbersFR(numberTokens: List<String>): List<String> {
    val outputTokens = mutableListOf<String>()

    // A "," following a number is attached to it; a following single digit is joined as decimal part.
    // "1 , 2" becomes "1,2". "1 , 23" stays a list.
    var isList = false
    for (token in numberTokens) {
        val lastToken = outputTokens.lastOrNull()
        // After a comma is attached, the last token, e.g. "1,", no longer parses as a number, so a
        // merge then depends on the incoming token being a single character.
        val lastTokenIsNumber = lastToken != null && isNumberFR(lastToken)

        val lastTokenIsSingleDecimal = lastTokenIsNumber && lastToken != null && lastToken.length == 1
        val tokenIsNumber = isNumberFR(token)
        val tokenIsSingleDirectDecimal = tokenIsNumber && token.length == 1
        val isIrrationalNumber = lastToken != null && tokenIsNumber && isList &&
            (lastTokenIsSingleDecimal || tokenIsSingleDirectDecimal)

        if (isIrrationalNumber) {
            val newToken = lastToken + token
            outputTokens[outputTokens.size - 1] = newToken
        } else if (lastToken != "" && lastTokenIsNumber && token == ",") {
            outputTokens[outputTokens.size - 1] = lastToken + (",")
            isList = true
        } else {
            outputTokens.add(token)
            isList = false
        }
    }
    return outputTokens
}

/**
 * These are the pieces for numeralToNumberFR. Numbers from 17 to 19 and compound tens have no key
 * and are built by addition, e.g. "dixsept" -> 10 + 7 and "soixantedix" -> 60 + 10. "virgule" maps
 * to 0, so it adds nothing while it switches on decimal scaling.
 */
val numeralsFR = mapOf(
    "virgule" to 0,
    "zéro" to 0,
    "zero" to 0,
    "un" to 1,
    "une" to 1,
    "deux" to 2,
    "trois" to 3,
    "quatre" to 4,
    "cinq" to 5,
    "six" to 6,
    "sept" to 7,
    "huit" to 8,
    "neuf" to 9,
    "dix" to 10,
    "onze" to 11,
    "douze" to 12,
    "treize" to 13,
    "quatorze" to 14,
    "quinze" to 15,
    "seize" to 16,
    ///////////////////
    "vingt" to 20,
    "trente" to 30,
    "quarante" to 40,
    "cinquante" to 50,
    "soixante" to 60,
    "septante" to 70,
    ///////////////////
    "huitante" to 80,
    "octante" to 80,
    "nonante" to 90,
    ///////////////////
    "cent" to 100,
    ///////////////////
    "mille" to 1000,
    ///////////////////
    "million" to 1000000,
    ///////////////////
)

/**
 * These ordinals are looked up as whole words before general parsing, and their values already
 * contain the ordinal dot.
 */
val specialCaseNumeralsFR = mapOf(
    "premier" to "1.",
    "première" to "1.",
    "deuxième" to "2.",
    "troisième" to "3.",
    "quatrième" to "4.",
    "cinquième" to "5.",
    "sixième" to "6.",
    "septième" to "7.",
    "huitième" to "8.",
    "neuvième" to "9.",
    "dixième" to "10.",
)
