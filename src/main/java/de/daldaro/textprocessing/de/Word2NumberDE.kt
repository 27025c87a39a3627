/*
 * Converts German number words in text into digits, and glues runs of digit tokens into single
 * numbers. findNumeralsAndReplaceWithNumbers tokenizes with PreTokenizer. It turns each numeral
 * token into digits through specialCaseNumerals or numeralToNumber, which matches numerals
 * prefixes and sums them with joinNumeralSplit. joinCommaNumbers then reattaches decimal parts.
 * combineGermanCompositeNumbers works on text that already holds digits: it splits the tokens into
 * runs of numeric and other tokens and glues patterns such as "2 1000" or "19 99" into one number.
 * Both transforms rebuild text with PreTokenizer.decode and only read the shared maps.
 */
package de.daldaro.textprocessing.de

import de.daldaro.tokenization.PreTokenizer
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Spoken decimal separators. Whole tokens matching one become ",". Inside numeralToNumber only
 * "komma" can switch to decimal digits, because it is the only entry that is also a numerals key.
 */
val kommas = listOf("komma", "beistrich")

/**
 * Each token becomes ",", a digit string or itself. Comparisons lowercase the token, but the
 * specialCaseNumerals lookup uses the token as written.
 */
val findNumeralsAndReplaceWithNumbers: suspend (text: String) -> String = { text ->
    val tokens = PreTokenizer.encode(text)
    val replacedTokens =
        tokens
            .mapIndexed { index, token ->
                if (token.lowercase() in kommas) {
                    ","
                } else {
                    // Listed words stay untouched, except "eine" directly before "million" or
                    // "millionen", which passes so that "eine Million" yields 1 and 1000000.
                    var tokenIsNumber =
                        !listOf("ein", "eines", "eine", "einen", "einem", "und", "achten")
                            .any { token.lowercase() == it } ||
                            (token.lowercase() == "eine" &&
                                tokens.getOrNull(index + 1)?.lowercase() in
                                    listOf("million", "millionen"))

                    if (tokenIsNumber) {
                        // numeralToNumber returns a null number when the token holds no numeral or
                        // ends in unknown leftovers, and then the token is kept unchanged.
                        specialCaseNumerals[token] ?: numeralToNumber(token)
                            .let { (number, appendix) ->
                                if (number != null) {
                                    (when {
                                            // Whole values print without a fraction, so 21.0 gives
                                            // "21". Other values are rounded to three decimals to
                                            // drop floating-point noise from the 10^-n scaling.
                                            // The dot becomes a comma before the appendix is
                                            // added, so 2.5 gives "2,5" while an ordinal appendix
                                            // "." stays a dot.
                                            number.toInt().toDouble() == number ->
                                                number.toInt().toString()
                                            else ->
                                                ((number * 10.0.pow(3.0)).roundToInt() /
                                                    10.0.pow(3.0)).toString()
                                        })
                                        .let {
                                            "\\.".toRegex().replace(it, ",") +
                                                (appendix ?: "")
                                        }
                                } else {
                                    token
                                }
                            }
                    } else {
                        token
                    }
                }
            }
    PreTokenizer.decode(joinCommaNumbers(replacedTokens))
}

/**
 * Numeral stems, matched against growing prefixes of a word in numeralToNumber. "und" and "komma"
 * map to 0 so they count as matches without changing the sum. Unlisted tens are built from a unit
 * plus "zig" or "ßig", so "vierzig" gives 4 × 10.
 */
val numerals =
    mapOf(
        "und" to 0,
        "komma" to 0,
        "null" to 0,
        "eins" to 1,
        "ein" to 1,
        "zwei" to 2,
        "drei" to 3,
        "vier" to 4,
        "fünf" to 5,
        "sechs" to 6,
        "sieben" to 7,
        "acht" to 8,
        "neun" to 9,
        "zehn" to 10,
        "elf" to 11,
        "zwölf" to 12,
        "sechzehn" to 16,
        "siebzehn" to 17,
        "zwanzig" to 20,
        "sechzig" to 60,
        "siebzig" to 70,
        "hundert" to 100,
        "tausend" to 1_000,
        "million" to 1_000_000,
    )

/**
 * Ordinals and "zwo" skip parsing entirely; the ordinal forms yield a trailing dot.
 */
val specialCaseNumerals =
    mapOf(
        "erste" to "1.",
        "ersten" to "1.",
        "erster" to "1.",
        "zwo" to "2",
        "dritte" to "3.",
        "dritter" to "3.",
        "dritten" to "3.",
        "siebte" to "7.",
        "siebter" to "7.",
        "achter" to "8.",
        "achte" to "8.",
    )

/**
 * Turns the text left after the last matched numeral into a suffix, for example "dreimal" gives
 * "3-mal" and "zwanzigsten" gives "20.". A null result makes numeralToNumber reject the whole
 * word.
 */
fun buildAppendixFromStringLeftovers(leftovers: String) =
    when {
        leftovers == "mal" -> "-mal"
        leftovers in listOf(",", ".", "!", "?", ";", ":") -> leftovers
        leftovers in listOf("ster", "sten", "ter", "ten", "te", "tes", "ten") -> "."
        else -> null
    }

/**
 * Returns a suspending text transform. combinePartsOfYear decides whether two adjacent
 * two-character numbers join as a year, and its negation is passed to PreTokenizer.encode.
 */
fun combineGermanCompositeNumbers(combinePartsOfYear: Boolean): suspend (text: String) -> String =
    { text ->
        val tokens = PreTokenizer.encode(text, !combinePartsOfYear)

        val taggedTokens =
            tokens.mapIndexed { idx, token ->
                Pair(idx, if (isNumber(token)) TokenType.NUMBER else TokenType.OTHER)
            }

        val tokenTaggedChunks =
            mutableListOf<Pair<Pair<Int, Int>, TokenType>>().apply {
                // Chunks are inclusive (start, end) index ranges of consecutive tokens with the
                // same tag, so ["2","1000","Jahre"] gives (0,1) NUMBER and (2,2) OTHER. The first
                // chunk starts with the first token's tag, so index 0 never closes an empty chunk.
                // With no tokens, no chunk is produced and the output is empty.
                var currentChunk =
                    Pair(
                        0 to 0,
                        if (tokens.isNotEmpty()) taggedTokens[0].second else TokenType.OTHER,
                    )
                taggedTokens
                    .forEach { (idx, curTokenType) ->
                        // If we should open new chunk
                        if (curTokenType != currentChunk.second) {
                            add((currentChunk.first.first to idx - 1) to currentChunk.second)
                            currentChunk = (idx to idx) to curTokenType
                        } else {
                            currentChunk =
                                (currentChunk.first.first to idx) to currentChunk.second
                        }

                        // Add remaining chunk
                        if (idx == tokens.size - 1) {
                            // The final run is emitted only here, because the flip branch adds
                            // just the chunk before a change.
                            add(currentChunk)
                        }
                    }
            }

        mutableListOf<String>().apply {
            tokenTaggedChunks.forEach {
                val (bounds, tokenType) = it
                val chunk = tokens.subList(bounds.first, bounds.second + 1)
                var gluedTokens: List<String> = tokens.subList(bounds.first, bounds.second + 1)
                // toInt throws on a decimal token or one outside Int range. runCatching swallows
                // the exception, and the chunk keeps whatever gluedTokens held at that moment, by
                // default the original tokens.
                runCatching {
                    when (tokenType) {
                        TokenType.NUMBER -> {
                            // find matches anywhere in a token, so "1000000" counts in both lists.
                            // A chunk such as 9 1000000 9 1000 9 has two hits here and skips the
                            // thousand rules.
                            val indicesOf000Chunks =
                                chunk.indices.filter { "\\d000".toRegex().find(chunk[it]) != null }
                            val indicesOf000000Chunks =
                                chunk.indices.filter {
                                    "\\d000000".toRegex().find(chunk[it]) != null
                                }

                            if (combinePartsOfYear) {
                                // Year
                                if (
                                    chunk.size == 2 &&
                                        indicesOf000Chunks.isEmpty() &&
                                        chunk[0].length == 2 &&
                                        chunk[1].length == 2
                                ) {
                                    // Only when combinePartsOfYear is set, for example "19" "99"
                                    // gives "1999".
                                    gluedTokens = listOf(chunk[0] + chunk[1])
                                }
                            }

                            // 0000
                            if (indicesOf000Chunks.size == 1) {
                                val indexOf000Chunk = indicesOf000Chunks.first()
                                val number000 = chunk[indexOf000Chunk].toInt()
                                if (
                                    chunk.size == 3 &&
                                        indexOf000Chunk == 1 &&
                                        number000 == 1000
                                ) {
                                    // 9 1000 1 --> 9001
                                    gluedTokens =
                                        listOf((chunk[0].toInt() * 1000 + chunk[2].toInt())
                                            .toString())
                                }
                                // A leading x000 token takes the following number, so 2000 5 gives
                                // 2005. A lone million followed by one number also lands here,
                                // giving the same sum as the million rule below.
                                if (chunk.size == 2 && indexOf000Chunk == 0) {
                                    // 2000 5 --> 2005
                                    gluedTokens = listOf((chunk[1].toInt() + number000).toString())
                                }
                                if (
                                    chunk.size == 2 &&
                                        indexOf000Chunk == 1 &&
                                        number000 == 1000
                                ) {
                                    // 2 1000 --> 2000
                                    gluedTokens = listOf((chunk[0].toInt() * 1000).toString())
                                }
                            }
                            // 0000 000
                            if (indicesOf000000Chunks.size == 1) {
                                // Later assignments overwrite earlier ones, so a million rule wins
                                // over a thousand rule when both match.
                                val indexOf000000Chunk = indicesOf000000Chunks.first()
                                val number000000 = chunk[indexOf000000Chunk].toInt()
                                if (
                                    chunk.size == 3 &&
                                        indexOf000000Chunk == 1 &&
                                        number000000 == 1000000
                                ) {
                                    // 9 1000000 1 --> 9000001
                                    gluedTokens =
                                        listOf((chunk[0].toInt() * number000000 +
                                                chunk[2].toInt())
                                            .toString())
                                } else if (chunk.size == 2 && indexOf000000Chunk == 0) {
                                    // 2000000 5 --> 2000005
                                    gluedTokens =
                                        listOf((number000000 + chunk[1].toInt()).toString())
                                } else if (
                                    chunk.size == 2 &&
                                        indexOf000000Chunk == 1 &&
                                        number000000 == 1000000 // 2 1000000 --> 2000000
                                ) {
                                    gluedTokens = listOf((chunk[0].toInt() * number000000).toString())
                                } else if (
                                    chunk.size == 4 &&
                                        indexOf000000Chunk == 0 // 9000000 9 1000 9 -> 9009009
                                ) {
                                    // Multiplies the two middle tokens (9 × 1000 = 9000), then
                                    // adds 9000000 and 9.
                                    gluedTokens =
                                        listOf(((chunk[1].toInt() * chunk[2].toInt()) +
                                                    number000000 + chunk[3].toInt())
                                            .toString())
                                } else if (
                                    chunk.size == 4 &&
                                        indexOf000000Chunk == 1 // 9 1000000 9 1000 -> 9009000
                                ) {
                                    val second = chunk[0].toInt() * number000000
                                    // With a trailing 1000 the third token counts thousands, so 9
                                    // 1000000 9 1000 gives 9000000 + 9000. Otherwise the last two
                                    // are added, so 9 1000000 20 5 gives 9000025.
                                    val third =
                                        if (chunk[3].toInt() == 1000) chunk[2].toInt() * 1000
                                        else chunk[2].toInt() + chunk[3].toInt()
                                    gluedTokens =
                                        listOf((second + third).toString())
                                } else if (
                                    chunk.size == 5 &&
                                        indexOf000000Chunk == 1 &&
                                        number000000 == 1000000
                                ) {
                                    // 9 1000000 9 1000 9 -> 9009009
                                    gluedTokens =
                                        listOf((chunk[0].toInt() * number000000 +
                                                    (chunk[2].toInt() * chunk[3].toInt()) +
                                                    chunk[4].toInt())
                                            .toString())
                                }
                            }
                            // Runs last, so three or more single-character numbers become one
                            // digit string, for example 1 2 3 gives "123", overriding any rule
                            // above.
                            if (chunk.size >= 3 && chunk.all { it.length == 1 }) {
                                // 1 2 3 --> 123
                                gluedTokens = listOf(chunk.joinToString(""))
                            }
                        }
                        else -> Unit
                    }
                }
                // OTHER chunks pass through unchanged.
                addAll(gluedTokens)
            }
        }.let { PreTokenizer.decode(it) }
    }

/**
 * Any token that parses as a Double counts, so "2.5" is a number while "2,5" is not.
 */
private fun isNumber(text: String) = text.toDoubleOrNull() != null

// Glues a comma that follows a number, and the digits after that comma, onto the number.
fun joinCommaNumbers(numberTokens: List<String>): List<String> {
    // lastTokenWasComma stays set after a digit is glued, so further single digits keep appending:
    // ["2", ",", "5", "3", "m"] gives ["2,53", "m"].
    return mutableListOf<String>().apply {
        var lastTokenWasComma = false
        for (token in numberTokens) {
            val lastToken = lastOrNull()
            val lastTokenIsNumber = lastToken != null && isNumber(lastToken)
            val lastTokenIsSingleDigitNumber =
                lastTokenIsNumber && lastToken?.length == 1
            val currentTokenIsSingleDigitNumber =
                isNumber(token) && token.length == 1

            if (
                lastToken != null &&
                    isNumber(token) &&
                    lastTokenWasComma &&
                    (lastTokenIsSingleDigitNumber || currentTokenIsSingleDigitNumber)
            ) {
                // After a comma is glued, the last token is something like "2,", which is not a
                // number, so this branch in practice needs a single-character current token.
                this[size - 1] = lastToken + token
            }
            // If we match a comma in a number we glue the comma to the current number.
            else if (lastToken != "" && lastTokenIsNumber && token == ",") {
                // The comma is attached to the preceding number instead of being output on its
                // own.
                this[size - 1] = "$lastToken,"
                lastTokenWasComma = true
            } else {
                // Any other token resets the flag, which ends the decimal run.
                add(token)
                lastTokenWasComma = false
            }
        }
    }
}

// Multipliers (100, 1000, ...) scale the current group; thousand and million close it.
fun joinNumeralSplit(numbers: List<Double>): Double {
    // total holds closed thousand or million groups, and current holds the open group. For
    // "dreihundertfünfundzwanzigtausend" = [3,100,5,0,20,1000]: 3, then ×100 gives 300, then 305,
    // 305, 325, and ×1000 gives 325000, which moves to total.
    var total = 0.0
    var current = 0.0
    for (number in numbers) {
        // Multipliers are values of at least 100 that are multiples of 10. Fraction digits from
        // after "komma" are below 100 and are simply added.
        if (number >= 100.0 && number % 10.0 == 0.0) {
            // A bare multiplier such as "hundert" counts as 1 × 100.
            if (current == 0.0) {
                current = 1.0
            }
            current *= number
            if (number == 1000.0 || number == 1_000_000.0) {
                total += current
                current = 0.0
            }
        } else {
            current += number
        }
    }
    return total + current
}

/**
 * Scans the word one character at a time, growing numeralHalf until it equals a numerals key, then
 * records that value and starts over. "zig", "ßig" and "ssig" multiply the last value by ten. The
 * first key reached wins, so "achtzehn" reads as acht + zehn = 18. After "komma" each digit is
 * scaled by 10^-n, so "zweikommafünf" gives [2, 0, 0.5] and then 2.5.
 */
fun numeralToNumber(numeral: String): Pair<Double?, String?> {
    var onNumber: Boolean
    var onFirstHalf: Boolean
    var before: Int

    val numbers = mutableListOf<Double>()
    var numeralHalf = ""

    onNumber = false

    before = 0
    onFirstHalf = true
    // split("") yields empty strings at both ends, which leave numeralHalf unchanged.
    numeral.trim()
        .lowercase()
        .split("")
        .forEach { character ->
            numeralHalf += character

            // The comparison value is the scale a "1" digit just received: 1.0 before the comma
            // and 10^(1-before) after it. For example, "kommaeins" leaves before = 2 and 0.1 as
            // the last value, so the trailing "s" is dropped. "en" is dropped only after a
            // million, as in "millionen".
            if (
                numbers.lastOrNull() == (if (onFirstHalf) 1.0 else 10.0.pow(1 - before)) &&
                    (numeralHalf == "s" || numeralHalf == "e") ||
                    numeralHalf == "en" && numbers.lastOrNull() == 1_000_000.0
            ) {
                // reject: [sein]ser, ein[en], zwe[n], sech[s]
                numeralHalf = ""
            } else if (
                numerals.keys.any { it == numeralHalf }
            ) {
                val curNumeral = numerals.keys.first { it == numeralHalf }
                val isKomma = numeralHalf in kommas

                if (isKomma) {
                    onFirstHalf = false
                }
                if (numerals[curNumeral] != null) {
                    numbers.add(
                        (10.0.pow(-before)) * numerals[curNumeral]!!.toDouble(),
                    )
                }
                // before counts digits after the comma. The komma match itself adds 0 and moves
                // before from 0 to 1, so the next digit gets 10^-1.
                if (!onFirstHalf) {
                    before++
                }
                numeralHalf = ""
                onNumber = true
            } else if (
                numbers.size > 0 &&
                    (numeralHalf in listOf("zig", "ßig") || numeralHalf == "ssig")
            ) {
                numbers[numbers.size - 1] *= 10.0
                numeralHalf = ""
            }
        }

    // No numeral matched at all, so the word is not a number.
    if (!onNumber) {
        return null to null
    } else {
        val appendix = buildAppendixFromStringLeftovers(numeralHalf)
        // Leftovers that are neither empty nor a known suffix reject the word, as "am" does in
        // "einsam".
        if (numeralHalf != "" && appendix == null) {
            return null to null
        }

        val toReturn = joinNumeralSplit(numbers)

        return (toReturn) to appendix
    }
}
