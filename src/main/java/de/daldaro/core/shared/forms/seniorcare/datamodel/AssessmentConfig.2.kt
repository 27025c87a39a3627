package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/**
 * productType and validUntil have no default, so with default Json settings decoding fails when
 * they are absent, even though null is allowed.
 */
@Serializable
public data class AssessmentConfig(
    public val name: String,
    public val id: String,
    public val version: String,
    public val groups: List<AssessmentConfigGroup>,
    public val productType: ProductType?,
    public val validUntil: Instant?,
    public val createdAt: Instant,
) {
    /**
     * Fields with defaults may be left out of the input; the group then has no conditions, is not
     * collapsable and has no icon.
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
         * Enum entries are encoded by name, so renaming one breaks stored configs.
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
        abstract val name: String
        abstract val isRequired: kotlin.Boolean
        abstract val conditions: List<Condition>

        @Serializable
        public data class Text(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            val regexPattern: String? = null,
            override val conditions: List<Condition> = listOf(),
        ) : AssessmentConfigQuestion()

        @Serializable
        public data class Number(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            val min: Double? = null,
            val max: Double? = null,
            val unit: String? = null,
            override val conditions: List<Condition> = listOf(),
        ) : AssessmentConfigQuestion()

        @Serializable
        public data class Date(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
        ) : AssessmentConfigQuestion()

        @Serializable
        public data class Time(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
        ) : AssessmentConfigQuestion()

        @Serializable
        public data class DateTime(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
        ) : AssessmentConfigQuestion()

        @Serializable
        public data class Boolean(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
        ) : AssessmentConfigQuestion()

        @Serializable
        public data class Dictionary(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            val options: List<String>,
            override val conditions: List<Condition> = listOf(),
        ) : AssessmentConfigQuestion()

        /**
         * Same fields as Dictionary; only the type tag tells the two apart.
         */
        @Serializable
        public data class DictionaryMulti(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            val options: List<String>,
            override val conditions: List<Condition> = listOf(),
        ) : AssessmentConfigQuestion()

        @Serializable
        public data class Condition(
            val subordinateQuestionId: QuestionId,
            val operator: Operator,
        ) {
            /**
             * Encoded by entry name, like Icon, so entries must not be renamed.
             */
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
    }

}
