/*
 * Adapts one assessment form to the card contract. Config and group state are taken from the form
 * once, at construction, and are never written here. Every answer or default is wrapped in an
 * update tagged with the config id and handed to onUpdate.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex

import de.daldaro.core.shared.forms.generic.GenericSlotState
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig.GroupId
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig.QuestionId
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.AssessmentForm.Group
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserAssessmentForm
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserAssessmentForm.SlotUpdate
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserAssessmentForm.Value

internal class HospitalComplexFormAdapter(
    form: HospitalForm.AssessmentForm,
    private val onUpdate: (UserAssessmentForm) -> Unit,
    override val validation: HospitalFormValidation.AssessmentValidation
) : ComplexFormAdapter {

    /**
     * Both values are fixed when the adapter is built, so a changed form needs a new adapter.
     */
    override val assessmentConfig: AssessmentConfig = form.assessmentConfig
    override val formState: GenericSlotState<Map<GroupId, Group>> = form.groups

    /**
     * The value is forwarded without any check against the question's kind or the validation.
     */
    override fun onAnswer(groupId: GroupId, questionId: QuestionId, value: Value) {
        onUpdate(UserAssessmentForm(
            assessmentId = assessmentConfig.id,
            slotUpdate = SlotUpdate(groupId, questionId, value)
        ))
    }

    /**
     * Sends one update per configured question in config order, including questions that already
     * have an answer, because the defaults ignore formState.
     */
    override fun applyFallbackDefaults() {
        generateFallbackDefaults(assessmentConfig).forEach { onUpdate(it) }
    }
}
