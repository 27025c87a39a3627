/*
 * Turns a three-argument state update callback into a two-argument field answer callback by fixing
 * the group. Each call wraps the stored groupId string in a GroupId and passes field and answer on
 * unchanged.
 */
package de.daldaro.sdk.hospital.ui.components.forms

import de.daldaro.sdk.hospital.datamodel.HospitalForm
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig

internal class FieldUpdateHandler(
    private val onUpdateUserState: (
        group: InternalGenericHospitalFormConfig.GroupId,
        field: InternalGenericHospitalFormConfig.FieldId,
        answer: HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer,
    ) -> Unit,
    private val groupId: String,
) : (
    InternalGenericHospitalFormConfig.FieldId,
    HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer,
) -> Unit {
    /**
     * A new GroupId is built on every call from the same string.
     */
    override operator fun invoke(
        fieldId: InternalGenericHospitalFormConfig.FieldId,
        answer: HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer,
    ) = onUpdateUserState(InternalGenericHospitalFormConfig.GroupId(groupId), fieldId, answer)
}
