package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserState(
    val userMeasureGroupForms: List<UserMeasureGroupForm>,
) {
    /**
     * Only groupId is required; every other field defaults to null, so JSON that omits it still
     * decodes.
     */
    @Serializable
    data class UserMeasureGroupForm(
        val groupId: String,
        val group: Group? = null,
        val subform: Subform? = null,
        val done: Done? = null,
        val deviation: Deviation? = null,
        val postponement: Postponement? = null,
        val notDone: NotDone? = null,
        val refused: Refused? = null,
        val residentAbsent: ResidentAbsent? = null,
        val notNeeded: NotNeeded? = null,
    )

}
