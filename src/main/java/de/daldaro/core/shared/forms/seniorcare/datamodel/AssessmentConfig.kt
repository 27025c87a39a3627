/*
 * Serializable data model for an assessment form's configuration: a named config holds groups
 * keyed by GroupId, and each group holds questions keyed by QuestionId. Each question is one
 * variant of a sealed class (text, number, date, time, date-time, boolean, single or multi choice)
 * with its own default and bounds. Groups and questions can both carry conditions that refer to
 * another question's answer. The model has no behaviour of its own and is only built and read
 * through kotlinx.serialization.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlin.jvm.JvmInline

/**
 * Property names become the serialized keys, so renaming one breaks stored configs. Properties
 * with defaults may be left out of the input and then take these values.
 */
@Serializable
data class AssessmentConfig(
    val id: Id,
    val name: String,
    val fillingStrategyTaskName: String = "assessment-filling",
    val groups: Map<GroupId, AssessmentConfigGroup>,
    val startDirectly: Boolean = false,
    val omitCareReport: Boolean = false,
    val hideTitleIfSubForm: Boolean = false,
) {
    /**
     * A group has a nullable name and may list its own conditions, which default to none,
     * alongside those of each of its questions.
     */
    @Serializable
    public data class AssessmentConfigGroup(
        val name: String?,
        val questions: Map<QuestionId, AssessmentConfigQuestion>,
        val conditions: List<AssessmentConfigQuestion.Condition> = listOf(),
        val collapsable: Boolean = false,
        val isCollapsed: Boolean = false,
        val icon: Icon? = null,
    ) {
        /**
         * Constants are serialized by name, so renaming or removing one makes existing configs
         * that use it fail to decode.
         */
        @Serializable
        public enum class Icon {
            SKIN_CHECK,
            SKIN_ISSUES,
            MEASUREMENTS,
            WOUND,
            TREATMENT,
        }
    }
    // The nested Boolean question type shadows kotlin.Boolean in here, so the built-in is written out in full.
    @Serializable
    public sealed class AssessmentConfigQuestion {
        /**
         * Every variant overrides these three, so code holding only the base type can read a
         * question's name, whether it is required and its conditions without matching on the
         * variant.
         */
        abstract val name: String
        abstract val isRequired: kotlin.Boolean
        abstract val conditions: List<Condition>
        @Serializable
        public data class Text(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            val regexPattern: String? = null,
            val default: String = "",
            override val conditions: List<Condition> = listOf(),
        ) : AssessmentConfigQuestion()
        /**
         * min, max, default and range are each nullable on their own, so a reader must handle any
         * mix of them being set.
         */
        @Serializable
        public data class Number(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            val min: Double? = null,
            val max: Double? = null,
            val unit: String? = null,
            val default: Double? = null,
            val decimalPlaces: Int = 0,
            val range: Range? = null,
            override val conditions: List<Condition> = listOf(),
            val pickerConfig: PickerConfig = PickerConfig(),
        ) : AssessmentConfigQuestion() {
            @Serializable
            data class PickerConfig(
                val step: Int = 1,
                val stepOffset: Int = 0,
                val initialValue: Double? = null,
            )
        
            @Serializable
            public data class Range(
                val from: Double,
                val to: Double,
            )
        
        }
    
        @Serializable
        public data class Date(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            val default: kotlinx.datetime.LocalDate? = null,
            override val conditions: List<Condition> = listOf(),
        ) : AssessmentConfigQuestion()
        @Serializable
        public data class Time(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            val default: kotlinx.datetime.LocalTime? = null,
            override val conditions: List<Condition> = listOf(),
        ) : AssessmentConfigQuestion()
        @Serializable
        public data class DateTime(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            val default: kotlinx.datetime.LocalDateTime? = null,
            override val conditions: List<Condition> = listOf(),
        ) : AssessmentConfigQuestion()
        @Serializable
        public data class Boolean(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            val default: kotlin.Boolean = false,
            override val conditions: List<Condition> = listOf(),
        ) : AssessmentConfigQuestion()
        @Serializable
        public data class Dictionary(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            val options: Map<String, String>,
            val default: String? = null,
            override val conditions: List<Condition> = listOf(),
        ) : AssessmentConfigQuestion()
        @Serializable
        public data class DictionaryMulti(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            val options: Map<String, String>,
            val default: List<String>? = null,
            override val conditions: List<Condition> = listOf(),
        ) : AssessmentConfigQuestion()
        /**
         * Inside this sealed class, QuestionId resolves to the nested type declared below, not to
         * AssessmentConfig.QuestionId used as the group map key. Both serialize as a bare string,
         * but in Kotlin they are distinct types, so linking a condition to a map key needs a
         * conversion through value.
         */
        @Serializable
        public data class Condition(
            val questionId: QuestionId,
            val answerEquals: AssessmentAnswer,
        ) {
            @Serializable
            public enum class Operator {
                EQUALS,
                NOT_EQUALS,
                GREATER_THAN,
                LESS_THAN,
                GREATER_THAN_OR_EQUALS,
                LESS_THAN_OR_EQUALS,
            }
        
        }
    
        /**
         * A value class over a String serializes as the plain string, with no wrapping object.
         */
        @JvmInline
        @Serializable
        value class QuestionId(val value: String)
    }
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
