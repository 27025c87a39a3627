package de.daldaro.sdk.api.hospital.forms

import de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig
import de.daldaro.sdk.hospital.data.GKV_AHB_GENERIC_FORM_ID
import de.daldaro.sdk.hospital.data.LEVEL_OF_CARE_GENERIC_FORM_ID
import de.daldaro.sdk.hospital.datamodel.toHospitalFormId

/**
 * Ready-made configs for the two built-in generic forms. Both carry empty context information and
 * an empty context map.
 */
object PredefinedForm {

    val gkvAhbFormConfig: GenericHospitalFormConfig = GenericHospitalFormConfig(
        formId = GKV_AHB_GENERIC_FORM_ID.toHospitalFormId(),
        contextInformation = "",
        contexts = emptyMap(),
    )

    val levelOfCareFormConfig: GenericHospitalFormConfig = GenericHospitalFormConfig(
        formId = LEVEL_OF_CARE_GENERIC_FORM_ID.toHospitalFormId(),
        contextInformation = "",
        contexts = emptyMap(),
    )
}
