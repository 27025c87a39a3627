/*
 * Works out which patient a spoken text names by fuzzy-matching detected person mentions against
 * the patient map. It matches by last name first, then by first name when the last name leaves
 * more than one candidate. getResult hands its input to the companion's getNameSpeechResult, which
 * returns a flow that emits a dirty marker and then one final result. Salutations found in the
 * mentions narrow the patients before any name comparison. matchAgainstNames and
 * matchPatientsByName compare normalized strings under an edit-distance budget.
 */
package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.anonymization.persondetection.InformedPersonDetection
import de.daldaro.core.shared.anonymization.NameSpeechPersonDetectionProvider
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.nlp.levenshteinDistance
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.toNormalizedSalutation
import de.daldaro.tokenization.PreTokenizer
import de.daldaro.util.normalize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class NameSpeech(private val personDetectionProvider: NameSpeechPersonDetectionProvider) {

    /**
     * Bundles the text tokens, the patients keyed by id, the on/off switch and the edit-distance
     * allowance per spoken name part.
     */
    data class ConsistentInput(
        val rawText: List<String>,
        val patients: Map<String, Patient>,
        val isEnabled: Boolean,
        val levenshteinDistanceLimitPerNamePart: Int = 1
    )

    /**
     * When disabled, the flow emits only the empty result, so no person detection runs.
     */
    fun getResult(input: ConsistentInput): Flow<NameSpeechResult> =
        if (!input.isEnabled) flowOf(NameSpeechResult.empty)
        else getNameSpeechResult(
            text = input.rawText,
            patients = input.patients,
            personDetectionProvider = personDetectionProvider,
            levenshteinDistanceLimitPerNamePart = input.levenshteinDistanceLimitPerNamePart
        )

    companion object {
        private val logger = logger(NameSpeech::class.simpleName!!)

        /**
         * An empty first name yields the bare last name, so there is no leading space.
         */
        private fun joinName(firstName: String, lastName: String): String =
            if (firstName.isEmpty()) lastName else "$firstName $lastName"

        /**
         * Maps each spoken name to the ids of patients it matches and drops names with no match.
         * associateWith collapses duplicate spoken names into one key, and the result keeps the
         * order of patientNames. getNameSpeechResult relies on that order when it takes the first
         * entry.
         */
        private fun matchAgainstNames(
            patients: Map<String, String>,
            patientNames: List<String>,
            levenshteinDistanceLimitPerNamePart: Int
        ): Map<String, List<String>> {
            // We will calculate the levenshtein distance between two normalized strings
            val normalizedPatients = patients.mapValues { it.value.normalize() }
            val normalizedPatientNames = patientNames.associateWith { it.normalize() }

            return normalizedPatientNames
                .map { (name, normalizedPatientName) ->
                    name to matchPatientsByName(
                        normalizedPatients,
                        normalizedPatientName,
                        levenshteinDistanceLimitPerNamePart
                    )
                }
                .filter { it.second.isNotEmpty() }.toMap()
        }

        private fun matchPatientsByName(
            patients: Map<String, String>,
            patientName: String,
            levenshteinDistanceLimit: Int
        ): List<String> {
            // The allowed distance grows with the parts of the spoken name. "anna maria" has two
            // parts, so with a limit of 1 a distance up to 2 passes, while a one-part name allows
            // only 1. Ids come back in patient map order.
            return patients.entries
                .map { (id, name) -> id to levenshteinDistance(name, patientName) }
                .filter { (_, distance) -> distance <= patientName.split(" ").size * levenshteinDistanceLimit }
                .map { it.first }
        }

        internal fun getNameSpeechResult(
            text: List<String>,
            patients: Map<String, Patient>,
            personDetectionProvider: NameSpeechPersonDetectionProvider,
            levenshteinDistanceLimitPerNamePart: Int = 1
        ): Flow<NameSpeechResult> {
            // No tokens means nothing can be matched, so the empty result is returned without
            // building a detector.
            if (text.isEmpty()) return flowOf(NameSpeechResult.empty)
            val textNormalized = PreTokenizer.decode(text)
            // A text with "zimmer" followed by digits is treated as a room reference rather than a
            // name and ends in the empty result before detection.
            if (Regex(
                    pattern = "zimmer ([0-9]+)",
                    option = RegexOption.IGNORE_CASE
                ).containsMatchIn(textNormalized)
            ) {
                logger.d { "Recognized room and room number in text, returning empty result" }
                return flowOf(NameSpeechResult.empty)
            }
            return flow {
                // Collectors see the dirty marker first, so they know a result is pending while
                // detection runs.
                emit(NameSpeechResult.dirty)
                // The detector is built on every call from all patients, not from the
                // salutation-filtered set.
                val personDetection =
                    personDetectionProvider.getNameSpeechPersonDetection(patients.map { (_, patient) ->
                        InformedPersonDetection.Person(
                            firstName = patient.firstName,
                            lastName = patient.lastName
                        )
                    })

                val decodedText = PreTokenizer.decode(text)
                // Mentions without a last name are dropped because matching starts from last
                // names.
                val results = personDetection.findPersonMentions(decodedText)
                    .filter { it.lastName != null }
                    .map { it.resolve(text) }

                if (results.isEmpty()) {
                    logger.d { "No patients found in '$decodedText'" }
                    emit(NameSpeechResult.empty)
                    return@flow
                }

                val salutations = results.mapNotNull { it.salutation }.map { it.normalize() }
                    .map { salutation -> salutation.toNormalizedSalutation() }
                val filteredPatients = run {
                    val someResultsMissingSalutation = results.any { it.salutation == null }
                    val detectedSalutations = salutations.toSet()
                    // Filtering applies only when every mention has a salutation; one mention
                    // without one keeps all patients. Patients with no stored salutation always
                    // pass the filter.
                    if (salutations.isNotEmpty() && !someResultsMissingSalutation) {
                        patients.filter { (_, patient) ->
                            patient.salutation == null || detectedSalutations.contains(
                                patient.salutation.normalize()
                                    .toNormalizedSalutation()
                            )
                        }
                    } else {
                        patients
                    }
                }

                val result = filteredPatients.map { (key, patient) ->
                    key to patient.lastName
                }.toMap()
                    .let { mapping ->
                        val lastNames = results.mapNotNull { it.lastName }
                        matchAgainstNames(mapping, lastNames, levenshteinDistanceLimitPerNamePart)
                    }.let { matches ->
                        if (matches.isEmpty()) return@let NameSpeechResult.empty
                        // Only the first matched spoken last name counts, in mention order.
                        val (lastName, patientIds) = matches.entries.first()
                        val nameSpeechResult = NameSpeechResult(lastName, patientIds, false)
                        when {
                            // With zero or one candidate, the name in the result is the last name
                            // as spoken, not the patient's stored spelling.
                            patientIds.size <= 1 -> nameSpeechResult
                            else -> filteredPatients.filterKeys { it in patientIds }.map { (key, patient) ->
                                key to patient.firstName
                            }.toMap().let { mapping ->
                                val firstnames = results.mapNotNull { it.firstName }
                                val newMatches =
                                    matchAgainstNames(
                                        mapping,
                                        firstnames,
                                        levenshteinDistanceLimitPerNamePart
                                    )
                                when {
                                    // The last-name result stands unless exactly one spoken first
                                    // name matched. That first name's id list can still hold
                                    // several patients, for example two candidates with the same
                                    // first name.
                                    newMatches.size != 1 -> nameSpeechResult
                                    else -> newMatches.entries.first().let { entry ->
                                        NameSpeechResult(
                                            joinName(
                                                entry.key,
                                                lastName
                                            ), entry.value, false
                                        )
                                    }
                                }
                            }
                        }
                    }

                // Logging is skipped for the empty outcome, but the final value is emitted either
                // way.
                if (result != NameSpeechResult.empty) {
                    logger.d { "Recognized name '${result.name}' in '$decodedText'" }
                }
                emit(result)
            }
        }
    }
}
