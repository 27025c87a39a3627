/*
 * Finds the recorded answer for a question by searching every assessment group, and is usable
 * directly as a function from question id to answer.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.epa

import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm

class CheckConditionsFunction(
    private val groups: Map<AssessmentConfig.GroupId, HospitalForm.AssessmentForm.Group>,
) : (AssessmentConfig.QuestionId) -> HospitalForm.AssessmentForm.Group.Answer? {
    override fun invoke(questionId: AssessmentConfig.QuestionId): HospitalForm.AssessmentForm.Group.Answer? {
        // Flattening lazily lets the search stop at the first match instead of building one
        // combined list.
        val groupEntries: Sequence<Map.Entry<AssessmentConfig.QuestionId, HospitalForm.AssessmentForm.Group.AnswerState>> =
            groups.values.asSequence().flatMap { it.answers.entries }
        // Yields null when no group holds the id or its state has no answer; if several groups
        // share an id, the first one iterated wins.
        return groupEntries.firstOrNull { it.key == questionId }?.value?.answer
    }
}
