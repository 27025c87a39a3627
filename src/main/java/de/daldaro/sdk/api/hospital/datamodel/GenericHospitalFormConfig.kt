package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * Configuration of a generic hospital form: its id, name and groups, together with the
 * value-class identifiers for fields and groups and the interface for form fields.
 */
@Serializable
data class GenericHospitalFormConfig(
    val id: HospitalFormId,
 
    val name: String,

    val groups: Map<GroupId, HospitalFormConfigGroup>
) {
    @Serializable
    data class HospitalFormConfigGroup(
        val name: String,
        val subgroups: List<HospitalFormConfigSubGroup>,
    )

    /**
     * Sealed: implementations must share this module and package, and serialization tags each with
     * a class discriminator.
     */
    @Serializable
    sealed interface HospitalFormConfigField {
        val name: String
        val isRequired: Boolean

        val conditions: List<Condition>

        val wantsNameDisplayedSideways: Boolean
    }

    @Serializable
    @JvmInline
    value class FieldId(
        val id: String
    )

    /**
     * Serializes as its bare string, so the groups map has plain string keys.
     */
    @Serializable
    @JvmInline
    value class GroupId(
        val id: String
    )
}
