/*
 * Models an assessment form's configuration as plain data: a config holds named groups keyed by
 * GroupId, each group holds typed questions keyed by QuestionId, and both groups and questions
 * carry a ConditionSets value. A caller evaluates a ConditionSets by passing a resolve function
 * that maps a QuestionId to its current Answer, or null when there is none. Conditional reads its
 * conditions as an OR of AND-groups, and each Condition fetches its own question's answer through
 * resolve and compares it. Hidden matches no answers at all. The Id wrappers are serializable
 * value classes over strings.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.AssessmentForm.Group.Answer
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * Groups are looked up by GroupId, so each group id appears at most once per config.
 */
data class AssessmentConfig(
    val id: Id,
    val name: String,
    val groups: Map<GroupId, AssessmentConfigGroup>,
    val assessmentType: AssessmentType
) {
    fun isStandalone(): Boolean = true

    /**
     * As an inline value class, Id keeps different string ids apart at compile time, and kotlinx
     * serialization encodes it as the bare string.
     */
    @JvmInline
    @Serializable
    value class Id(
        val value: String
    )

    /**
     * The default Conditional(emptySet()) matches for any answers, so a group built without
     * conditions always passes its check.
     */
    data class AssessmentConfigGroup(
        val name: String,
        val questions: Map<QuestionId, AssessmentConfigQuestion>,
        val conditionSets: ConditionSets = ConditionSets.Conditional(emptySet()),
    )

    @JvmInline
    @Serializable
    value class GroupId(
        val value: String
    )

    @JvmInline
    @Serializable
    value class QuestionId(
        val value: String
    )

    /**
     * The qualified kotlin.Boolean is needed because the nested question class named Boolean would
     * otherwise shadow the standard type inside this scope.
     */
    sealed class AssessmentConfigQuestion {
        abstract val name: String
        abstract val isRequired: kotlin.Boolean
        abstract val conditionSets: ConditionSets

        data class Text(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditionSets: ConditionSets = ConditionSets.Conditional(emptySet()),
            val default: String
        ) : AssessmentConfigQuestion()

        data class Dictionary(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditionSets: ConditionSets = ConditionSets.Conditional(emptySet()),
            val variant: Variant = Variant.Generic,
            val default: String? = null,
            val options: Map<String, String>
        ) : AssessmentConfigQuestion() {
            /**
             * Generic has no keys; the other variants name which OptionKey fills each fixed role.
             */
            sealed class Variant {
                object Generic : Variant()
                data class YesNoUnanswerable(
                    val yesKey: OptionKey,
                    val noKey: OptionKey,
                    val unknowableKey: OptionKey
                ) : Variant()

                data class RatingOneToFour(
                    val rate1Key: OptionKey,
                    val rate2Key: OptionKey,
                    val rate3Key: OptionKey,
                    val rate4Key: OptionKey,
                    val unknowableKey: OptionKey
                ) : Variant()
            }

            @JvmInline
            @Serializable
            value class OptionKey(val value: String)
        }

        data class DictionaryMulti(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditionSets: ConditionSets = ConditionSets.Conditional(emptySet()),
            val default: List<String>? = null,
            val options: Map<String, String>,
        ) : AssessmentConfigQuestion()

        /**
         * Default, decimal places, picker settings and range are kept as separate values, and
         * nothing here checks them against each other.
         */
        data class Number(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditionSets: ConditionSets = ConditionSets.Conditional(emptySet()),
            val default: Double? = null,
            val decimalPlaces: Int = 0,
            val pickerConfig: PickerConfig = PickerConfig(),
            val range: Range
        ) : AssessmentConfigQuestion() {
            data class Range(val from: Double, val to: Double)
            data class PickerConfig(val step: Int = 1, val stepOffset: Int = 0, val initialValue: Double? = null)
        }

        data class Boolean(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditionSets: ConditionSets = ConditionSets.Conditional(emptySet()),
            val default: kotlin.Boolean,
        ) : AssessmentConfigQuestion()

        data class Date(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditionSets: ConditionSets = ConditionSets.Conditional(emptySet()),
            val default: LocalDate? = null
        ) : AssessmentConfigQuestion()

        data class Time(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditionSets: ConditionSets = ConditionSets.Conditional(emptySet()),
            val default: LocalTime? = null
        ) : AssessmentConfigQuestion()

        data class DateTime(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditionSets: ConditionSets = ConditionSets.Conditional(emptySet()),
            val default: LocalDateTime? = null
        ) : AssessmentConfigQuestion()

        /**
         * questionId names the question whose answer the evaluator looks up and passes to matches,
         * so a condition can depend on any question in the config.
         */
        sealed class Condition {
            abstract val questionId: QuestionId

            data class Equals(
                override val questionId: QuestionId,
                val answerEquals: Answer,
            ) : Condition() {

                /**
                 * Multi-dictionary answers are compared as sets, so order and duplicates are
                 * ignored: ["a","b"] equals ["b","a","a"]. Any other answer falls through to plain
                 * equality, so a null answer never matches a non-null expected value.
                 */
                override fun matches(answer: Answer?): kotlin.Boolean {
                    if (answer is Answer.MultiDictionary) {
                        return answerEquals is Answer.MultiDictionary &&
                            answerEquals.value.toSet() == answer.value.toSet()
                    }

                    return answerEquals == answer
                }
            }

            data class Contains(
                override val questionId: QuestionId,
                val answerContains: Set<String>,
            ) : Condition() {

                /**
                 * Matches when every expected key is among the selected ones, so {"a"} matches
                 * ["a","b"] and an empty set matches any multi answer. A null answer gives false,
                 * while any other answer type throws an IllegalStateException.
                 */
                override fun matches(answer: Answer?): kotlin.Boolean {
                    if (answer is Answer.MultiDictionary) return answer.value.toSet()
                        .containsAll(answerContains)

                    if (answer == null) return false
                    else error("Contains can only be used with MultiDictionary")
                }
            }

            data class NotEquals(
                override val questionId: QuestionId,
                val answerNotEquals: Answer,
            ) : Condition() {

                /**
                 * This is the negation of Equals. A multi answer differs when the expected value
                 * is not multi or its set differs, and a null answer always counts as not equal.
                 */
                override fun matches(answer: Answer?): kotlin.Boolean {
                    if (answer is Answer.MultiDictionary) {
                        return answerNotEquals !is Answer.MultiDictionary ||
                            answerNotEquals.value.toSet() != answer.value.toSet()
                    }

                    return answerNotEquals != answer
                }
            }

            abstract fun matches(answer: Answer?): kotlin.Boolean
        }
    }

    @Serializable
    enum class AssessmentType {
        GENERIC,
        CARE_ASSESSMENT,
        COMPLEX_FORM,
    }

    sealed class ConditionSets {
        /**
         * Hidden has a value-independent equals, hashCode and toString, so any instance compares
         * equal to any other and prints the same way.
         */
        object Hidden : ConditionSets() {
            override fun matches(resolve: (AssessmentConfig.QuestionId) -> Answer?): kotlin.Boolean = false

            override fun equals(other: Any?): kotlin.Boolean = other is Hidden

            // Fixed hash code of the singleton
            override fun hashCode(): Int = -1531578772

            override fun toString(): String = "Hidden"
        }

        data class Conditional(
            val conditionSets: Set<Set<AssessmentConfigQuestion.Condition>>,
        ) : ConditionSets() {
            /**
             * An empty outer set matches. Otherwise, at least one inner set must have all of its
             * conditions match, and an empty inner set counts as a match. For example, {{A,B},{C}}
             * matches when A and B hold, or when C holds. Evaluation short-circuits, so resolve
             * may not be called for every condition.
             */
            override fun matches(resolve: (AssessmentConfig.QuestionId) -> Answer?): kotlin.Boolean {
                return if (conditionSets.isEmpty()) true
                else conditionSets.any { conditions ->
                    if (conditions.isEmpty()) true
                    else conditions.all { condition ->
                        condition.matches(resolve(condition.questionId))
                    }
                }
            }
        }

        abstract fun matches(resolve: (AssessmentConfig.QuestionId) -> Answer?): kotlin.Boolean
    }
}
