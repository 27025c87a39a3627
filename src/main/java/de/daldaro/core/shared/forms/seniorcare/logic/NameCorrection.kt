package de.daldaro.core.shared.forms.seniorcare.logic

import co.touchlab.kermit.Logger
import de.daldaro.anonymization.persondetection.RawPersonDetection
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.nlp.levenshteinDistance
import de.daldaro.core.shared.util.isValidSalutation
import de.daldaro.core.shared.util.logger
import de.daldaro.tokenization.PreTokenizer
import de.daldaro.util.lowercaseAndReplaceUmlauts

/**
 * Corrects resident names, room mentions and generic client references in tokenized text.
 */
@Suppress("TooManyFunctions")
class NameCorrection {
    private val logger: Logger = logger(NameCorrection::class.simpleName!!)

    /**
     * This function takes the tokenized text and corrects found names accordingly,
     * based on the levenshtein distance measure between the selected resident first and last
     * name and names identified in the text, up to a given limit of differences allowed.
     * If no resident with [selectedResidentId] exists, [inputText] is returned unchanged.
     */
    suspend fun applyNameCorrection(
        residents: List<Resident>,
        inputText: List<String>,
        selectedResidentId: String,
        personDetection: RawPersonDetection,
        levenshteinDistanceLimit: Int = 1,
        forceOverride: Boolean = false,
    ): List<String> =
        residents.firstOrNull { it.id == selectedResidentId }?.let { selectedResident ->
            val text = PreTokenizer.decode(
                correctClientName(
                    text = inputText,
                    selectedResident = selectedResident,
                    levenshteinDistanceLimit = levenshteinDistanceLimit,
                    forceOverride = forceOverride,
                    personDetection = personDetection,
                ),
            )
            val roomName = selectedResident.room
            val replacedText = if (roomName != null) {
                replaceRoom(text = text, room = roomName, replaceText = selectedResident.fullName)
            } else {
                text
            }
            // The duplicate fix runs last because room and client replacement can each emit the
            // full name next to one already present, e.g. "Bewohnerin Zimmer 3" becomes the full
            // name twice.
            PreTokenizer.encode(
                fixDuplicateNameReplacements(replaceClient(replacedText, selectedResident.fullName), selectedResident.fullName),
            )
        } ?: inputText

    /**
     * This correction works on every detected person mention in the following way:
     *
     *  * If the word is exactly matched to first or last name of the resident,
     * it stays unchanged.
     *  * Otherwise, if its levenshtein distance (with normalized umlauts) to the first name is
     * within the limit, it gets replaced with the first name.
     *  * Otherwise the same applies for the last name.
     *  * If neither matches, the word stays unchanged.
     *
     * If [forceOverride] is set and the first detected mention starts with a valid salutation,
     * the whole mention is replaced with the resident's salutation, first and last name.
     */
    private suspend fun correctClientName(
        text: List<String>,
        selectedResident: Resident,
        levenshteinDistanceLimit: Int,
        forceOverride: Boolean,
        personDetection: RawPersonDetection,
    ): List<String> {
        // Empty input returns early, without running person detection.
        if (text.isEmpty()) return emptyList()
        val lowerFirstName = selectedResident.firstName.lowercase()
        val lowerLastName = selectedResident.lastName.lowercase()

        // Focus points are used below as indices into the token list, so they must be token
        // positions, ascending and non-overlapping, or chunking throws.
        val mentions = personDetection.findRawPersonMentions(PreTokenizer.decode(text))
        val knownPersonChunks = chunkByRanges(
            text,
            mentions
                .map { it.focusPoint to it }
                .toList(),
        )

        val correctedText = mutableListOf<String>()
        // Only apply salutation replacement to the first chunk with a detected person.
        val firstIndexWithActualSalutation = knownPersonChunks.indexOfFirst {
            it.result != null
        }
        knownPersonChunks.forEachIndexed { chunkIndex, chunk ->
            val personData = chunk.result
            if (personData == null) {
                correctedText.addAll(chunk.values)
            } else {
                val isFirstActualSalutation = chunkIndex == firstIndexWithActualSalutation
                // Only the first token of the mention is tested as the salutation.
                val knownSalutation = (text[personData.value.focusPoint.first]).isValidSalutation()
                if (isFirstActualSalutation && knownSalutation && forceOverride) {
                    // The whole mention, including the detected salutation, is replaced, and a
                    // missing salutation is dropped rather than written as an empty token.
                    correctedText.addAll(
                        listOf(selectedResident.salutation.orEmpty(), selectedResident.firstName, selectedResident.lastName)
                            .filter { it.isNotEmpty() },
                    )
                } else {
                    personData.value.focusPoint.forEach {
                        val lowercaseWord = text[it].lowercase()
                        when {
                            // Exact matches are checked before distance so that a last name within
                            // the limit of the first name is kept. With first "Anna" and last
                            // "Anne", "anne" would otherwise become "Anna".
                            lowercaseWord == lowerFirstName -> {
                                // The original casing of the token is kept.
                                correctedText.add(text[it])
                            }

                            lowercaseWord == lowerLastName -> {
                                correctedText.add(text[it])
                            }

                            // check distance to firstName
                            isLevenshteinMatchWithNormalizedUmlaut(
                                lowercaseWord,
                                lowerFirstName,
                                levenshteinDistanceLimit,
                            ) -> {
                                // The first name wins when a word is within the limit of both
                                // names.
                                logger.d { "Replacing $lowercaseWord with $lowerFirstName" }
                                correctedText.add(selectedResident.firstName)
                            }

                            // check distance to lastName
                            isLevenshteinMatchWithNormalizedUmlaut(
                                lowercaseWord,
                                lowerLastName,
                                levenshteinDistanceLimit,
                            ) -> {
                                logger.d { "Replacing $lowercaseWord with $lowerLastName" }
                                correctedText.add(selectedResident.lastName)
                            }

                            else -> correctedText.add(text[it])
                        }
                    }
                }
            }
        }
        return correctedText
    }

    /**
     * The threshold is inclusive. A limit of 1 allows one edit, and 0 accepts only words equal
     * after umlaut normalization.
     */
    private fun isLevenshteinMatchWithNormalizedUmlaut(first: String, second: String, threshold: Int): Boolean =
        levenshteinDistance(lowercaseAndReplaceUmlauts(first), lowercaseAndReplaceUmlauts(second)) <= threshold

    /**
     * Finds and replaces consecutive pairs of [replaceText] (with whitespace between, ignoring case) with [replaceText].
     */
    private fun fixDuplicateNameReplacements(text: String, replaceText: String): String {
        // The name is escaped so that characters such as dots or parentheses match literally.
        val escapedReplaceText = Regex.escape(replaceText)
        val duplicatePattern = "$escapedReplaceText(\\s+)$escapedReplaceText"
        return duplicatePattern.toRegex(RegexOption.IGNORE_CASE).replace(text, replaceText)
    }

    @Suppress("LongMethod")
    private fun replaceClient(text: String, replaceText: String): String {
        val articlesAndPronouns = listOf(
            "andere",
            "anderer",
            "anderen",
            "alle",
            "allen",
            "weitere",
            "weiterer",
            "weiteren",
            "manche",
            "manchen",
            "einige",
            "einigen",
            "mehrere",
            "mehreren",
            "ein",
            "eine",
            "einen",
            "mobile",
            "mobilen",
            "mobiler",
        )

        val genericNames = listOf(
            "bewohner(in)?",
            "klient(in)?",
            "patient(in)?",
            "kunde",
            "kundin",
            "nutzer(in)?",
        )

        // The article must be followed by exactly one space, and the trailing \b keeps
        // "Bewohnerinnen" from matching.
        val regexPattern = """(\b(${articlesAndPronouns.joinToString("|")}) )?\b(${genericNames.joinToString("|")})\b"""
        val regex = regexPattern.toRegex(RegexOption.IGNORE_CASE)

        // With no article, "der Bewohner" becomes "der <fullName>"; with one, "andere Bewohner"
        // stays as written because it refers to other people.
        return text.replace(regex) { matchResult ->
            val fullMatch = matchResult.groupValues[0]
            val articleOrPronoun = matchResult.groupValues[1]

            // Group 1 is empty only when no article or pronoun preceded the generic name.
            if (articleOrPronoun.isEmpty()) {
                replaceText
            } else {
                fullMatch
            }
        }
    }

    private fun replaceRoom(text: String, room: String, replaceText: String): String {
        val replaceRoom = normalizeByDefaultStrategy(room)
        val escapedRoom = Regex.escape(replaceRoom)
        // The room must not be followed by a word character, and the room is normalized before matching.
        val regex = Regex("zimmer $escapedRoom(?!\\w)", RegexOption.IGNORE_CASE)
        return regex.replace(text, replaceText)
    }
}
