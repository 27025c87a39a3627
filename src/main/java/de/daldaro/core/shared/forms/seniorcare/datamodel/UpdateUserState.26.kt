package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.serializers.LocalDateTimeSerializer
import kotlinx.serialization.Serializable

@Serializable
class UpdateUserState {

    /**
     * Only groupId is required. Every section defaults to null, so the serialized form may omit
     * any of them and they decode as absent.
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
    ) {
        @Serializable
        data class Group(
            val activeMeasureId: String? = null,
            val action: MeasureAction? = null,
        )

        /**
         * documentedAt is tied to LocalDateTimeSerializer explicitly. Every field defaults to
         * null, so a partial Done still decodes.
         */
        @Serializable
        data class Done(
            val excludedSubMeasureIds: List<String>? = null,
            val duration: Double? = null,
            @Serializable(with = LocalDateTimeSerializer::class)
            val documentedAt: LocalDateTime? = null,
            val durationExplanationForm: UserCareReportForm? = null,
            val secondCareGiverId: DictionarySlotValue.Single? = null,
        )
    }
}
