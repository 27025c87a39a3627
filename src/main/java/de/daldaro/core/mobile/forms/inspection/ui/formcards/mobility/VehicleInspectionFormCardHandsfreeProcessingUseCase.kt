/*
 * Forwards actions from a mobility inspection form card to a hands-free inspection session,
 * addressed by the id of a successful manager result. Edit actions become user-state updates that
 * set the focus point index and exactly one value field, leaving the other fields null. Deletion
 * sets an exclude filter for the form. The class also keeps a live snapshot of the session's
 * output state, so a request to report incomplete tire data can read the current values at once
 * and pass them to analytics together with inspectionId.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import de.daldaro.core.mobile.forms.inspection.ui.MobilityInspectionFormCardAction
import de.daldaro.core.mobile.forms.inspection.ui.MobilityInspectionFormCardAction.DeleteMobilityInspectionForm
import de.daldaro.core.mobile.forms.inspection.ui.MobilityInspectionFormCardAction.ReportIncompleteTireData
import de.daldaro.core.mobile.forms.inspection.ui.MobilityInspectionFormCardAction.UpdateDefectValue
import de.daldaro.core.mobile.forms.inspection.ui.MobilityInspectionFormCardAction.UpdateMileageValue
import de.daldaro.core.mobile.forms.inspection.ui.MobilityInspectionFormCardAction.UpdateNoteValue
import de.daldaro.core.mobile.forms.inspection.ui.MobilityInspectionFormCardAction.UpdateNoticeValue
import de.daldaro.core.mobile.forms.inspection.ui.MobilityInspectionFormCardAction.UpdateTireDataValue
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.ReportIncompleteTireDataUseCase
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.getOrNull
import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Every manager call goes to result.id, while inspectionId is used only when reporting tire data
 * to analytics.
 */
class VehicleInspectionFormCardHandsfreeProcessingUseCase(
    externalScope: CoroutineScope,
    private val inspectionHandsfreeManager: InspectionHandsfreeManager,
    private val inspectionId: String,
    private val userAnalytics: UserAnalytics,
    private val result: InspectionHandsfreeManager.Result.Success,
) : VehicleInspectionFormCardProcessingUseCase {

    /**
     * Collection starts eagerly in externalScope and runs as long as that scope does, so the
     * snapshot can already hold a value when the first action arrives. It starts as null and holds
     * the getOrNull result of each emission.
     */
    private val outputState: StateFlow<InspectionFormAI.OutputState?> =
        inspectionHandsfreeManager
            .outputState(result.id)
            .map { it.getOrNull() }
            .stateIn(externalScope, SharingStarted.Eagerly, null)

    /**
     * Suspends while the manager handles the call, so the caller's coroutine waits for the update
     * or filter change to be issued.
     */
    override suspend fun handleAction(action: MobilityInspectionFormCardAction) {
        when (action) {
            is DeleteMobilityInspectionForm -> {
                // Deletion removes nothing directly; it marks the card's form identifier as
                // EXCLUDE in the session's user form filter.
                inspectionHandsfreeManager.setUserFormFilter(
                    result.id,
                    action.formIdentifier,
                    UserFormFilter.EXCLUDE
                )
            }

            is UpdateDefectValue -> {
                // For example, a defect update at index 3 sends focusPointIndex = 3, the new
                // defect, and null for notice, tire data, mileage and note. The four branches
                // below follow the same pattern for their own field.
                inspectionHandsfreeManager.updateUserState(
                    result.id,
                    UpdateUserState.VehicleInspectionUserState(
                        focusPointIndex = action.inspectionFormStateIndex,
                        defect = action.defectValue,
                        notice = null,
                        tireDataAxle = null,
                        mileage = null,
                        note = null,
                    )
                )
            }

            is UpdateNoticeValue -> {
                inspectionHandsfreeManager.updateUserState(
                    result.id,
                    UpdateUserState.VehicleInspectionUserState(
                        focusPointIndex = action.inspectionFormStateIndex,
                        defect = null,
                        notice = action.noticeValue,
                        tireDataAxle = null,
                        mileage = null,
                        note = null,
                    )
                )
            }

            is UpdateMileageValue -> {
                inspectionHandsfreeManager.updateUserState(
                    result.id,
                    UpdateUserState.VehicleInspectionUserState(
                        focusPointIndex = action.inspectionFormStateIndex,
                        defect = null,
                        notice = null,
                        tireDataAxle = null,
                        mileage = action.mileageValue,
                        note = null,
                    )
                )
            }

            is UpdateTireDataValue -> {
                // The action's tireDataValue goes into the tireDataAxle field.
                inspectionHandsfreeManager.updateUserState(
                    result.id,
                    UpdateUserState.VehicleInspectionUserState(
                        focusPointIndex = action.inspectionFormStateIndex,
                        defect = null,
                        notice = null,
                        tireDataAxle = action.tireDataValue,
                        mileage = null,
                        note = null,
                    )
                )
            }

            is UpdateNoteValue -> {
                inspectionHandsfreeManager.updateUserState(
                    result.id,
                    UpdateUserState.VehicleInspectionUserState(
                        focusPointIndex = action.inspectionFormStateIndex,
                        defect = null,
                        notice = null,
                        tireDataAxle = null,
                        mileage = null,
                        note = action.noteValue,
                    )
                )
            }

            is ReportIncompleteTireData -> {
                // Returns without reporting if no output state has arrived yet, or if the latest
                // emission mapped to null.
                val outputState = outputState.value ?: return
                // Looks up the tire data for the card's form state index; if there is none,
                // nothing is reported.
                val tireData = outputState.resolveTireData(action.formStateIndex) ?: return
                // A hard cast: if the use case is not MobilityInspection, it throws
                // ClassCastException before the type check below runs.
                val mobilityInspection =
                    (outputState.useCase as InspectionFormAI.OutputState.UseCase.MobilityInspection).inner
                // Tire data is only reported for vehicle inspections; any other kind is a programming error.
                val vehicleInspectionOutput =
                    mobilityInspection as? InspectionFormAI.OutputState.UseCase.MobilityInspection.VehicleInspection
                        ?: error(
                            "Expected type ${InspectionFormAI.OutputState.UseCase.MobilityInspection.VehicleInspection::class.simpleName} but was $mobilityInspection"
                        )

                // Sends the vehicle's full tire data from the metadata together with the entry
                // resolved for this card, so the report can compare the two.
                ReportIncompleteTireDataUseCase.report(
                    userAnalytics,
                    inspectionId,
                    vehicleInspectionOutput.vehicleMetadata.tireData,
                    tireData
                )
            }
        }
    }
}
