/*
 * Describes the speech button's UI state as one of two cases: an Initial state carrying no data,
 * or a Content snapshot bundling layout sizes, flags, catalog status and the actions the button
 * dispatches.
 */
package de.daldaro.sdk.components.inspection

import androidx.compose.ui.unit.Dp
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl
import de.daldaro.core.viewmodel.ViewState
import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl

/**
 * Sealed, so a when over these states can cover both cases without an else branch.
 */
sealed interface VehicleInspectionSpeechButtonUiViewState : ViewState {

    data object Initial : VehicleInspectionSpeechButtonUiViewState

    /**
     * Only the press-out action and the open speech mode may be null; every other field must be
     * given.
     */
    data class Content(
        val speechButtonBottomOffset: Dp,
        val speechButtonSize: Dp,
        val isSpeechButtonActive: Boolean,
        val isVisible: Boolean,
        val showInspectionItemHeader: Boolean,
        val showWasFixedImmediatelyOption: Boolean,
        val catalogStatus: InspectionCatalogManagerImpl.UIStatus,
        val isInspectionItemSet: Boolean,
        val deviceId: String,
        val openSpeechUiMode: VehicleInspectionImpl.Mode?,
        val isHandsfreeActivated: Boolean,
        val areGatesShown: Boolean,
        val changeIsHandsfreeActiveAction: VehicleInspectionSpeechButtonUiViewAction,
        val openHandsfreeButtonPressAction: VehicleInspectionSpeechButtonUiViewAction,
        val speechButtonPressInAction: VehicleInspectionSpeechButtonUiViewAction,
        val speechButtonPressOutAction: VehicleInspectionSpeechButtonUiViewAction?,
    ) : VehicleInspectionSpeechButtonUiViewState
}
