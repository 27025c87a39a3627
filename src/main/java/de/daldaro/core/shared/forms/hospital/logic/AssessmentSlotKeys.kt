package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig

import de.daldaro.core.shared.forms.asSlotId

/**
 * Builds the slot id of an assessment question from its group and question id.
 */
internal fun getAssessmentSlotKey(groupId: AssessmentConfig.GroupId, questionId: AssessmentConfig.QuestionId) =
    "${groupId.value}-${questionId.value}".asSlotId()
