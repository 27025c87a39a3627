package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.util.logger
import de.daldaro.tokenization.PreTokenizer

/**
 * Takes the spoken room and the residents map, and returns the keys of matched entries; an empty
 * list means the next strategy is tried.
 */
typealias RoomNormalizationStrategy = (String, Map<String, String>) -> List<String>

private typealias RoomNormalizationStrategyWithPattern = Pair<RoomNormalizationStrategy, Regex>

class RoomSpeech {

    data class ConsistentInput(
        val rawText: List<String>,
        val residents: Map<String, String>,
        val isEnabled: Boolean,
        val promptConfiguration: PromptConfiguration
    )

    // A disabled input returns the empty result without decoding the text.
    fun getResult(input: ConsistentInput) = if (input.isEnabled) {
        getRoomSpeechResult(
            rawText = input.rawText,
            residents = input.residents,
            promptConfiguration = input.promptConfiguration
        )
    } else {
        RoomSpeechResult.Companion.empty
    }

    companion object {
        internal val LEADING_ZEROS_REGEX = Regex("^0+")
        /**
         * Matches "0.1", ".1" or "00.25", but not "1.2".
         */
        internal val DECIMAL_PATTERN_REGEX = Regex("^0*\\.[0-9]+$")
        internal val DECIMAL_PREFIX_REGEX = Regex("^0*\\.")

        /**
         * Get room speech result with room/resident matching.
         */
        internal fun getRoomSpeechResult(
            rawText: List<String>,
            residents: Map<String, String>,
            promptConfiguration: PromptConfiguration
        ): RoomSpeechResult {
            val decodedText = PreTokenizer.decode(rawText)
            val strategies = getRoomNormalizationStrategies(promptConfiguration)
            // Order matters: the first strategy with a non-empty match wins, so looser matching is
            // only tried after stricter matching found no one.
            for ((strategy, regex) in strategies) {
                val result = matchResidentsWithStrategy(
                    decodedText,
                    residents,
                    regex,
                    strategy
                )
                logger("RoomSpeech")
                    .d { "Trying strategy $strategy with regex $regex on text '$decodedText' resulted in $result" }
                if (result != null) {
                    return result
                }
            }
            return RoomSpeechResult.Companion.empty
        }

        /**
         * Get room normalization strategies as pairs of strategy and corresponding regex pattern.
         * These regexes should match the room name to be passed to the strategy.
         * The strategies are applied one at a time, in order, until one returns results.
         */
        private fun getRoomNormalizationStrategies(promptConfiguration: PromptConfiguration): List<RoomNormalizationStrategyWithPattern> {
            val strategies = mutableListOf<RoomNormalizationStrategyWithPattern>()

            // 1. Exakter Match
            val simplePattern = promptConfiguration.roomPatterns.simplePattern
            strategies.add(Pair(::matchExact, simplePattern))

            // 2. Exakter Match über das Raum- und Bettnummer-Muster
            val spaceAndPunctuationPattern =
                promptConfiguration.roomPatterns.spaceAndPunctuationPattern
            strategies.add(Pair(::matchExact, spaceAndPunctuationPattern))

            // 3. Raum- und Bettnummer Normalisierung
            val trailingLetterPattern = promptConfiguration.roomPatterns.spaceAndPunctuationPattern
            strategies.add(Pair(::matchWithPunctuationNormalization, trailingLetterPattern))

            // 4 Gesamtsuche über alle numerischer Muster
            val comprehensiveSuffixPattern =
                promptConfiguration.roomPatterns.comprehensiveSuffixPattern
            strategies.add(Pair(::matchAllNumericPatterns, comprehensiveSuffixPattern))

            // 5. Side letter rooms matched by their digits, if a pattern is configured
            promptConfiguration.roomPatterns.sideLetterRoomPattern?.let { pattern ->
                strategies.add(
                    Pair(
                        { spoken: String, residents: Map<String, String> ->
                            matchSideLetterRoomsByDigits(
                                spokenRoom = spoken,
                                residents = residents,
                                sideLetterPattern = pattern
                            )
                        },
                        comprehensiveSuffixPattern
                    )
                )
            }

            return strategies
        }

        private fun matchResidentsWithStrategy(
            decodedText: String,
            residents: Map<String, String>,
            roomRegex: Regex,
            strategy: RoomNormalizationStrategy
        ): RoomSpeechResult? {
            // Uses capture group 1 of the first match only, so each room pattern needs at least
            // one group; trailing dots are dropped ("12." gives "12").
            val spokenRoomNumber = roomRegex.find(decodedText)?.groupValues?.get(1)?.trimEnd('.')
            if (spokenRoomNumber == null) {
                logger("RoomSpeech")
                    .d { "No room found in text '$decodedText' using regex $roomRegex" }
                return null
            }
            val matchedResidents = strategy(spokenRoomNumber, residents)
            logger("RoomSpeech")
                .d { "Found room '$spokenRoomNumber' in text '$decodedText' using regex $roomRegex, matched = $matchedResidents" }
            if (matchedResidents.isNotEmpty()) {
                return RoomSpeechResult(spokenRoomNumber, matchedResidents)
            }
            return null
        }
    }
}

// Helpers

fun normalizeByDefaultStrategy(room: String): String =
    room.replace(RoomSpeech.LEADING_ZEROS_REGEX, "")

private fun matchExact(spokenRoom: String, residents: Map<String, String>): List<String> =
    residents.entries
        .filter { it.value?.equals(spokenRoom, ignoreCase = true) == true }
        .map { it.key }

private fun matchWithPunctuationNormalization(
    spokenRoom: String,
    residents: Map<String, String>
): List<String> {
    // Only spaces and hyphens are ignored, so "12 - A" equals "12a", but "12.A" does not.
    val normalizedSpoken = spokenRoom.replace(" ", "").replace("-", "")
    return residents.entries
        .filter {
            val normalizedValue = it.value?.replace(" ", "")?.replace("-", "")
            normalizedValue?.equals(normalizedSpoken, ignoreCase = true) == true
        }
        .map { it.key }
}

private fun matchAllNumericPatterns(spokenRoom: String, residents: Map<String, String>): List<String> {
    // Spoken room without leading zeros for flexible format matching
    val spokenRoomNormalized = spokenRoom.replace(RoomSpeech.LEADING_ZEROS_REGEX, "")
    // If normalized spoken room is empty (e.g. "0"), we can't do a meaningful pattern match
    if (spokenRoomNormalized.isEmpty()) return emptyList()
    val results = residents
        .filter { (_, residentRoomNumber) ->
            if (residentRoomNumber == null) return@filter false

            // Resident room number without leading zeros for comparison
            val residentRoomNumberNormalized = residentRoomNumber.replace(RoomSpeech.LEADING_ZEROS_REGEX, "")

            // Check if resident number and spoken number might be the same room number:
            // both compared without leading zeros (e.g. "001" with "1"),
            // or the resident room number without dots compared with the spoken room.
            if (residentRoomNumberNormalized.isNotEmpty() && residentRoomNumberNormalized == spokenRoomNormalized) return@filter true
            // Removes dots from the resident room but not leading zeros from the spoken room:
            // "1.2" matches "12", and "01.2" matches "012".
            if ((residentRoomNumber.replace(".", "") == spokenRoom)) return@filter true

            // Resident room numbers like "0.1" or ".1": compare the part after the "."
            // (without leading zeros) with the spoken room number.
            val isDecimalPattern = RoomSpeech.DECIMAL_PATTERN_REGEX.matches(residentRoomNumber)
            // A decimal room such as "0.05" compares by "5", so spoken "5" or "005" matches.
            if (isDecimalPattern) {
                val decimalPart = residentRoomNumber.replace(RoomSpeech.DECIMAL_PREFIX_REGEX, "")
                val decimalPartNormalized = decimalPart.replace(RoomSpeech.LEADING_ZEROS_REGEX, "")
                if (decimalPartNormalized.isNotEmpty() && decimalPartNormalized == spokenRoomNormalized) return@filter true
            }

            // Spoken number as a separate part of the resident room number: after a space and
            // before "-" or a space, or at the start (after leading zeros) before a space.
            val matchesFlexiblePattern =
                residentRoomNumber.matches(Regex(".*\\s${spokenRoomNormalized}[-\\s].*"))
                        || residentRoomNumber.matches(Regex("^0*${spokenRoomNormalized}\\s.*"))
            if (matchesFlexiblePattern) return@filter true

            // If we reach here, we do not have a match
            return@filter false
        }
    return results.map { it.key }
}

private fun matchSideLetterRoomsByDigits(
    spokenRoom: String,
    residents: Map<String, String>,
    sideLetterPattern: Regex
): List<String> {
    val spokenRoomNormalized = spokenRoom.replace(RoomSpeech.LEADING_ZEROS_REGEX, "")
    if (spokenRoomNormalized.isEmpty()) return emptyList()
    return residents.entries
        .filter { (_, resident) ->
            if (resident == null) return@filter false
            // The resident room must match the pattern in full, and group 1 holds its digits;
            // digits "012" compare as "12".
            val match = sideLetterPattern.matchEntire(resident) ?: return@filter false
            val digitsPart = match.groupValues[1].replace(RoomSpeech.LEADING_ZEROS_REGEX, "")
            // Empty digits never match, even against an empty spoken room.
            digitsPart.isNotEmpty() && digitsPart == spokenRoomNormalized
        }
        .map { it.key }
}
