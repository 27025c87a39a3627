package de.daldaro.sdk.api.hospital.forms

import de.daldaro.sdk.api.hospital.datamodel.GenericHospitalFormConfig
import de.daldaro.sdk.hospital.data.GKV_AHB_GENERIC_FORM_ID
import de.daldaro.sdk.hospital.data.LEVEL_OF_CARE_GENERIC_FORM_ID
import de.daldaro.sdk.hospital.datamodel.toHospitalFormId

/**
 * Ready-made configs for the two built-in generic forms. Only the id matters: registering them
 * puts the bundled config of that form in place, so name and groups stay empty here.
 */
object PredefinedForm {

    val gkvAhbFormConfig: GenericHospitalFormConfig = GenericHospitalFormConfig(
        id = GKV_AHB_GENERIC_FORM_ID.toHospitalFormId(),
        name = "",
        groups = emptyMap(),
    )

    val levelOfCareFormConfig: GenericHospitalFormConfig = GenericHospitalFormConfig(
        id = LEVEL_OF_CARE_GENERIC_FORM_ID.toHospitalFormId(),
        name = "",
        groups = emptyMap(),
    )
}
