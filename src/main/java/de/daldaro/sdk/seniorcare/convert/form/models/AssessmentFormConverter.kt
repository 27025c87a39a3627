/*
 * Converts a core assessment form into the SDK assessment model, replacing typed group and
 * question ids with their raw values and mapping each answer variant to its SDK counterpart.
 * convert copies the config id and the creation-blocked flag directly. It unwraps the groups
 * through successGroups, which throws IllegalStateException for any state other than Success. It
 * then maps every answer through toSdkAnswer, so a failure in the groups result stops conversion
 * before any SDK object is built.
 */
package de.daldaro.sdk.seniorcare.convert.form.models

import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentAnswer
import de.daldaro.core.shared.forms.seniorcare.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm as CoreForm
import de.daldaro.sdk.api.seniorcare.datamodel.SeniorCareForm as SdkForm

class AssessmentFormConverter {
    /**
     * Any Result other than Success fails fast through error(), with a message naming the actual
     * value, instead of yielding an empty group map.
     */
    private fun CoreForm.AssessmentForm.successGroups(): Map<AssessmentConfig.GroupId, CoreForm.AssessmentForm.Group> =
        when (val groups = groups) {
            is CoreForm.AssessmentForm.Result.Success -> groups.value
            else -> error("Expected type ${CoreForm.AssessmentForm.Result.Success::class.simpleName} but was $groups")
        }

    fun convert(coreFormAssessment: CoreForm.AssessmentForm): SdkForm.Assessment {
        return SdkForm.Assessment(
            assessmentId = coreFormAssessment.assessmentConfig.id.value,
            groups = coreFormAssessment.successGroups().entries.associate { (groupId, group) ->
                groupId.value to SdkForm.Assessment.Group(
                    answers = group.answers.entries.associate { (questionId, answer) ->
                        questionId.value to answer.answer.toSdkAnswer()
                    },
                )
            },
            isCreationBlocked = coreFormAssessment.isCreationBlocked,
        )
    }

    /**
     * The when expression has no else branch, so adding an AssessmentAnswer subtype breaks
     * compilation here until a matching SDK answer is added.
     */
    private fun AssessmentAnswer.toSdkAnswer(): SdkForm.Assessment.Group.Answer = when (this) {
        is AssessmentAnswer.Boolean -> SdkForm.Assessment.Group.Answer.Boolean(value)
        is AssessmentAnswer.Text -> SdkForm.Assessment.Group.Answer.Text(value)
        is AssessmentAnswer.Date -> SdkForm.Assessment.Group.Answer.Date(value)
        is AssessmentAnswer.Time -> SdkForm.Assessment.Group.Answer.Time(value)
        is AssessmentAnswer.DateTime -> SdkForm.Assessment.Group.Answer.DateTime(value)
        is AssessmentAnswer.Dictionary -> SdkForm.Assessment.Group.Answer.Dictionary(value)
        is AssessmentAnswer.MultiDictionary -> SdkForm.Assessment.Group.Answer.MultiDictionary(value)
        is AssessmentAnswer.Number -> SdkForm.Assessment.Group.Answer.Number(value)
    }
}
