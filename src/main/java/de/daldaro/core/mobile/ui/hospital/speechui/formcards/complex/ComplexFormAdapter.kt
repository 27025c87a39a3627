/*
 * Contract for a form card backed by a grouped assessment. It exposes the config, the per-group
 * answer state and the validation, and takes answers as group, question and value updates.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex

import de.daldaro.core.shared.forms.generic.GenericSlotState
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState

internal interface ComplexFormAdapter {
    val assessmentConfig: AssessmentConfig
    val formState: GenericSlotState<Map<AssessmentConfig.GroupId, HospitalForm.AssessmentForm.Group>>
    val validation: HospitalFormValidation.AssessmentValidation
    fun onAnswer(
        groupId: AssessmentConfig.GroupId,
        questionId: AssessmentConfig.QuestionId,
        value: UpdateUserState.UserAssessmentForm.Value
    )
    /**
     * The shown implementation sends a default answer for every configured question.
     */
    fun applyFallbackDefaults()
}
