package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Has no properties, so it serializes as an empty object and only groups the nested forms. Outcome
 * fields of UserMeasureGroupForm have no defaults, so decoding fails if one is absent;
 * null-defaulted fields may be omitted.
 */
@Serializable
class UpdateUserState {
    /** A group of measures for a user, with the outcome recorded for it. */
    @Serializable
    data class UserMeasureGroupForm(
            val groupId: String,
            val group: Group,
            val subform: Subform,
            val done: Done,
            val deviation: Deviation,
            val postponement: Postponement,
            val notDone: NotDone,
            val refused: Refused,
            val residentAbsent: ResidentAbsent,
            val notNeeded: NotNeeded,
    ) {

        /** Measure was not done, with an optional remark. */
        @Serializable data class NotDone(val remark: UserMeasureRemark? = null)

        /** Measure was not needed, with an optional remark. */
        @Serializable data class NotNeeded(val remark: UserMeasureRemark? = null)

        /** Measure was postponed, with an optional remark and the new time. */
        @Serializable
        data class Postponement(
                val remark: UserMeasureRemark? = null,
                val postponedTo: LocalDateTime? = null
        )
    }
}
