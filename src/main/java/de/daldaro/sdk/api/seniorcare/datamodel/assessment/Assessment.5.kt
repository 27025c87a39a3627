package de.daldaro.sdk.api.seniorcare.datamodel.assessment

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class Assessment(
    public val name: String,
) {
    @Serializable
    public data class QuestionGroup(
        public val name: String,
        public val conditions: List<Condition>,
    ) {
        /**
         * Sealed, so decoding picks the subclass by its type tag.
         */
        @Serializable
        public sealed class Question {
            public abstract val name: String
            public abstract val isRequired: Boolean
            public abstract val conditions: List<Condition>

            /**
             * Tagged "DATE" when serialized; renaming the tag stops stored data from decoding. A
             * missing conditions field decodes as an empty list, a missing default as null.
             */
            @Serializable
            @SerialName("DATE")
            public data class Date(
                override val name: String,
                override val isRequired: Boolean,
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
                override val isRequired: Boolean,
                override val conditions: List<Condition> = listOf(),
                val defaultValue: LocalDateTime? = null,
            ) : Question()
        }
    }
}
