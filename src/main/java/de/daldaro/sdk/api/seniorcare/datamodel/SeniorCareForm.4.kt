package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A general type for a senior care form. The concrete type depends on the [type].
 */
@Serializable
public sealed class SeniorCareForm {
    /** The senior care form's type. */
    public abstract val type: FormType

    /** A senior care form for an assessment. */
    @Serializable
    @SerialName("ASSESSMENT")
    public data class Assessment internal constructor(
        val freeText: FreeText,
        val anamnesis: TextType,
        val personName: String? = null,
        val residentId: String? = null,
        val assessmentGroups: List<Group>? = null,
    ) :
        SeniorCareForm() {
        /**
         * Map keys are unique, so a group holds at most one answer per key.
         */
        @Serializable
        public data class Group internal constructor(
            val answers: Map<String, Answer>,
        ) {
            /**
             * The concrete answer kind is chosen by the serial name on each subclass.
             */
            @Serializable
            public sealed class Answer {
                /**
                 * The value may be null, so a number answer can carry no value.
                 */
                @Serializable
                @SerialName("NUMBER")
                public data class Number internal constructor(
                    val value: Double?,
                ) :
                    Answer()

                @Serializable
                @SerialName("TEXT")
                public data class Text internal constructor(
                    val value: String,
                ) :
                    Answer()

                @Serializable
                @SerialName("MULTI_DICTIONARY")
                public data class MultiDictionary internal constructor(
                    val value: List<String>,
                ) :
                    Answer()
            }
        }

        /**
         * Computed with no backing field, so kotlinx.serialization does not write it; the
         * "ASSESSMENT" serial name identifies this subclass instead.
         */
        override val type: FormType
            get() = FormType.ASSESSMENT
    }
}
