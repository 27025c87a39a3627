package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.anonymization.SalutationConfig
import de.daldaro.anonymization.persondetection.InformedPersonDetection
import de.daldaro.anonymization.persondetection.PersonDetection
import de.daldaro.core.shared.anonymization.NameSpeechPersonDetectionProvider
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.util.LevenshteinNameMatching
import de.daldaro.core.shared.util.logger
import de.daldaro.tokenization.PreTokenizer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * A *NameSpeech* logic unit to recognize resident names in text.
 *
 * Finds person mentions in the raw text and matches them to the resident ids of the residents
 * dictionary. It is able to match names even if they contain small mistakes.
 *
 * @see NameSpeechResult
 */
class NameSpeech(private val personDetectionProvider: NameSpeechPersonDetectionProvider) {
    /**
     * A consistent input dataclass
     * that encapsulates all data for
     * determining the nameSpeechResult.
     * Inputs specified as non-optional
     * must be consistent to each other.
     *
     * @property rawText The input text in which the names shall be recognized.
     * @property residents The residents by id against which the names in rawText are matched.
     * @property isEnabled Determines if the name speech in general is enabled.
     * @property promptConfiguration Has Room Patterns; if the raw text mentions a room, no names are recognized
     * @property salutationConfig Salutation configuration used when matching names
     * @property levenshteinDistanceLimitPerNamePart Maximum Levenshtein distance allowed per name part
     */
    data class ConsistentInput(
        val rawText: List<String>,
        val residents: Map<String, Resident>,
        val isEnabled: Boolean,
        val promptConfiguration: PromptConfiguration,
        val salutationConfig: SalutationConfig?,
        val levenshteinDistanceLimitPerNamePart: Int = 1
    )

    companion object {
        private val logger = logger(NameSpeech::class.simpleName!!)
    }

    internal fun getNameSpeechResult(
        text: List<String>,
        residents: Map<String, Resident>,
        levenshteinDistanceLimitPerNamePart: Int = 1,
        promptConfiguration: PromptConfiguration,
        salutationConfig: SalutationConfig?,
    ): Flow<NameSpeechResult> {
        // Returns before decoding, so no room pattern or detector sees an empty string.
        if (text.isEmpty()) { // Nothing to recognize in empty text.
            return flowOf(NameSpeechResult.empty)
        }

        // Room patterns run on the decoded text before the flow starts, so a room mention skips
        // person detection entirely.
        val rawTextDecoded = PreTokenizer.decode(text)

        // A room mention in the text suppresses name recognition
        if (promptConfiguration.roomPatterns.comprehensiveSuffixPattern.containsMatchIn(rawTextDecoded)
            || promptConfiguration.roomPatterns.spaceAndPunctuationPattern.containsMatchIn(rawTextDecoded)
            || promptConfiguration.roomPatterns.simplePattern.containsMatchIn(rawTextDecoded)
        ) {
            logger.d("Recognized room and room number in text, returning empty result")
            return flowOf(NameSpeechResult.empty)
        }

        return flow {
            // Collectors first see a dirty result while detection runs; the empty-text, room and
            // disabled paths emit only a final empty result, never dirty.
            emit(NameSpeechResult.dirty)
            val personDetection = personDetectionProvider.getNameSpeechPersonDetection(residents.values.map { InformedPersonDetection.Person(it.firstName, it.lastName) })
            val decodedText = PreTokenizer.decode(text)
            val personMentions = personDetection.findPersonMentions(decodedText)

            // Mentions without a last name are dropped, so a first name alone never yields a
            // resident match or a full name.
            val relevantPersonMentions = personMentions.filter { it.lastName != null }

            val resolvedPersonMentions = relevantPersonMentions.map { it.resolve(text) }

            // This check also guarantees that first() in the fallback below never throws.
            if (resolvedPersonMentions.isEmpty()) {
                logger.d { "No residents found in '$decodedText'" }
                emit(NameSpeechResult.empty)
                return@flow
            }

            // Match person mentions to candidates
            val personMentionToMatches: List<Pair<PersonDetection.ResolvedPersonMention, List<String>>> = resolvedPersonMentions.map {
                // Candidates take their id from resident.id, not from the map key, so the returned
                // ids are resident ids.
                val candidates = residents.map { entry: Map.Entry<String, Resident> ->
                    val (_, resident) = entry
                    LevenshteinNameMatching.Candidate(
                        id = LevenshteinNameMatching.Candidate.Id(resident.id),
                        salutation = resident.salutation,
                        firstName = resident.firstName,
                        lastName = resident.lastName
                    )
                }

                val mention = LevenshteinNameMatching.Mention(it.salutation, it.firstName, it.lastName)

                // The distance limit applies to each name part separately, so with the default of
                // 1 every part may differ by one edit.
                val matches = LevenshteinNameMatching.match(
                    candidates,
                    mention,
                    levenshteinDistanceLimitPerNamePart,
                    salutationConfig
                )

                it to matches.map {
                    it.value
                }
            }

            // Limit the result to the first mention with at least one resident id
            // But if there is no such mention, use the first mention
            val (firstPersonMentionWithMatches, residentIds) = personMentionToMatches.find {
                it.second.isNotEmpty()
            } ?: (resolvedPersonMentions.first() to listOf())

            val sb = StringBuilder()
            if (firstPersonMentionWithMatches.firstName?.isNotEmpty() == true) {
                sb.append("${firstPersonMentionWithMatches.firstName} ")
            }
            if (firstPersonMentionWithMatches.lastName?.isNotEmpty() == true) {
                sb.append(firstPersonMentionWithMatches.lastName)
            }
            // The name comes from the chosen mention, not from the matched resident. First name
            // "Anna" and last name "Meier" give "Anna Meier"; a null first name gives "Meier";
            // both empty give null.
            val firstPersonFullName = sb.toString().trim().takeIf { it.isNotBlank() }

            val result = NameSpeechResult(
                firstPersonFullName,
                residentIds,
                false,
            )

            // Logs only when something differs from the empty result, which keeps unmatched
            // mentions out of the log.
            if (result != NameSpeechResult.empty)
                logger.d { "Recognized residents ${result.residentIds} on person mention '$firstPersonMentionWithMatches' in '$decodedText'" }

            emit(result)
        }
    }

    /**
     * Recognizes resident names in the raw text of the input
     *
     * @param input The consistent input data for determining the nameSpeechResult.
     * @return The nameSpeechResult, or an empty result if name speech is disabled
     */
    fun getResult(input: ConsistentInput): Flow<NameSpeechResult> {
        // When disabled, detection never runs and no dirty result is emitted.
        return if (input.isEnabled) {
            getNameSpeechResult(input.rawText, input.residents, input.levenshteinDistanceLimitPerNamePart, input.promptConfiguration, input.salutationConfig)
        } else {
            flowOf(NameSpeechResult.empty)
        }
    }
}
