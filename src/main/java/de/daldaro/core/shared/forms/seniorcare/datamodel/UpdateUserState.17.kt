package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload may carry any subset of forms and absent keys decode
 * as null.
 */
@Serializable
data class UpdateUserState(
    val wound: UserWoundForm? = null,
    val measurement: UserMeasurementForm? = null,
    val fingertest: UserFingertestForm? = null,
    val fixation: UserFixationForm? = null,
    val enteralnutrition: UserEnteralnutritionForm? = null,
    val approach: UserApproachForm? = null,
    val stoma: UserStomaForm? = null,
    val user: UserReferenceForm? = null,
    val newdocument: UserUpdateState? = null
) {

    @Serializable
    data class UserFingertestForm(
        val bodyRegions: List<String>? = null,
        val result: DictionarySlotValue.Single? = null,
        val comment: String? = null,
    )

    /**
     * documentedAt is a LocalDateTime, so it carries no time zone or offset.
     */
    @Serializable
    data class UserFixationForm(
        val fixationId: DictionarySlotValue.Single? = null,
        val actionType: FixationActionType? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )

}
