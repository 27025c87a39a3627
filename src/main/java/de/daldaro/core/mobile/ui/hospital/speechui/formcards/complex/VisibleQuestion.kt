/*
 * Pairs a group id with a question id to identify one question within its group.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex

import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig

data class VisibleQuestion(val groupId: AssessmentConfig.GroupId, val questionId: AssessmentConfig.QuestionId)
