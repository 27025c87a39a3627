package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.seniorcare.datamodel.adl.AdlGGType
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a serialized update may carry any subset; fields missing from
 * the input decode as null.
 */
@Serializable
data class UpdateUserState(
    val user: User? = null,
    val conditionDetail: UpdateConditionDetail? = null,
    val status: UserStatus? = null,
    val addCareModule: AddCareModule? = null
) {
    // Holds the ADL form's type, optional performance id and comment, and the time it was documented.
    @Serializable
    data class AdlGGForm(
        val adlGGType: AdlGGType,
        val performanceId: String? = null,
        val comment: String? = null,
        val documentedAt: LocalDateTime? = null,
    )

}
