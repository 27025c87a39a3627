/*
 * Converts either kind of form id into a HospitalFormAI.HospitalFormIdentifier.GenericForm; the
 * JvmName annotation means Java callers reach these top-level functions through the
 * HospitalFormAIKt class.
 */
@file:JvmName("HospitalFormAIKt")

package de.daldaro.sdk.hospital.formai

import de.daldaro.sdk.api.hospital.datamodel.HospitalFormId
import de.daldaro.sdk.hospital.datamodel.toGenericFormId

// Helper functions to convert form ids to form identifiers

public fun HospitalFormId.toHospitalFormIdentifier(): HospitalFormAI.HospitalFormIdentifier.GenericForm {
    // API form ids are converted with toGenericFormId before being wrapped.
    return HospitalFormAI.HospitalFormIdentifier.GenericForm(
        id = this.toGenericFormId(),
    )
}

public fun HospitalFormConfig.GenericForms.GenericFormId.toHospitalFormIdentifier(): HospitalFormAI.HospitalFormIdentifier.GenericForm {
    // A GenericFormId needs no conversion and is wrapped unchanged.
    return HospitalFormAI.HospitalFormIdentifier.GenericForm(
        id = this,
    )
}
