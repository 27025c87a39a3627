/*
 * Shows one mobility inspection form card: it picks a sub-card from the runtime type of the card
 * state and turns every edit into an action that is sent to a view model. The view model lives
 * inside a store scope keyed by the speech mode and the inspection id. The done and delete
 * handlers are bundled once into a form card mode that every sub-card receives. Deleting sends a
 * delete action for the form identifier and then notifies the caller.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.forms.inspection.ui.MobilityInspectionFormCardAction
import de.daldaro.core.mobile.forms.inspection.ui.formcards.SpeechUIMode
import de.daldaro.core.mobile.forms.inspection.ui.formcards.inspectionFormCardMode
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.MobilityDefectFormCard
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireDataFormCard
import de.daldaro.core.viewmodel.ViewModelStoreScope
import de.daldaro.core.viewmodel.daldaroViewModel

/**
 * When onDone or onDeleted is null, that event simply calls nothing.
 */
@Composable
fun VehicleInspectionFormCard(
    mobility: FormCardUIState.Mobility,
    mode: SpeechUIMode,
    modifier: Modifier = Modifier,
    onDone: (() -> Unit)? = null,
    onDeleted: (() -> Unit)? = null,
) {
    // View models are scoped to the speech mode and the inspection
    ViewModelStoreScope(mode to mobility.inspectionId) {
        // The params repeat the mode and inspection id that key the enclosing scope.
        val viewModel: VehicleInspectionFormCardViewModel =
            daldaroViewModel(VehicleInspectionFormCardParams(mode, mobility.inspectionId))

        // Rebuilt only when the mode, the form identifier or either callback changes; otherwise
        // the same mode object is reused across recompositions.
        val formCardMode = remember(mode, mobility.formIdentifier, onDone, onDeleted) {
            inspectionFormCardMode(
                mode,
                { onDone?.invoke() },
                {
                    // The delete action goes out before onDeleted runs, so the caller hears of the
                    // deletion only after it has been requested.
                    viewModel.dispatch(
                        MobilityInspectionFormCardAction.DeleteMobilityInspectionForm(mobility.formIdentifier)
                    )
                    onDeleted?.invoke()
                },
            )
        }

        // Only these five state types produce a card; the smart cast lets each branch pass
        // type-specific fields.
        when (val cardState = mobility.cardState) {
            is VehicleInspectionFormCardState.DefectValue<*> -> MobilityDefectFormCard(
                cardState,
                mobility.isFilling,
                mobility.isValid,
                mobility.featureFlags.supportedFixedFields,
                mobility.featureFlags.isTMPDefectsSupported,
                {
                    // Each update action carries mobility.index, which tells the view model which
                    // form in the inspection the value belongs to.
                    viewModel.dispatch(MobilityInspectionFormCardAction.UpdateDefectValue(it, mobility.index))
                },
                cardState.localNow,
                formCardMode,
                modifier,
            )
            is VehicleInspectionFormCardState.NoticeValue -> NoticeFormCard(
                cardState,
                formCardMode,
                {
                    viewModel.dispatch(MobilityInspectionFormCardAction.UpdateNoticeValue(it, mobility.index))
                },
                mobility.isFilling,
                mobility.isValid,
                modifier,
            )
            is VehicleInspectionFormCardState.MileageValue -> MileageFormCard(
                cardState,
                mobility.isValid,
                mobility.featureFlags.supportedMileageUnits,
                formCardMode,
                {
                    viewModel.dispatch(MobilityInspectionFormCardAction.UpdateMileageValue(it, mobility.index))
                },
                modifier,
            )
            is VehicleInspectionFormCardState.NoteValue -> NoteFormCard(
                cardState,
                formCardMode,
                mobility.isFilling,
                mobility.isValid,
                {
                    viewModel.dispatch(MobilityInspectionFormCardAction.UpdateNoteValue(it, mobility.index))
                },
                modifier,
            )
            is VehicleInspectionFormCardState.TireValue -> TireDataFormCard(
                cardState.formConfig,
                cardState.admissibleCombinations,
                cardState.tireValidity,
                cardState.value,
                cardState.maxSpeed,
                mobility.isFilling,
                mobility.isValid,
                formCardMode,
                {
                    viewModel.dispatch(MobilityInspectionFormCardAction.UpdateTireDataValue(it, mobility.index))
                },
                {
                    // Unlike the other callbacks, this one sends only the index and no value.
                    viewModel.dispatch(MobilityInspectionFormCardAction.ReportIncompleteTireData(mobility.index))
                },
                cardState.isAxlePickerEnabled,
                modifier,
            )
        }
    }
}
