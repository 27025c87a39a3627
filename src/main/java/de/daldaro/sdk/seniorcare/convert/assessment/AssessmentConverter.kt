/*
 * Converts assessment definitions and filled-in assessment forms between the SDK's public data
 * model and the core forms model. Definitions go both ways: toSdk and toCore rebuild the nested
 * map of groups to questions, wrapping or unwrapping every id key, choosing a branch per question
 * kind, and sending each condition list through a shared list helper. For creation commands, only
 * the prefill case carries data; it hands the previous SDK form to toFormLogic, which converts
 * each stored answer and wraps it in a core answer state. The class keeps no state, so calls need
 * no particular order.
 */
package de.daldaro.sdk.seniorcare.convert.assessment

import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentAnswer
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.logic.AssessmentFormLogic
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm
import de.daldaro.sdk.api.seniorcare.datamodel.assessment.Assessment
import de.daldaro.sdk.api.seniorcare.datamodel.assessment.AssessmentFormCreationCommand

/**
 * Has no fields, so each call's result depends only on its argument, and one instance can serve
 * any number of conversions.
 */
class AssessmentConverter() {

    /**
     * Group and question ids are unwrapped to their value on the way out, and entry order is kept
     * because mapKeys and mapValues preserve it. A group with a null name gets an empty string
     * here, so after converting back with toCore its name is "" rather than null. Number questions
     * get an explicit range filled in. For example, a config with range null, min 5.0 and max null
     * yields the range 5.0 to Double.MAX_VALUE, and with min also null the lower bound becomes
     * 0.0.
     */
    fun toSdk(assessmentConfig: AssessmentConfig): Assessment = Assessment(
        id = assessmentConfig.id.value,
        name = assessmentConfig.name,
        groups = assessmentConfig.groups.mapKeys { it.key.value }.mapValues { assessmentGroup ->
            Assessment.QuestionGroup(
                name = assessmentGroup.value.name.orEmpty(),
                questions = assessmentGroup.value.questions.mapKeys { it.key.value }.mapValues { assessmentQuestion ->
                    assessmentQuestion.value.toSdk()
                },
                conditions = assessmentGroup.value.conditions.toSdkConditions(),
            )
        },
    )

    /**
     * Reverses toSdk. Plain strings are wrapped into AssessmentConfig.Id, GroupId and QuestionId,
     * and each question goes through the private toCore. Number questions are built from the SDK
     * range alone, with no min or max argument, so those take whatever the core constructor
     * defaults to. A config that went through toSdk with range null, min 5.0 and max null comes
     * back with the explicit range 5.0 to Double.MAX_VALUE.
     */
    fun toCore(assessment: Assessment): AssessmentConfig = AssessmentConfig(
        id = AssessmentConfig.Id(assessment.id),
        name = assessment.name,
        groups = assessment.groups.mapKeys { AssessmentConfig.GroupId(it.key) }.mapValues { assessmentGroup ->
            AssessmentConfig.AssessmentConfigGroup(
                name = assessmentGroup.value.name,
                questions = assessmentGroup.value.questions.mapKeys { AssessmentConfig.QuestionId(it.key) }.mapValues { assessmentQuestion ->
                    assessmentQuestion.value.toCore()
                },
                conditions = assessmentGroup.value.conditions.toCoreConditions(),
            )
        },
    )

    /**
     * The when is used as an expression with no else branch, so it must cover every command kind.
     * A new SDK command kind stops this from compiling until a branch for it is added here.
     */
    fun toCore(command: AssessmentFormCreationCommand): AssessmentFormLogic.AssessmentFormCreationCommand =
        when (command) {
            // Objects are matched by equality and mapped to the core object of the same name. Of
            // the three cases, only the prefill case converts any data, through toFormLogic.
            AssessmentFormCreationCommand.CreateEmptyAssessment -> AssessmentFormLogic.AssessmentFormCreationCommand.CreateEmptyAssessment
            is AssessmentFormCreationCommand.PrefillWithPreviousAssessment -> AssessmentFormLogic.AssessmentFormCreationCommand.PrefillWithPreviousAssessment(
                previousValue = toFormLogic(command.previousValue),
            )

            AssessmentFormCreationCommand.BlockBecauseOfExistingOpen -> AssessmentFormLogic.AssessmentFormCreationCommand.BlockBecauseOfExistingOpen
        }

    /**
     * Builds the core form state from a stored SDK form. The assessmentId string becomes the
     * config id, and group and question keys are wrapped like in toCore. The core SeniorCareForm
     * types are written with their full package because the short name SeniorCareForm is imported
     * for the SDK type.
     */
    fun toFormLogic(assessment: SeniorCareForm.Assessment): AssessmentFormLogic.Assessment = AssessmentFormLogic.Assessment(
        assessmentConfigId = AssessmentConfig.Id(assessment.assessmentId),
        groups = assessment.groups.mapKeys { AssessmentConfig.GroupId(it.key) }.mapValues { group ->
            de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.AssessmentForm.Group(
                answers = group.value.answers.mapKeys { AssessmentConfig.QuestionId(it.key) }.mapValues {
                    // The private answer conversion below keeps every value as it is except
                    // Boolean, where a null value becomes false. So an unanswered yes/no question
                    // in the previous form arrives as answered false, while unanswered answers of
                    // the other kinds keep whatever value they hold.
                    val answer = it.value.toCore()
                    // Every answer is marked isFilling = false. When prefilling from a previous
                    // assessment, no carried-over value is being filled by the model.
                    de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm.AssessmentForm.Group.AnswerState(isFilling = false, answer = answer)
                },
            )
        },
    )

    // region AssessmentConfig conversions

    private fun AssessmentConfig.AssessmentConfigQuestion.toSdk(): Assessment.QuestionGroup.Question = when (this) {
        is AssessmentConfig.AssessmentConfigQuestion.Boolean -> Assessment.QuestionGroup.Question.Boolean(
            name = this.name,
            isRequired = this.isRequired,
            conditions = this.conditions.toSdkConditions(),
            defaultValue = this.default,
        )

        is AssessmentConfig.AssessmentConfigQuestion.Date -> Assessment.QuestionGroup.Question.Date(
            name = this.name,
            isRequired = this.isRequired,
            conditions = this.conditions.toSdkConditions(),
            defaultValue = this.default,
        )

        is AssessmentConfig.AssessmentConfigQuestion.DateTime -> Assessment.QuestionGroup.Question.DateTime(
            name = this.name,
            isRequired = this.isRequired,
            conditions = this.conditions.toSdkConditions(),
            defaultValue = this.default,
        )

        is AssessmentConfig.AssessmentConfigQuestion.Dictionary -> Assessment.QuestionGroup.Question.Dictionary(
            name = this.name,
            isRequired = this.isRequired,
            conditions = this.conditions.toSdkConditions(),
            defaultValue = this.default,
            options = this.options,
        )

        is AssessmentConfig.AssessmentConfigQuestion.DictionaryMulti -> Assessment.QuestionGroup.Question.DictionaryMulti(
            name = this.name,
            isRequired = this.isRequired,
            conditions = this.conditions.toSdkConditions(),
            defaultValue = this.default,
            options = this.options,
        )

        is AssessmentConfig.AssessmentConfigQuestion.Number -> Assessment.QuestionGroup.Question.Number(
            name = this.name,
            isRequired = this.isRequired,
            conditions = this.conditions.toSdkConditions(),
            defaultValue = this.default,
            // A core question without a range takes its bounds from min and max.
            range = Assessment.QuestionGroup.Question.Number.Range(
                from = this.range?.from ?: this.min ?: 0.0,
                to = this.range?.to ?: this.max ?: Double.MAX_VALUE,
            ),
        )

        is AssessmentConfig.AssessmentConfigQuestion.Text -> Assessment.QuestionGroup.Question.Text(
            name = this.name,
            isRequired = this.isRequired,
            conditions = this.conditions.toSdkConditions(),
            defaultValue = this.default,
        )

        is AssessmentConfig.AssessmentConfigQuestion.Time -> Assessment.QuestionGroup.Question.Time(
            name = this.name,
            isRequired = this.isRequired,
            conditions = this.conditions.toSdkConditions(),
            defaultValue = this.default,
        )
    }

    /**
     * Each condition keeps its question id, unwrapped to its value, and converts its expected
     * answer to the SDK answer of the same kind, one branch per AssessmentAnswer kind. An empty
     * list gives an empty list. Since this when is also an exhaustive expression, adding an answer
     * kind in core forces a matching branch here.
     */
    private fun List<AssessmentConfig.AssessmentConfigQuestion.Condition>.toSdkConditions(): List<Assessment.Condition> = this.map { condition ->
        Assessment.Condition(
            questionId = condition.questionId.value,
            answerEquals = when (val answerEquals = condition.answerEquals) {
                is AssessmentAnswer.Boolean -> Assessment.Answer.Boolean(value = answerEquals.value)
                is AssessmentAnswer.Date -> Assessment.Answer.Date(value = answerEquals.value)
                is AssessmentAnswer.DateTime -> Assessment.Answer.DateTime(value = answerEquals.value)
                is AssessmentAnswer.Dictionary -> Assessment.Answer.Dictionary(value = answerEquals.value)
                is AssessmentAnswer.MultiDictionary -> Assessment.Answer.MultiDictionary(value = answerEquals.value)
                is AssessmentAnswer.Number -> Assessment.Answer.Number(value = answerEquals.value)
                is AssessmentAnswer.Text -> Assessment.Answer.Text(value = answerEquals.value)
                is AssessmentAnswer.Time -> Assessment.Answer.Time(value = answerEquals.value)
            },
        )
    }

    /**
     * Copies name, isRequired, conditions and default field by field for each kind, and Dictionary
     * kinds also carry their options. For Number, the SDK range is read without null checks, so
     * the core question always gets a range, with both bounds as given by the caller.
     */
    private fun Assessment.QuestionGroup.Question.toCore(): AssessmentConfig.AssessmentConfigQuestion = when (this) {
        is Assessment.QuestionGroup.Question.Boolean -> AssessmentConfig.AssessmentConfigQuestion.Boolean(
            name = this.name,
            isRequired = this.isRequired,
            conditions = this.conditions.toCoreConditions(),
            default = this.defaultValue,
        )

        is Assessment.QuestionGroup.Question.Date -> AssessmentConfig.AssessmentConfigQuestion.Date(
            name = this.name,
            isRequired = this.isRequired,
            conditions = this.conditions.toCoreConditions(),
            default = this.defaultValue,
        )

        is Assessment.QuestionGroup.Question.DateTime -> AssessmentConfig.AssessmentConfigQuestion.DateTime(
            name = this.name,
            isRequired = this.isRequired,
            conditions = this.conditions.toCoreConditions(),
            default = this.defaultValue,
        )

        is Assessment.QuestionGroup.Question.Dictionary -> AssessmentConfig.AssessmentConfigQuestion.Dictionary(
            name = this.name,
            isRequired = this.isRequired,
            conditions = this.conditions.toCoreConditions(),
            default = this.defaultValue,
            options = this.options,
        )

        is Assessment.QuestionGroup.Question.DictionaryMulti -> AssessmentConfig.AssessmentConfigQuestion.DictionaryMulti(
            name = this.name,
            isRequired = this.isRequired,
            conditions = this.conditions.toCoreConditions(),
            default = this.defaultValue,
            options = this.options,
        )

        is Assessment.QuestionGroup.Question.Number -> AssessmentConfig.AssessmentConfigQuestion.Number(
            name = this.name,
            isRequired = this.isRequired,
            conditions = this.conditions.toCoreConditions(),
            default = this.defaultValue,
            range = AssessmentConfig.AssessmentConfigQuestion.Number.Range(
                from = this.range.from,
                to = this.range.to,
            ),
        )

        is Assessment.QuestionGroup.Question.Text -> AssessmentConfig.AssessmentConfigQuestion.Text(
            name = this.name,
            isRequired = this.isRequired,
            conditions = this.conditions.toCoreConditions(),
            default = this.defaultValue,
        )

        is Assessment.QuestionGroup.Question.Time -> AssessmentConfig.AssessmentConfigQuestion.Time(
            name = this.name,
            isRequired = this.isRequired,
            conditions = this.conditions.toCoreConditions(),
            default = this.defaultValue,
        )
    }

    /**
     * Question ids here are wrapped in AssessmentConfig.AssessmentConfigQuestion.QuestionId. That
     * is a different type from the AssessmentConfig.QuestionId used for map keys in toCore, so the
     * two cannot be swapped for each other. As in toSdkConditions, each answer kind maps one to
     * one and the list keeps its order.
     */
    private fun List<Assessment.Condition>.toCoreConditions(): List<AssessmentConfig.AssessmentConfigQuestion.Condition> = this.map { condition ->
        AssessmentConfig.AssessmentConfigQuestion.Condition(
            questionId = AssessmentConfig.AssessmentConfigQuestion.QuestionId(condition.questionId),
            answerEquals = when (val answerEquals = condition.answerEquals) {
                is Assessment.Answer.Boolean -> AssessmentAnswer.Boolean(value = answerEquals.value)
                is Assessment.Answer.Date -> AssessmentAnswer.Date(value = answerEquals.value)
                is Assessment.Answer.DateTime -> AssessmentAnswer.DateTime(value = answerEquals.value)
                is Assessment.Answer.Dictionary -> AssessmentAnswer.Dictionary(value = answerEquals.value)
                is Assessment.Answer.MultiDictionary -> AssessmentAnswer.MultiDictionary(value = answerEquals.value)
                is Assessment.Answer.Number -> AssessmentAnswer.Number(value = answerEquals.value)
                is Assessment.Answer.Text -> AssessmentAnswer.Text(value = answerEquals.value)
                is Assessment.Answer.Time -> AssessmentAnswer.Time(value = answerEquals.value)
            },
        )
    }

    // endregion

    private fun SeniorCareForm.Assessment.Group.Answer.toCore(): AssessmentAnswer = when (this) {
        is SeniorCareForm.Assessment.Group.Answer.Boolean -> AssessmentAnswer.Boolean(
            value = this.value ?: false,
        )

        is SeniorCareForm.Assessment.Group.Answer.Date -> AssessmentAnswer.Date(
            value = this.value,
        )

        is SeniorCareForm.Assessment.Group.Answer.DateTime -> AssessmentAnswer.DateTime(
            value = this.value,
        )

        is SeniorCareForm.Assessment.Group.Answer.Dictionary -> AssessmentAnswer.Dictionary(
            value = this.value,
        )

        is SeniorCareForm.Assessment.Group.Answer.MultiDictionary -> AssessmentAnswer.MultiDictionary(
            value = this.value,
        )

        is SeniorCareForm.Assessment.Group.Answer.Number -> AssessmentAnswer.Number(
            value = this.value,
        )

        is SeniorCareForm.Assessment.Group.Answer.Text -> AssessmentAnswer.Text(
            value = this.value,
        )

        is SeniorCareForm.Assessment.Group.Answer.Time -> AssessmentAnswer.Time(
            value = this.value,
        )
    }
}
