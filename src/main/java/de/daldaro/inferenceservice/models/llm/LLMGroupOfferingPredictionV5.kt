/*
 * Models a language model's structured prediction for a group offering, decoded from snake_case
 * JSON with kotlinx.serialization; deannonymize yields a copy with free text restored through the
 * supplied function.
 */
package de.daldaro.inferenceservice.models.llm

import de.daldaro.anonymization.Deannonymizable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LLMGroupOfferingPredictionV5(
    @SerialName("group_report") val groupReport: String? = null,
    @SerialName("offered_activities") val offeredActivities: List<Activity>,
    val participants: List<Participant>
) : Deannonymizable<LLMGroupOfferingPredictionV5> {
    @Serializable
    data class Participant(
        val name: String,
        val participated: Boolean,
        val comment: String
    )

    @Serializable
    data class Activity(
        val name: String,
        val conducted: Status
    ) {
        /**
         * JSON values are the lowercase snake_case strings below, not the constant names.
         */
        @Serializable
        enum class Status {
            @SerialName("conducted")
            CONDUCTED,

            @SerialName("not_conducted")
            NOT_CONDUCTED,

            @SerialName("not_mentioned")
            NOT_MENTIONED
        }
    }

    /**
     * Activity names are left as they are; a null report stays null, while every participant's
     * name and comment is passed to deanonymizeFn.
     */
    override suspend fun deannonymize(deanonymizeFn: suspend (String) -> String) =
        copy(groupReport = groupReport?.let { deanonymizeFn(it) }, offeredActivities = offeredActivities,
            participants = participants.map { it.copy(name = deanonymizeFn(it.name), comment = deanonymizeFn(it.comment)) })
}
