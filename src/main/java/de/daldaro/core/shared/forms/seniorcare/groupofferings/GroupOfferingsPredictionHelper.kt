/*
 * Looks up a prediction's participants and offered activities by the names used in the input. A
 * participant lookup first translates the input name through one of two maps in InputNameMappings,
 * then returns the first participant whose name equals the mapped value. An activity lookup
 * instead matches names loosely, by edit distance.
 */
package de.daldaro.core.shared.forms.seniorcare.groupofferings

import de.daldaro.core.shared.nlp.levenshteinDistance
import de.daldaro.inferenceservice.models.llm.LLMGroupOfferingPredictionV5

data class GroupOfferingsPredictionHelper(
    val prediction: LLMGroupOfferingPredictionV5,
    val inputNameMappings: InputNameMappings,
) {
    fun getParticipant(participantName: String) =
        prediction.participants.firstOrNull {
            // An input name missing from the map gives null here, so no participant with a
            // non-null name matches.
            it.name == inputNameMappings.inputNamesToParticipants[participantName]
        }

    fun getAdditionalParticipant(participantName: String) =
        prediction.participants.firstOrNull {
            it.name == inputNameMappings.additionalInputNamesToParticipants[participantName]
        }

    fun getOfferedActivity(activityName: String): LLMGroupOfferingPredictionV5.Activity? =
        prediction.offeredActivities.find {
            // The first activity within distance 2 is returned, not the closest one; "Kafferunde"
            // matches "Kaffeerunde" at distance 1.
            levenshteinDistance(it.name, activityName) <= 2
        }
}
