package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateSerializer
import kotlinx.datetime.serializers.LocalDateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Base class for a senior care form.
 */
@Serializable
public sealed class SeniorCareForm {
    @Serializable
    @SerialName("ASSESSMENT")
    public class Assessment : SeniorCareForm() {

        /**
         * copy() gets the constructor's internal visibility, so code outside this module can read
         * answers but can never build or alter a Group.
         */
        @Serializable
        @ConsistentCopyVisibility
        public data class Group internal constructor(val answers: Map<String, Answer>) {

            @Serializable
            public sealed class Answer {
                /**
                 * The SerialName strings are the type discriminators in serialized data, so
                 * renaming one breaks reading stored or received answers.
                 */
                @Serializable
                @SerialName("DATE")
                @ConsistentCopyVisibility
                public data class Date internal constructor(
                    @Serializable(with = LocalDateSerializer::class) val value: LocalDate?
                ) : Answer()

                @Serializable
                @SerialName("DATE_TIME")
                @ConsistentCopyVisibility
                public data class DateTime internal constructor(
                    @Serializable(with = LocalDateTimeSerializer::class) val value: LocalDateTime?
                ) : Answer()

                @Serializable
                @SerialName("DICTIONARY")
                @ConsistentCopyVisibility
                public data class Dictionary internal constructor(val value: String?) : Answer()

            }
        }
    }

}
