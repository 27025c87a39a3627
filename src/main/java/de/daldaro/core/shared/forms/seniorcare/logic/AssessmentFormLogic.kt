package de.daldaro.core.shared.forms.seniorcare.logic

import de.daldaro.core.shared.forms.asSlotId

/**
 * Group g1 and question q2 give slot key g1-q2.
 */
private fun getAssessmentSlotKey(groupId: String, questionId: String) = "$groupId-$questionId".asSlotId()
