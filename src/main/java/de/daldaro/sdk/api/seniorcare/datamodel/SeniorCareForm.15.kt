package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Being sealed, subtypes serialize polymorphically without registering them in a
 * SerializersModule.
 */
@Serializable
sealed class SeniorCareForm {

    /**
     * Polymorphic JSON tags this subtype "GROUP_OFFERING"; renaming the class keeps that tag, but
     * changing it breaks stored payloads.
     */
    @SerialName("GROUP_OFFERING")
    @Serializable
    data class GroupOffering internal constructor(
        val participantIds:                      List<String>,
        val selectedParticipantIds:              List<String>,
        val selectedAdditionalParticipantIds:    List<String>,
        val selectedOfferingIds:                 List<String>,
        val comments:                            Map<String, String?>,
        val groupCareReport:                     CareReport?
    ) : SeniorCareForm()

}
