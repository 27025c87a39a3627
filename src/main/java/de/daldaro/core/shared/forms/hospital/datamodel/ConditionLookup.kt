package de.daldaro.core.shared.forms.hospital.datamodel

/**
 * Looks up the answer given to a question of an assessment form.
 * Returns null if the question is unanswered, its answer is still being filled, or the groups are not available.
 */
internal class ConditionLookup(private val form: HospitalForm.AssessmentForm) :
    (AssessmentConfig.QuestionId) -> HospitalForm.AssessmentForm.Group.Answer? {
    /**
     * A null result covers an unknown question, an answer still filling, and groups not yet in a
     * ready state.
     */
    override fun invoke(questionId: AssessmentConfig.QuestionId): HospitalForm.AssessmentForm.Group.Answer? {
        // If several groups answer the same question, the first one in groups.values iteration
        // order wins.
        return form.groups.whenState({ groups ->
            // Find the answer for a given question ID. Allow null answer if the question itself is not in the group answers
            groups.values.flatMap { group ->
                group.answers.entries
            }.firstOrNull { answerEntry ->
                answerEntry.key == questionId
            }?.value?.takeUnless {
                // An answer still being filled counts as no answer, so partial input never
                // satisfies a condition.
                it.isFilling
            }?.answer
        }, { null })
    }
}
