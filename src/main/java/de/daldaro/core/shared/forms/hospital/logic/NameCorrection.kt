/*
 * Corrects the selected patient's name in tokenized text and replaces generic references with that
 * patient's full name. applyNameCorrection runs a fixed pipeline. correctClientName first rewrites
 * detected person mentions on the tokens, and the tokens are then decoded to a string. replaceRoom
 * runs only when the patient has a room, then replaceClient and fixDuplicateNameReplacements work
 * on the string, which is finally encoded back to tokens. chunkByRanges splits the tokens into
 * person mentions and the gaps between them.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.anonymization.persondetection.PersonDetection
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.nlp.levenshteinDistance
import de.daldaro.core.shared.util.isValidSalutation
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.withContext
import de.daldaro.tokenization.PreTokenizer
import kotlin.text.Regex
import kotlin.text.RegexOption

class NameCorrection {

    private val logger = logger(NameCorrection::class.simpleName!!)

    /**
     * Returns inputText unchanged when no patient has selectedResidentId; otherwise every later
     * substitution inserts the patient's fullName.
     */
    suspend fun applyNameCorrection(
        patients: List<Patient>,
        inputText: List<String>,
        selectedResidentId: String,
        levenshteinDistanceLimit: Int = 1,
        forceOverride: Boolean = false,
        personDetection: PersonDetection
    ): List<String> {
        val selectedPatient = patients.find { it.id == selectedResidentId } ?: return inputText

        return PreTokenizer.encode(
            fixDuplicateNameReplacements(
                replaceClient(
                    selectedPatient.room?.let {
                        replaceRoom(
                            PreTokenizer.decode(
                                correctClientName(
                                    inputText,
                                    selectedPatient,
                                    levenshteinDistanceLimit,
                                    forceOverride,
                                    personDetection
                                )
                            ),
                            it,
                            replaceText = selectedPatient.fullName
                        )
                    } ?: PreTokenizer.decode(
                        correctClientName(
                            inputText,
                            selectedPatient,
                            levenshteinDistanceLimit,
                            forceOverride,
                            personDetection
                        )
                    ), selectedPatient.fullName
                ),
                selectedPatient.fullName
            )
        )
    }

    /**
     * Copies tokens outside person mentions as they are; mention tokens are kept, snapped to the
     * patient's first or last name, or the whole first mention is overwritten.
     */
    private suspend fun correctClientName(
        text: List<String>,
        selectedPatient: Patient,
        levenshteinDistanceLimit: Int,
        forceOverride: Boolean,
        personDetection: PersonDetection
    ): List<String> {
        if (text.isEmpty()) return emptyList()

        val firstName = selectedPatient.firstName.lowercase()
        val lastName = selectedPatient.lastName.lowercase()

        // Detection runs on the decoded string, yet each mention's focusPoint is then used as a
        // range of indices into the token list.
        val personMentions =
            personDetection.findRawPersonMentions(PreTokenizer.decode(text))

        // map tokens to person mentions
        val chunked = chunkByRanges(
            text,
            personMentions.map { Pair(it.focusPoint, it) }.toList()
        )

        // does the first person mention have a salutation?
        // we can only force override the name if it is the first mention in the text
        val correctedTokens = mutableListOf<String>()

        // find first subrange with result
        val indexFirstPersonMention = chunked.indexOfFirst { it.result != null }

        for ((i, chunk) in chunked.withIndex()) {
            val result = chunk.result
            if (result == null) {
                correctedTokens.addAll(chunk.values)
                continue
            }
            // indexFirstPersonMention is -1 when there are no mentions, so no chunk can then be
            // overridden.
            val isFirstName = i == indexFirstPersonMention
            val isValidSalutation = text[result.value.focusPoint.first].isValidSalutation()

            // Override needs the first mention, a salutation as its first token and forceOverride;
            // the mention's tokens are replaced by salutation, first name and last name, with a
            // null or empty salutation left out.
            if (isFirstName && isValidSalutation && forceOverride) {
                val salutation = selectedPatient.salutation ?: ""
                listOf(
                    salutation,
                    selectedPatient.firstName,
                    selectedPatient.lastName
                ).filter { it.isNotEmpty() }.let { correctedTokens.addAll(it) }
            } else {
                for (tokenIndex in result.value.focusPoint) {
                    val token = text[tokenIndex].lowercase()

                    // Exact matches, ignoring case, keep the original token with its casing.
                    if (token == firstName || token == lastName) {
                        correctedTokens.add(text[tokenIndex])
                        continue
                    }

                    // First name is tested before last name. Example with limit 1 and first name
                    // Anna: tokens ana and anja each have distance 1 and become Anna, even if they
                    // are also close to the last name.
                    if (levenshteinDistance(token, firstName) <= levenshteinDistanceLimit) {
                        logger.d { "Replacing $token with $firstName" }
                        correctedTokens.add(selectedPatient.firstName)
                        continue
                    }

                    if (levenshteinDistance(token, lastName) <= levenshteinDistanceLimit) {
                        logger.d { "Replacing $token with $lastName" }
                        correctedTokens.add(selectedPatient.lastName)
                        continue
                    }

                    // unchanged
                    correctedTokens.add(text[tokenIndex])
                }
            }
        }

        return correctedTokens
    }

    /**
     * Attempts to fix duplicate name replacements in a text by matching patterns of the given name.
     *
     * @param text The original text containing potential duplicate name replacements.
     * @param replaceText The name to replace duplicates with.
     * @return The corrected text with duplicate name replacements resolved.
     */
    private fun fixDuplicateNameReplacements(
        text: String,
        replaceText: String
    ): String {
        val name = replaceText
        val nameEscaped = Regex.escape(name)
        // Collapses a name repeated directly with whitespace between, ignoring case, to one copy:
        // "Tom Berg tom berg" becomes "Tom Berg". Matches do not overlap, so three copies in a row
        // leave two.
        return text.replace(
            """$nameEscaped(\s+)$nameEscaped""".toRegex(RegexOption.IGNORE_CASE),
            name
        )
    }

    /**
     * Replaces each listed noun with replaceText unless a listed qualifier and exactly one space
     * come right before it; (in)? also covers the feminine forms.
     */
    private fun replaceClient(
        text: String, replaceText: String
    ): String {
        // Words that qualify the noun
        val qualifiers = listOf(
            "andere", "anderer", "anderen",
            "alle", "allen",
            "weitere", "weiterer", "weiteren",
            "manche", "manchen",
            "einige", "einigen",
            "mehrere", "mehreren",
            // indefinite article
            "ein", "eine", "einen",
            "mobile", "mobilen", "mobiler"
        )

        val nounList = listOf(
            "bewohner(in)?", "klient(in)?", "patient(in)?", "kunde", "kundin", "nutzer(in)?"
        )

        // Example: "die Bewohnerin kam" becomes "die Tom Berg kam", while "andere Patientin" and
        // "eine Bewohnerin" stay, because group 1 is then non-empty.
        text.replace(
            """((${qualifiers.joinToString("|")}) )?\b(${nounList.joinToString("|")})\b""".toRegex(
                RegexOption.IGNORE_CASE
            )
        ) { matchResult ->
            // if qualifier exists, do not replace
            if (matchResult.groupValues[1] == "") {
                replaceText
            } else {
                matchResult.value
            }
        }.let { return it }
    }

    /**
     * Replaces the word zimmer, one space and the room after normalizeByDefaultStrategy, in any
     * case, with replaceText.
     */
    private fun replaceRoom(
        text: String, room: String,
        replaceText: String
    ): String {
        // escape the normalized room so it is matched literally
        val roomWithDotReplaced = Regex.escape(normalizeByDefaultStrategy(room))
        return text.replace(
            """zimmer $roomWithDotReplaced""".toRegex(RegexOption.IGNORE_CASE),
            replaceText
        )
    }
}

/**
 * Splits [values] into consecutive chunks: the parts covered by [ranges] carry the range's value
 * as result, the parts in between have no result. Empty chunks are dropped.
 *
 * Throws if the ranges overlap or are out of order.
 */
fun <T, R> chunkByRanges(values: List<T>, ranges: List<Pair<IntRange, R>>): List<ChunkRange<T, R>> {
    // Trace with six values and ranges 1..2 and 4..4: chunks [0..0] no result, [1..2] result,
    // [3..3] no result, [4..4] result, [5..5] no result. With no ranges the whole list becomes one
    // chunk.
    val out = mutableListOf<ChunkRange<T, R>>()

    for ((i, range) in ranges.withIndex()) {
        val (rangeValue, value) = range
        // An IllegalArgumentException from either subList call is rethrown with the value count
        // and all ranges added for context.
        try {
            // add all elements before the range
            out.add(
                ChunkRange(
                    values.subList(ranges.getStartAfterPreviousOrZero(i), rangeValue.first),
                    null
                )
            )

            // add the range
            out.add(
                ChunkRange(
                    values.subList(rangeValue.first, rangeValue.last + 1),
                    ChunkRange.Result(value)
                )
            )
        } catch (e: IllegalArgumentException) {
            // add extra context
            throw e.withContext(
                "Conflicting ranges. values.size=${values.size}, ranges=${ranges.map { it.first }}"
            )
        }
    }

    // add the remaining elements after the last range
    out.add(
        ChunkRange(
            values.subList(ranges.getStartAfterPreviousOrZero(ranges.size), values.size),
            null
        )
    )

    // Drops empty gaps, such as before a range starting at 0 or between adjacent ranges, and
    // yields an empty list for empty values.
    return out.filter { it.values.isNotEmpty() }
}

/**
 * Start of the gap before range i: 0 for the first range, else one past the previous range's last
 * index; called with ranges.size it gives the start of the trailing part.
 */
private fun <R> List<Pair<IntRange, R>>.getStartAfterPreviousOrZero(i: Int) =
    if (i == 0) {
        0
    } else {
        this[i - 1].first.last + 1
    }
