/*
 * Draws a bottom-centered overlay for a vehicle inspection: a speech button that is always on top,
 * and under it either a chain of gate screens or the speech or handsfree UI for the current
 * inspection item. Both view models' states are collected as Compose state, and every user input
 * is sent back as a dispatched action, mostly to the speech button model. Gate actions go to the
 * shared gates model instead. While gates are shown, catalog status wraps the inspection item
 * check, and reaching the innermost content dispatches CloseGates. Otherwise the open mode picks
 * which item-scoped UI to show, and a segmented handsfree button appears only when no mode is open
 * and the gates are hidden.
 */
package de.daldaro.sdk.components.inspection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.daldaro.core.mobile.forms.inspection.ui.InspectionSpeechUI
import de.daldaro.core.mobile.forms.inspection.ui.SegmentedOpenHandsfreeItemsButton
import de.daldaro.core.mobile.inspection.HandsfreePendingModal
import de.daldaro.core.mobile.speech.editor.LocalSpeechTextEditorContext
import de.daldaro.core.mobile.ui.SpeechButton
import de.daldaro.core.mobile.ui.SpeechButtonDefaults
import de.daldaro.core.mobile.ui.seniorcare.speechui.SPEECH_UI_CONTENT_HORIZONTAL_PADDING
import de.daldaro.core.mobile.ui.seniorcare.speechui.SPEECH_UI_CONTENT_TOP_PADDING
import de.daldaro.sdk.components.gate.GateButtonBar
import de.daldaro.sdk.components.gate.SharedGates
import de.daldaro.sdk.components.gate.SharedGatesViewModel
import de.daldaro.sdk.components.inspection.gate.InspectionCatalogStatusGate
import de.daldaro.sdk.components.inspection.gate.InspectionItemGate
import de.daldaro.sdk.components.inspection.gate.passesGate
import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun InspectionSpeechButtonUIOverlay(
    model: VehicleInspectionSpeechButtonUiViewModel,
    gatesModel: SharedGatesViewModel,
    impl: VehicleInspectionImpl,
) {
    val uiState by model.uiState.collectAsState()
    val gatesState by gatesModel.uiState.collectAsState()
    // Any state other than Content returns before anything is emitted, so not even the speech
    // button is drawn.
    val content = uiState as? VehicleInspectionSpeechButtonUiViewState.Content ?: return

    val drawAmplitudeIndicator by model.drawAmplitudeIndicator.collectAsState()
    // Read here because CompositionLocal values can only be read during composition, not inside
    // the onPressIn callback below.
    val haptics = LocalHapticFeedback.current
    AnimatedVisibility(
        visible = content.isVisible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Children are drawn in declaration order, so the speech button column declared last
        // paints above the gates and the speech UI.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            if (content.areGatesShown) {
                // One modifier is shared by every gate layer; its bottom padding equals the speech
                // button offset, so gate content stops above the button.
                val modifier = Modifier.padding(
                    start = SPEECH_UI_CONTENT_HORIZONTAL_PADDING,
                    end = SPEECH_UI_CONTENT_HORIZONTAL_PADDING,
                    top = SPEECH_UI_CONTENT_TOP_PADDING,
                    bottom = content.speechButtonBottomOffset
                )
                // The bar is built once and handed to all three gate layers, so each layer closes
                // through the same CloseGates dispatch and matches the speech button size.
                val centerContent = GateButtonBar(
                    onClose = { model.dispatch(VehicleInspectionSpeechButtonUiViewAction.CloseGates) },
                    speechButtonSize = content.speechButtonSize,
                )
                // The scrim shows whenever either check fails. For example, a catalog status that
                // passes with no inspection item set still yields true || … = true.
                SharedGates(
                    state = gatesState,
                    bar = centerContent,
                    onAction = gatesModel::dispatch,
                    modifier = modifier,
                    showBackdropScrim = !content.catalogStatus.passesGate() || !content.isInspectionItemSet,
                ) {
                    // The item gate is passed as this gate's content, so the catalog check sits
                    // outside the item check. Reload dispatches UpdateCatalogs and refresh
                    // dispatches RefreshDeviceProperties.
                    InspectionCatalogStatusGate(
                        status = content.catalogStatus,
                        deviceId = content.deviceId,
                        onReload = { model.dispatch(VehicleInspectionSpeechButtonUiViewAction.UpdateCatalogs) },
                        onRefresh = {
                            model.dispatch(VehicleInspectionSpeechButtonUiViewAction.RefreshDeviceProperties)
                        },
                        modifier = modifier,
                        actionBar = centerContent
                    ) {
                        InspectionItemGate(
                            isSet = content.isInspectionItemSet,
                            modifier = modifier,
                            bar = centerContent,
                        ) {
                            // All gates passed: close them once
                            LaunchedEffect(Unit) {
                                // LaunchedEffect(Unit) runs once each time this content enters
                                // composition, not on every recomposition. Without it, CloseGates
                                // would be dispatched again on each state change.
                                model.dispatch(VehicleInspectionSpeechButtonUiViewAction.CloseGates)
                            }
                        }
                    }
                }
            } else {
                // Everything composed below, the handsfree modal and the speech UI, sees an editor
                // context built from impl.
                CompositionLocalProvider(
                    LocalSpeechTextEditorContext provides VehicleInspectionSpeechUiSpeechTextEditorContext(
                        vehicleInspection = impl
                    )
                ) {
                    // This starts as null until the flow emits. While there is no item id, the
                    // lambda returns early and neither mode UI is shown.
                    val currentInspectionItem by impl.inspectionItem.collectAsStateWithLifecycle(initialValue = null)
                    val inspectionItemId =
                        currentInspectionItem?.id ?: return@CompositionLocalProvider
                    when (content.openSpeechUiMode) {
                        VehicleInspectionImpl.Mode.HANDSFREE -> {
                            // The view model is resolved through Koin with the item id as its
                            // parameter, so it is created for that specific inspection item.
                            HandsfreePendingModal(
                                inspectionId = inspectionItemId,
                                reasonOptions = listOf(
                                    "Worte falsch erkannt",
                                    "Mangel falsch erkannt",
                                    "Freihandeingabe falsch",
                                    "Freitext falsch erkannt"
                                ),
                                onClose = { model.dispatch(VehicleInspectionSpeechButtonUiViewAction.Close) },
                                bottomOffset = content.speechButtonBottomOffset,
                                model = koinViewModel(parameters = { parametersOf(inspectionItemId) })
                            )
                        }

                        VehicleInspectionImpl.Mode.SPEECH_UI -> {
                            // Consuming the system bar insets stops nested inset padding inside
                            // the speech UI from adding the bar heights a second time.
                            InspectionSpeechUI(
                                formId = inspectionItemId,
                                trackingPath = impl.reportAIErrorReasonOptions,
                                onFinish = { model.dispatch(VehicleInspectionSpeechButtonUiViewAction.Close) },
                                modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars),
                                buttonSize = content.speechButtonSize,
                                speechButtonBottomOffset = content.speechButtonBottomOffset,
                                viewModel = koinViewModel(parameters = { parametersOf(inspectionItemId) })
                            )
                        }

                        // With no mode open, nothing is drawn here, and the handsfree button below
                        // can become visible.
                        null -> {}
                    }
                }
            }
            // Both conditions must hold. With mode HANDSFREE or with gates shown, the button fades
            // out.
            AnimatedVisibility(
                visible = content.openSpeechUiMode == null && !content.areGatesShown,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // The toggle and open actions come ready-made from the view state, so the model
                // decides which action each tap sends.
                SegmentedOpenHandsfreeItemsButton(
                    openHandsfreeResultsFlow = impl.inspectionHandsfreeManager.items(),
                    extraOffset = content.speechButtonBottomOffset,
                    handsfreeEnabled = content.isHandsfreeActivated,
                    onHandsfreeToggle = { model.dispatch(content.changeIsHandsfreeActiveAction) },
                    onOpenItemsClick = { model.dispatch(content.openHandsfreeButtonPressAction) }
                )
            }
            // The column is padded by the same bottom offset used by the gates and the mode UIs,
            // so the button lines up with their reserved space. It stays visible in every branch
            // above.
            Column(
                modifier = Modifier
                    .padding(bottom = content.speechButtonBottomOffset)
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // onPressIn gives haptic feedback before dispatching. When
                // speechButtonPressOutAction is null, the labeled return exits the callback and
                // the release is ignored. requiredSize fixes the button size regardless of the
                // parent's constraints.
                SpeechButton(
                    recording = content.isSpeechButtonActive,
                    onPressIn = {
                        haptics.performHapticFeedback(HapticFeedbackType.Confirm)
                        model.dispatch(content.speechButtonPressInAction)
                    },
                    onPressOut = { model.dispatch(content.speechButtonPressOutAction ?: return@SpeechButton) },
                    modifier = Modifier.requiredSize(content.speechButtonSize),
                )
            }
        }
    }
}
