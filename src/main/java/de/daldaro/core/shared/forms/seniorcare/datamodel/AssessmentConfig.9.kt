package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
data class AssessmentConfig(
    val name: String,
) {
    @Serializable
    sealed class AssessmentConfigQuestion {
        /**
         * The "TIME" type tag is what serialized data carries, so renaming this class keeps the
         * wire format unchanged.
         */
        @Serializable
        @SerialName("TIME")
        data class Time(
            override val name: String,
            override val isRequired: Boolean,
            override val conditions: List<Condition> = emptyList(),
            @SerialName("default") val default: LocalTime? = null,
        ) : AssessmentConfigQuestion()
    }

    /**
     * Value classes serialize as a bare string, not a wrapping object.
     */
    @Serializable
    @JvmInline
    value class Id(val value: String)

    @Serializable
    @JvmInline
    value class GroupId(val value: String)

    @Serializable
    @JvmInline
    value class QuestionId(val value: String)
}
