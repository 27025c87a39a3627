/*
 * Routes form-card actions from speech-button mode into the inspection form AI and into tire-data
 * analytics reporting. Deletion and the five value updates go straight to the form AI. An
 * incomplete-tire-data report instead reads the latest form output from a cached state flow, which
 * is started eagerly on the caller's scope at construction. That cache stays null until the form
 * AI's output flow emits a value that getOrNull turns into something non-null, so a report sent
 * before then is silently dropped.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import de.daldaro.core.mobile.forms.inspection.InspectionSpeechAndFormAI
import de.daldaro.core.mobile.forms.inspection.ui.MobilityInspectionFormCardAction
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.ReportIncompleteTireDataUseCase
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.forms.UserFormFilter
import de.daldaro.core.shared.forms.getOrNull
import de.daldaro.core.shared.forms.inspection.InspectionFormAI
import de.daldaro.core.shared.forms.inspection.datamodel.UpdateUserState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class VehicleInspectionFormCardSpeechButtonProcessingUseCase(
    externalScope: CoroutineScope,
    private val inspectionSpeechAndFormAI: InspectionSpeechAndFormAI,
    private val inspectionId: String,
    private val userAnalytics: UserAnalytics,
) : VehicleInspectionFormCardProcessingUseCase {
    /**
     * Eager sharing keeps the mapped value current even with no collectors, so handleAction can
     * read it synchronously through value; the flow runs as long as externalScope does.
     */
    private val outputState = inspectionSpeechAndFormAI.formAI.outputState.map {
        it.getOrNull()
    }.stateIn(externalScope, SharingStarted.Eagerly, null)

    override suspend fun handleAction(action: MobilityInspectionFormCardAction) {
        when(action) {
            is MobilityInspectionFormCardAction.DeleteMobilityInspectionForm -> {
                // Deletion is expressed as an EXCLUDE filter set for the action's form identifier.
                inspectionSpeechAndFormAI.formAI.setUserFormFilter(action.formIdentifier, UserFormFilter.EXCLUDE)
            }
            is MobilityInspectionFormCardAction.ReportIncompleteTireData -> {
                // Returns without reporting when no output is cached yet, or when the form state
                // index resolves to no tire.
                val outputStateValue = outputState.value ?: return
                val tire = outputStateValue.resolveTireData(action.formStateIndex) ?: return
                // This cast throws ClassCastException if the current use case is not a mobility
                // inspection; only the inner variant gets the explicit check below.
                val inner = (outputStateValue.useCase as InspectionFormAI.OutputState.UseCase.MobilityInspection).inner
                // Tire data can only be reported for vehicle inspections
                if (inner !is InspectionFormAI.OutputState.UseCase.MobilityInspection.VehicleInspection) {
                    // error throws IllegalStateException, which propagates out of handleAction to
                    // whoever dispatched the action.
                    error(
                        "Expected type " +
                            InspectionFormAI.OutputState.UseCase.MobilityInspection.VehicleInspection::class.simpleName +
                            " but was " + inner
                    )
                }
                // Passes both the full tire data from the vehicle metadata and the single resolved
                // tire.
                ReportIncompleteTireDataUseCase.report(
                    userAnalytics,
                    inspectionId,
                    inner.vehicleMetadata.tireData,
                    tire
                )
            }
            is MobilityInspectionFormCardAction.UpdateDefectValue -> {
                // Each update action builds a VehicleInspectionUserState from the form state index
                // plus exactly one filled value slot, in the order defect, notice, tire data,
                // mileage, note, with the other four left null; here only the defect slot is set.
                inspectionSpeechAndFormAI.formAI.updateUserState(
                    UpdateUserState.VehicleInspectionUserState(
                        action.inspectionFormStateIndex,
                        action.defectValue,
                        null,
                        null,
                        null,
                        null
                    )
                )
            }
            is MobilityInspectionFormCardAction.UpdateMileageValue -> {
                // Mileage goes in the fourth value slot.
                inspectionSpeechAndFormAI.formAI.updateUserState(
                    UpdateUserState.VehicleInspectionUserState(
                        action.inspectionFormStateIndex,
                        null,
                        null,
                        null,
                        action.mileageValue,
                        null
                    )
                )
            }
            is MobilityInspectionFormCardAction.UpdateNoteValue -> {
                // The note goes in the fifth and last value slot.
                inspectionSpeechAndFormAI.formAI.updateUserState(
                    UpdateUserState.VehicleInspectionUserState(
                        action.inspectionFormStateIndex,
                        null,
                        null,
                        null,
                        null,
                        action.noteValue
                    )
                )
            }
            is MobilityInspectionFormCardAction.UpdateNoticeValue -> {
                // The notice goes in the second slot, directly after defect.
                inspectionSpeechAndFormAI.formAI.updateUserState(
                    UpdateUserState.VehicleInspectionUserState(
                        action.inspectionFormStateIndex,
                        null,
                        action.noticeValue,
                        null,
                        null,
                        null
                    )
                )
            }
            is MobilityInspectionFormCardAction.UpdateTireDataValue -> {
                // Tire data goes in the third value slot.
                inspectionSpeechAndFormAI.formAI.updateUserState(
                    UpdateUserState.VehicleInspectionUserState(
                        action.inspectionFormStateIndex,
                        null,
                        null,
                        action.tireDataValue,
                        null,
                        null
                    )
                )
            }
        }
    }
}
