package de.daldaro.core.shared.forms.hospital.logic

import de.daldaro.core.shared.forms.asSlotId

/**
 * Builds the slot id of an assessment question from its group and question id.
 */
internal fun getAssessmentSlotKey(groupId: String, questionId: String) =
    "$groupId-$questionId".asSlotId()
