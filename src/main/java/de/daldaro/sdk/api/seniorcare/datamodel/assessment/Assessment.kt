package de.daldaro.sdk.api.seniorcare.datamodel.assessment

import kotlinx.datetime.LocalDate
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeIso8601Serializer
import kotlinx.datetime.LocalTime

@Serializable
data class Assessment(
    val id: String,
    val name: String,
    val groups: Map<String, QuestionGroup>,
) {
    /**
     * Subclasses are identified by their SerialName when serialized, so renaming one breaks
     * existing data.
     */
    @Serializable
    sealed class Answer {

        /**
         * The value uses kotlin.Boolean because this class's name shadows it.
         */
        @Serializable
        @SerialName("BOOLEAN")
        data class Boolean(
            val value: kotlin.Boolean,
        ) : Answer()

        @Serializable
        @SerialName("DATE")
        data class Date(
            @Serializable(LocalDateIso8601Serializer::class)
            val value: LocalDate?,
        ) : Answer()

    /**
     * An answer to a number question.
     *
     * @property value The answer value.
     */
    @Serializable
    @SerialName(value = "NUMBER")
    public data class Number(
      val value: Double?,
    ) : Answer()

    /**
     * An answer to a datetime question.
     *
     * @property value The answer value.
     */
    @Serializable
    @SerialName(value = "DATE_TIME")
    public data class DateTime(
      val value: @Serializable(with = LocalDateTimeIso8601Serializer::class) LocalDateTime?,
    ) : Answer()

    /**
     * An answer to a multi dictionary question.
     *
     * @property value The answer values.
     */
    @Serializable
    @SerialName(value = "MULTI_DICTIONARY")
    public data class MultiDictionary(
      val value: List<String>,
    ) : Answer()

    /**
     * An answer to a dictionary question.
     *
     * @property value The answer value.
     */
    @Serializable
    @SerialName(value = "DICTIONARY")
    public data class Dictionary(
      val value: String?,
    ) : Answer()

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
    ) {
        /**
         * Constants are serialized by their names, so renaming one breaks existing data.
         */
        enum class Operation {
            EQUALS,
        }
    }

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
    ) {

    @Serializable
    sealed class Question {
      abstract val name: String
      abstract val conditions: List<Condition>
      // Qualified because the nested Boolean question type shadows kotlin.Boolean here
      abstract val isRequired: kotlin.Boolean

      /**
       * Encoded with type discriminator "BOOLEAN" rather than the qualified class name, so moving
       * or renaming this class keeps existing JSON decodable.
       */
      @Serializable
      @SerialName("BOOLEAN")
      data class Boolean(
        override val name: String,
        override val isRequired: kotlin.Boolean,
        override val conditions: List<Condition> = emptyList(),
        val defaultValue: kotlin.Boolean,
      ) : Question()

            /**
             * Tagged "DATE" when serialized; renaming the tag stops stored data from decoding. A
             * missing conditions field decodes as an empty list, a missing default as null.
             */
            @Serializable
            @SerialName("DATE")
            public data class Date(
                override val name: String,
                override val isRequired: kotlin.Boolean,
                override val conditions: List<Condition> = listOf(),
                val defaultValue: LocalDate? = null,
            ) : Question()

            /**
             * Tagged "DATE_TIME"; its default also carries a time of day.
             */
            @Serializable
            @SerialName("DATE_TIME")
            public data class DateTime(
                override val name: String,
                override val isRequired: kotlin.Boolean,
                override val conditions: List<Condition> = listOf(),
                val defaultValue: LocalDateTime? = null,
            ) : Question()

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
                override val isRequired: kotlin.Boolean,
                override val conditions: List<Condition> = emptyList(),
                val defaultValue: String? = null,
                val options: Map<String, String>,
            ) : Question()

            @Serializable
            @SerialName("DICTIONARY_MULTI")
            data class DictionaryMulti(
                override val name: String,
                override val isRequired: kotlin.Boolean,
                override val conditions: List<Condition> = emptyList(),
                val defaultValue: List<String>? = null,
                val options: Map<String, String>,
                ) : Question()

            /**
             * NUMBER is the class discriminator value stored for this subclass, so renaming the
             * Kotlin class keeps the serialized form, but changing this value breaks existing
             * data.
             */
            @SerialName("NUMBER")
            @Serializable
            data class Number(
                override val name: String,
                override val isRequired: kotlin.Boolean,
                override val conditions: List<Condition> = emptyList(),
                val defaultValue: Double? = null,
                val range: Range,
            ) : Question() {
                @Serializable
                data class Range(
                    val from: Double,
                    val to: Double,
                )
            }

      /**
       * The serial names are the polymorphic type discriminators in encoded data, so renaming one
       * stops existing payloads from decoding.
       */
      @Serializable
      @SerialName("TEXT")
      data class Text(
        override val name: String,
        override val isRequired: kotlin.Boolean,
        override val conditions: List<Condition> = emptyList(),
        val defaultValue: String,
      ) : Question()

      /**
       * Unlike Text, a missing defaultValue decodes as null, and missing conditions decode as an
       * empty list.
       */
      @Serializable
      @SerialName("TIME")
      data class Time(
        override val name: String,
        override val isRequired: kotlin.Boolean,
        override val conditions: List<Condition> = emptyList(),
        val defaultValue: LocalTime? = null,
      ) : Question()

    }
  }
}
