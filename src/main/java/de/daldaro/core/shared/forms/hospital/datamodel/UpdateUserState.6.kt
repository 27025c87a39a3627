package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime

/**
 * Each form below defaults every field to null, so an instance can hold any subset of values, and
 * the all-null instance is valid.
 */
public class UpdateUserState {
    public data class UserCareReportForm(
        val text: String? = null,
        val isImportantForShiftTransition: Boolean? = null,
        val isImportantForEmergency: Boolean? = null,
        val categories: DictionarySlotValue? = null,
        val documentedAt: LocalDateTime? = null,
    )

    public data class UserDefecationForm(
        val occurrence: Observation? = null,
        val amount: Double? = null,
        val categories: List<String>? = null,
        val documentedAt: LocalDateTime? = null,
    )

    /**
     * Unlike the other forms here, this one has no documentedAt field.
     */
    public data class UserFingertestForm(
        val bodyRegions: List<String>? = null,
        val result: DictionarySlotValue.Single? = null,
        val comment: String? = null,
    )

    public data class UserFluidIntakeForm(
        val amount: Double? = null,
        val fluidType: DictionarySlotValue.Single? = null,
        val wasRejected: Boolean? = null,
        val mealType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )

    /**
     * actionType uses the enum from HospitalForm.FixationForm, so changing that enum changes what
     * this form accepts.
     */
    public data class UserFixationForm(
        val fixationId: DictionarySlotValue.Single? = null,
        val actionType: HospitalForm.FixationForm.ActionType? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )
}
