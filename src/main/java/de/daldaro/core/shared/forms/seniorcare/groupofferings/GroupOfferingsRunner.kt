/*
 * Runs the group-offering language model on a context text under a timeout, then grammar-corrects
 * each participant comment and the group report concurrently. It also matches the caller's
 * participant names to the names the model produced. predict calls llmPredict first, then
 * grammarCorrectionFn, then getInputNameMappings, which runs mapInputNamesToMentions once for the
 * main names and once for the additional names. An additional name is dropped when its match is
 * already taken by a main name. Matching compares lowercased names after stripSalutation, scoring
 * an exact match as 0 and a shared word by Levenshtein distance.
 */
package de.daldaro.core.shared.forms.seniorcare.groupofferings

import co.touchlab.kermit.Logger
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.shared.nlp.levenshteinDistance
import de.daldaro.core.shared.util.RetryableTimeoutException
import de.daldaro.core.shared.util.logger
import de.daldaro.inferenceservice.models.llm.LLMGroupOfferingPredictionV5
import de.daldaro.inferenceservice.withUseCase
import kotlin.time.Duration
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout

class GroupOfferingsRunner(
    private val modelManager: ModelManager,
    private val timeout: Duration,
) {

    val logger: Logger = logger("GroupOfferingsRunner")

    private suspend fun llmPredict(
        context: String,
        variables: Map<String, String> = mapOf(),
    ): LLMGroupOfferingPredictionV5? {
        val model = modelManager.getModel(DaldaroModelType.LLM_GROUP_OFFERINGS)
        // A timeout reaches callers as RetryableTimeoutException instead of a coroutine
        // cancellation, and other exceptions pass through unchanged.
        return try {
            withTimeout(timeout) {
                withUseCase("senior-care/group-offerings") {
                    model.predict(context = context, variables = variables)
                }
            }
        } catch (e: TimeoutCancellationException) {
            throw RetryableTimeoutException("Timeout after $timeout")
        }
    }

    suspend fun predict(
        context: String,
        participantNames: List<String>,
        additionalParticipantNames: List<String>,
        plannedActivities: List<String>,
        grammarCorrectionFn: suspend (suspectedGrammarMistakes: String) -> String,
    ): GroupOfferingsPredictionHelper? {
        // An empty context returns null before the model is fetched or called.
        if (0 == context.length) {
            return null
        }

        // The activities are joined with ", " into the "activities" variable, or set to "keine
        // geplant" when the list is empty; a null model result ends predict with null.
        val llmPrediction =
            llmPredict(
                context,
                mapOf(
                    "activities" to
                        if (plannedActivities.isNotEmpty()) plannedActivities.joinToString(", ") else "keine geplant",
                ),
            ) ?: return null

        // Correct grammar for all participant comments and group report in parallel
        val (correctedParticipants, correctedReport) = coroutineScope {
            // Each participant gets its own async. coroutineScope waits for every child and
            // cancels the rest if one fails, and awaitAll returns results in the original
            // participant order.
            val correctedParticipantsDeferred = llmPrediction.participants.map { participant ->
                async {
                    participant.copy(comment = grammarCorrectionFn(participant.comment))
                }
            }
            // A null group report stays null, and the grammar function is not called for it.
            val substitutedReportDeferred = async {
                llmPrediction.groupReport?.let { grammarCorrectionFn(it) }
            }

            correctedParticipantsDeferred.awaitAll() to substitutedReportDeferred.await()
        }

        // Only comments were rewritten, so participant names here are still the model's names that
        // the matching compares against.
        val inputNameMappings = getInputNameMappings(inputNames = participantNames, additionalInputNames = additionalParticipantNames, participants = correctedParticipants)
        return GroupOfferingsPredictionHelper(llmPrediction.copy(groupReport = correctedReport, participants = correctedParticipants), inputNameMappings)
    }

    companion object {

        fun getInputNameMappings(
            inputNames: List<String>,
            additionalInputNames: List<String>,
            participants: List<LLMGroupOfferingPredictionV5.Participant>,
        ): InputNameMappings {
            val inputNamesToMentions = mapInputNamesToMentions(inputNames, participants)

            val additionalInputNamesToMentions =
                mapInputNamesToMentions(additionalInputNames, participants)

            // Holds the predicted names already claimed by main input names.
            val mentions = inputNamesToMentions.values.toSet()
            return InputNameMappings(
                inputNamesToParticipants = inputNamesToMentions,
                additionalInputNamesToParticipants = additionalInputNamesToMentions.filter { mentions.contains(it.value).not() },
            )
        }

        fun mapInputNamesToMentions(
            inputNames: List<String>,
            predictedParticipants: List<LLMGroupOfferingPredictionV5.Participant>,
        ): Map<String, String> {
            val potentialMatches = mutableMapOf<String, Pair<String, Int>>()

            inputNames.forEach {
                // A repeated input name is scored only once.
                if (it !in potentialMatches.keys) {
                    fun findPotentialMatches(inputName: String): List<Pair<String, Int>> {
                        return predictedParticipants.mapNotNull { p ->
                            val pName = p.name.lowercase().stripSalutation()
                            val inputName = inputName.lowercase().stripSalutation()

                            when {
                                // An exact match scores 0. Otherwise any shared space-separated
                                // word makes the name a candidate, scored by edit distance: "karl
                                // braun" against "karl" scores 6.
                                pName == inputName -> p.name to 0
                                pName.split(" ").any { inputName.split(" ").contains(it) } ->
                                    p.name to pName.levenshteinDistance(inputName)

                                else -> null
                            }
                        }
                    }
                    // The lowest score wins, and the first candidate wins a tie; an input name
                    // with no candidate gets no entry.
                    findPotentialMatches(it)
                        .minByOrNull { m -> m.second }
                        ?.let { topMatch -> potentialMatches[it] = topMatch }
                }
            }

            // If several input names match the same prediction, keep the one with the lowest levenstein distance and remove the others.
            potentialMatches
                .entries
                .groupBy { it.value.first }
                .filter { it.value.size > 1 }
                .values
                .forEach { stringPairs ->
                    stringPairs.minByOrNull { it.value.second }?.key?.let { keyToKeep ->
                        stringPairs.mapNotNull { it.key.takeIf { it != keyToKeep } }.forEach {
                            // Losing entries are removed from the map, and minByOrNull breaks ties
                            // by keeping the earliest input name. For example, "anna" (5) and
                            // "anna meier" (0) both match "Anna Meier", so only "anna meier"
                            // stays.
                            potentialMatches.remove(it)
                        }
                    }
                }
            // The result maps each remaining input name to the predicted participant name, in
            // input order.
            return potentialMatches.mapValues { (_, v) -> v.first }.toList().toMap()
        }
    }
}
