package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GenericHospitalFormConfig(
    val id: HospitalFormId,
    val name: String,
    val groups: Map<GroupId, HospitalFormConfigGroup>,
) {
    /**
     * Being sealed lets kotlinx.serialization pick the subtype by discriminator without manual
     * registration.
     */
    @Serializable
    sealed interface HospitalFormConfigField {
        val name: String

        val isRequired: kotlin.Boolean

        val conditions: List<Condition>

        val wantsNameDisplayedSideways: kotlin.Boolean

        @Serializable
        data class Condition(
            val otherFieldName: String,
            val matchedValues: List<String>,
        )

        /**
         * This value is the type discriminator in encoded data, so renaming the class keeps the
         * format, while changing it breaks decoding of previously encoded fields.
         */
        @SerialName("UnspecifiableBoolean")
        @Serializable
        data class UnspecifiableBoolean(
            override val name: String,
            override val isRequired: kotlin.Boolean,
            override val conditions: List<Condition> = listOf(),
            override val wantsNameDisplayedSideways: kotlin.Boolean = false,
            val default: kotlin.Boolean? = null,
        ) : HospitalFormConfigField
    }
}
