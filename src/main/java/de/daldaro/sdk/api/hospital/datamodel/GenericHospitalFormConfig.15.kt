package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.Serializable

/**
 * The private name is still serialized and compared in equals.
 */
@Serializable
public data class GenericHospitalFormConfig(
    val id: HospitalFormId,
    private val name: String,
    val groups: Map<GroupId, HospitalFormConfigGroup>
) {

    /**
     * Input may omit description and specs; their defaults then apply.
     */
    @Serializable
    public data class HospitalFormConfigGroup(
        val name: String,
        val description: String? = null,
        val fields: Map<FieldId, HospitalFormConfigField>,
        val specs: GroupLayoutSpecs = GroupLayoutSpecs.FlexibleLayoutSpec()
    )

}
