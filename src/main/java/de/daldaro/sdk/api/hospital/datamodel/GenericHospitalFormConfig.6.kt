package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.datetime.LocalDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenericHospitalFormConfig(
    val id: HospitalFormId,
    val name: String,
    val groups: Map<GroupId, HospitalFormConfigGroup>,
) {
    @Serializable
    sealed interface HospitalFormConfigField {
        val name: String
        val isRequired: Boolean
        val conditions: List<Condition>
        val wantsNameDisplayedSideways: Boolean

        /**
         * Fixes the JSON type discriminator, so renaming this class leaves the wire format
         * unchanged.
         */
        @SerialName("Date")
        @Serializable
        data class Date(
            override val name: String,
            override val isRequired: Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: Boolean = true,
            val default: LocalDate? = null,
        ) : HospitalFormConfigField
    }
}
