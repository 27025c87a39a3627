package de.daldaro.core.shared.forms.hospital

import de.daldaro.core.shared.forms.IndustryFormAI
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.logic.ActionLogic
import de.daldaro.core.shared.forms.hospital.logic.AssessmentFormLogic
import de.daldaro.core.shared.forms.hospital.logic.CareReportLogic
import de.daldaro.core.shared.forms.hospital.logic.FixationLogic
import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic
import de.daldaro.core.shared.forms.hospital.logic.NoteFormLogic
import de.daldaro.core.shared.forms.hospital.logic.PrimitiveFormLogic
import de.daldaro.core.shared.forms.hospital.logic.WoundLogic

/**
 * Fans one UpdateUserState out to every form logic, each writing back through this class's value
 * setters.
 */
class HospitalFormAI :
    IndustryFormAI<HospitalFormAI.OutputState, UpdateUserState> {

    /**
     * Each logic is created once per instance and reused for every update, so any state it keeps
     * carries across calls.
     */
    internal val assessmentFormLogic: AssessmentFormLogic = AssessmentFormLogic()
    internal val woundLogic: WoundLogic = WoundLogic()
    internal val fixationLogic: FixationLogic = FixationLogic()
    internal val primitiveFormLogic: PrimitiveFormLogic = PrimitiveFormLogic()
    internal val measureLogic: MeasureLogic = MeasureLogic()
    internal val careReportLogic: CareReportLogic = CareReportLogic()
    internal val actionLogic: ActionLogic = ActionLogic()
    internal val noteLogic: NoteFormLogic = NoteFormLogic()

    /**
     * Calls run strictly in sequence, each awaiting the previous. If one throws, the logics after
     * it are skipped for this update.
     */
    override suspend fun updateUserState(userState: UpdateUserState) {
        // Notes only carry extra values, so no plain value setter is passed.
        noteLogic.setUserState(userState, ::setExtraUserValue)

        primitiveFormLogic.setUserState(
            userState,
            ::setUserValue,
            ::setExtraUserValue,
        )

        woundLogic.setUserState(userState, ::setUserValue, ::setExtraUserValue)

        assessmentFormLogic.setUserState(
            userState,
            ::setUserValue,
            ::setExtraUserValue,
        )
        fixationLogic.setUserState(userState, ::setUserValue, ::setExtraUserValue)

        measureLogic.setUserState(
            userState,
            ::setUserValue,
            ::setExtraUserValue,
        )

        actionLogic.setUserState(
            userState,
            ::setUserValue,
            ::setExtraUserValue,
        )

        careReportLogic.setUserState(
            userState,
            ::setUserValue,
            ::setExtraUserValue,
        )
    }
}
