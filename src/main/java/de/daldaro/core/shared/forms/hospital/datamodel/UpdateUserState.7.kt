package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.logic.MeasureAction
import kotlinx.datetime.LocalDateTime

class UpdateUserState {

    /**
     * fineGrainedType is the only field without a default, so every hygiene form must be built
     * with one; the other fields start as null.
     */
    data class UserHygieneForm(
        val hygieneType: DictionarySlotValue.Single? = null,
        val characteristic: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val fineGrainedType: HospitalForm.HygieneForm.FineGrainedType,
    )

    data class UserIncontinenceForm(
        val product: DictionarySlotValue.Single? = null,
        val comment: String? = null,
    )

    data class UserMeasureFilterForm(
        val excludeMeasureIds: List<String>? = null,
    )

    /**
     * Only groupId is required; every section defaults to null, so a form can be created from the
     * id alone and filled in later.
     */
    data class UserMeasureGroupForm(
        val groupId: String,
        val group: Group? = null,
        val subform: Subform? = null,
        val done: Done? = null,
        val deviation: Deviation? = null,
        val postponement: Postponement? = null,
        val notDone: NotDone? = null,
    ) {
        data class Group(
            val activeMeasureId: String? = null,
            val action: MeasureAction? = null,
        )

        /**
         * Data class equality treats a null list and an empty list as different values.
         */
        data class Done(
            val excludedSubMeasureIds: List<String>? = null,
            val duration: Double? = null,
            val remark: String? = null,
        )

        data class Deviation(
            val careReportForm: UserCareReportForm? = null,
            val excludedSubMeasureIds: List<String>? = null,
            val duration: Double? = null,
        )

        data class NotDone(
            val remark: String? = null,
        )
    }

}
