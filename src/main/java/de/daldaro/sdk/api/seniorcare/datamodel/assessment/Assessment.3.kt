package de.daldaro.sdk.api.seniorcare.datamodel.assessment

import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The private name is still serialized.
 */
@Serializable
data class Assessment(
    private val name: String,
) {
    /**
     * Subclasses serialize under their SerialName, "TEXT" or "TIME", as the type discriminator, so
     * renaming a Kotlin class keeps the wire format, but changing those names breaks stored data.
     */
    @Serializable
    sealed class Answer {

        /**
         * A text answer
         */
        @SerialName("TEXT")
        @Serializable
        data class Text(
            val value: String
        ) : Answer()

        /**
         * A time answer
         */
        @SerialName("TIME")
        @Serializable
        data class Time(
            val value: LocalTime?
        ) : Answer()
    }

    /**
     * A condition of a [QuestionGroup]
     *
     * @param questionId The id of the question
     * @param answerEquals The answer the question with this id must have
     */
    @Serializable
    data class Condition(
        val questionId: String,
        val answerEquals: Answer
    )

    /**
     * A group of questions with conditions
     *
     * @param questions A map of question ids to their questions.
     * @param conditions A list of conditions of this question group.
     * Empty by default.
     */
    @Serializable
    data class QuestionGroup(
        val name: String,
        val questions: Map<String, Question>,
        val conditions: List<Condition> = emptyList()
    )

}
