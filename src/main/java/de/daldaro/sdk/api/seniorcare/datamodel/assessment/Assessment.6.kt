package de.daldaro.sdk.api.seniorcare.datamodel.assessment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The private name is still serialized, so renaming it changes the wire key.
 */
@Serializable
public class Assessment(
    private val name: String,
) {

    /**
     * ## QuestionGroup Class
     * The QuestionGroup class represents questions that are grouped together.
     * @param name An identifier for the question group.
     * @param questions Map of the questions contained in this QuestionGroup.
     * @param conditions List of conditions of this question group.
     */
    @Serializable
    public data class QuestionGroup(
        private val name: String,
        private val questions: Map<String, Question>,
        private val conditions: List<Condition>,
    ) {
        @Serializable
        public sealed class Question {
            public abstract val name: String
            public abstract val isRequired: Boolean
            /**
             * Subclasses may default this to an empty list, so a missing key decodes as no
             * conditions.
             */
            public abstract val conditions: List<Condition>

            /**
             * Data class representing a Dictionary question type, part of the sealed `Question` class.
             *
             * @property name The name of the question.
             * @property isRequired If the question is mandatory.
             * @property conditions Optional. List of conditions of this question. Defaults to an empty list.
             * @property defaultValue Optional. The default value of the question. Defaults to null.
             * @property options Map of possible answers as key-value pairs.
             */
            @SerialName("DICTIONARY")
            @Serializable
            public data class Dictionary(
                override val name: String,
                override val isRequired: Boolean,
                override val conditions: List<Condition> = emptyList(),
                val defaultValue: String? = null,
                val options: Map<String, String>,
            ) : Question()

        }
    }
}
