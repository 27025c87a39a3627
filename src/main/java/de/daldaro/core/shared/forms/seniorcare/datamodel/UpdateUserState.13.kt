package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.DictionarySlotValue
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every section defaults to null, so input that omits a section still decodes; meta is read from
 * and written under the "_meta" key.
 */
@Serializable
data class UpdateUserState(
    @SerialName("_meta") val meta: Meta? = null,

    val organizationInformation: OrganizationInformationForm? = null,

    val generalInformation: GeneralInformationForm? = null,

    val userState: UserStateForm? = null,

    val careMeta: CareMetaForm? = null,

    /** Body height, how it was measured and its documentation fields */
    val bodyHeight: UserBodyHeightForm? = null,
) {
    /**
     * Every field defaults to null, so an entry may carry only some of them.
     */
    @Serializable
    data class UserBodyHeightForm(
        val height: Double? = null,
        val measurementType: DictionarySlotValue.Single? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
        val isImportantForShiftTransition: Boolean? = null,
    )
}
