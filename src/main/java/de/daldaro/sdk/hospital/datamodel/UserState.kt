/*
 * Defines a marker interface for user state, with one variant that ties an answer to its generic
 * form, group and field IDs.
 */
package de.daldaro.sdk.hospital.datamodel

import de.daldaro.sdk.hospital.formai.HospitalFormConfig

interface UserState {

    /**
     * Because this is a data class, two instances with equal IDs and an equal answer are equal and
     * share a hash code.
     */
    data class GenericForm(
        val formId: HospitalFormConfig.GenericForms.GenericFormId,
        val groupId: InternalGenericHospitalFormConfig.GroupId,
        val fieldId: InternalGenericHospitalFormConfig.FieldId,
        val field: HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer
    ) : UserState
}
