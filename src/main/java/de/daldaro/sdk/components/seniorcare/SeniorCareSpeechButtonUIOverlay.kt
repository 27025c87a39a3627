package de.daldaro.sdk.components.seniorcare

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import de.daldaro.core.mobile.modelmanager.DaldaroModelManagerImpl
import de.daldaro.core.mobile.seniorcare.SeniorCareNamingConfigManager
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting
import de.daldaro.core.mobile.ui.modeldownload.ShowModelDownloadPopupUseCase
import de.daldaro.core.mobile.ui.seniorcare.speechui.SPEECH_UI_CONTENT_HORIZONTAL_PADDING
import de.daldaro.core.mobile.ui.seniorcare.speechui.SPEECH_UI_CONTENT_TOP_PADDING
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareHandsfreeSpeechUI
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareHandsfreeSpeechUiViewModel
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUI
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiViewModel
import de.daldaro.core.mobile.ui.seniorcare.speechui.usecase.SpeechUiPartialResultsEnabledUseCase
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCard
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.library.connectivity.ConnectivityManager
import de.daldaro.sdk.components.gate.GateButtonBar
import de.daldaro.sdk.components.gate.SharedGates
import de.daldaro.sdk.components.gate.SharedGatesViewModel
import de.daldaro.sdk.components.seniorcare.gate.SeniorCareOnboardingGate
import de.daldaro.sdk.seniorcare.AreaFilteredResidentIdsUseCaseEmpty
import de.daldaro.sdk.seniorcare.SeniorCareSpeechManagerImpl
import org.koin.compose.koinInject

/**
 * The senior-care speech button with everything it opens: the gates (device, microphone, models,
 * speaker, consents, onboarding), the speech UI, the hands-free results and the SIS conversation.
 * isVisible only hides the button itself, for hosts that draw their own.
 */
@Composable
internal fun SeniorCareSpeechButtonUIOverlay(
    viewModel: SeniorCareSpeechButtonUiViewModel,
    sharedGatesViewModel: SharedGatesViewModel,
    seniorCareSpeechManager: SeniorCareSpeechManagerImpl,
    speechUiCallbacks: SeniorCareSpeechUiCallbacks,
    devicePropertiesManager: DevicePropertiesManager,
    localModelManager: DaldaroModelManagerImpl,
    connectivityManager: ConnectivityManager,
    userActionContext: UserActionContext,
    isVisible: Boolean,
    seniorCareNamingConfigManager: SeniorCareNamingConfigManager,
    speechButtonRouting: SpeechButtonRouting = koinInject(),
) {
    val uiState by viewModel.uiState.collectAsState()
    val gatesState by sharedGatesViewModel.uiState.collectAsState()
    // Until the view model has a first state, nothing is drawn.
    val content = uiState as? SeniorCareSpeechButtonUiViewState.Content ?: return
    val isHandsfreeActive by seniorCareSpeechManager.isHandsfreeActivated.collectAsState(false)
    val amplitudeLevel = viewModel.amplitudeAnimationLevel.collectAsState()
    val alignment = content.alignment.toCoreAlignment()

    AnimatedVisibility(
        visible = content.isVisible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            if (content.areGatesShown) {
                val modifier = Modifier.padding(
                    start = SPEECH_UI_CONTENT_HORIZONTAL_PADDING,
                    end = SPEECH_UI_CONTENT_HORIZONTAL_PADDING,
                    top = SPEECH_UI_CONTENT_TOP_PADDING,
                    bottom = content.speechButtonBottomOffset,
                )
                val bar = GateButtonBar(
                    onClose = { viewModel.dispatch(SeniorCareSpeechButtonUiViewAction.OnCloseGatesUI) },
                    speechButtonSize = content.speechButtonSize,
                    speechButtonHorizontalOffset = content.speechButtonHorizontalOffset,
                    speechButtonAlignment = alignment,
                )
                SharedGates(
                    state = gatesState,
                    bar = bar,
                    onAction = sharedGatesViewModel::dispatch,
                    modifier = modifier,
                    speechButtonBarPosition = alignment,
                ) {
                    SeniorCareOnboardingGate(
                        visible = !content.shouldReceiveOnboarding,
                        onStart = { viewModel.dispatch(SeniorCareSpeechButtonUiViewAction.OnStartOnboarding) },
                        onLater = { viewModel.dispatch(SeniorCareSpeechButtonUiViewAction.OnSkipOnboarding) },
                        modifier = modifier,
                        bar = bar,
                    ) {
                        // Every gate has passed: close them once.
                        LaunchedEffect(Unit) {
                            viewModel.dispatch(SeniorCareSpeechButtonUiViewAction.OnCloseGatesUI)
                        }
                    }
                }
            } else {
                when (content.openSpeechUiMode) {
                    UIMode.SPEECH_UI -> {
                        val speechUiViewModel = viewModel(key = "seniorCareSpeechUi") {
                            SeniorCareSpeechUiViewModel(
                                seniorCareSpeechAndFormAI = seniorCareSpeechManager.seniorCareSpeechAndFormAI,
                                speechTextEditorManager = seniorCareSpeechManager.speechTextEditorManager,
                                seniorCareSpeechUiCallbacks = speechUiCallbacks,
                                speechButtonRouting = speechButtonRouting,
                                connectivityManager = connectivityManager,
                                modelManager = localModelManager,
                                devicePropertiesManager = devicePropertiesManager,
                                namingConfigManager = seniorCareNamingConfigManager,
                                seniorCareFormSubmitAnalytics = seniorCareSpeechManager.formSubmitAnalytics,
                                trackUnmatchedMeasuresAnalytics = seniorCareSpeechManager.trackUnmatchedMeasuresAnalyticsUseCase,
                                showModelDownloadPopupUseCase = ShowModelDownloadPopupUseCase(),
                                userActionContext = userActionContext,
                                areaFilteredResidentIdsUseCase = AreaFilteredResidentIdsUseCaseEmpty(),
                                partialResultsEnabledUseCase = SpeechUiPartialResultsEnabledUseCase(devicePropertiesManager),
                            )
                        }
                        SeniorCareSpeechUI(
                            onClose = { viewModel.dispatch(SeniorCareSpeechButtonUiViewAction.OnCloseAnySpeechUI) },
                            viewModel = speechUiViewModel,
                            modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars),
                            speechButtonAlignment = alignment,
                            size = content.speechButtonSize,
                            bottomOffset = content.speechButtonBottomOffset,
                            horizontalOffset = content.speechButtonHorizontalOffset,
                        )
                    }

                    UIMode.HANDSFREE -> {
                        val handsfreeViewModel = viewModel(key = "seniorCareHandsfreeSpeechUi") {
                            SeniorCareHandsfreeSpeechUiViewModel(
                                seniorCareHandsfreeManager = seniorCareSpeechManager.seniorCareHandsfreeManager,
                                seniorCareSpeechUiCallbacks = speechUiCallbacks,
                                seniorCareHandsfreeUIManager = seniorCareSpeechManager.seniorCareHandsfreeUIManager,
                                speechButtonRouting = speechButtonRouting,
                                connectivityManager = connectivityManager,
                                modelManager = localModelManager,
                                devicePropertiesManager = devicePropertiesManager,
                                namingConfigManager = seniorCareNamingConfigManager,
                                seniorCareFormSubmitAnalytics = seniorCareSpeechManager.formSubmitAnalytics,
                                partialResultEnabledUseCase = SpeechUiPartialResultsEnabledUseCase(devicePropertiesManager),
                                showModelDownloadPopupUseCase = ShowModelDownloadPopupUseCase(),
                                userActionContext = userActionContext,
                                areaFilteredResidentIdsUseCase = AreaFilteredResidentIdsUseCaseEmpty(),
                            )
                        }
                        SeniorCareHandsfreeSpeechUI(
                            onClose = { viewModel.dispatch(SeniorCareSpeechButtonUiViewAction.OnCloseAnySpeechUI) },
                            viewModel = handsfreeViewModel,
                            modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars),
                            speechButtonAlignment = alignment,
                            size = content.speechButtonSize,
                            bottomOffset = content.speechButtonBottomOffset,
                            horizontalOffset = content.speechButtonHorizontalOffset,
                            speechButtonRouting = speechButtonRouting,
                        )
                    }

                    UIMode.SIS_CONVERSATION -> {
                        SISConversationCard(
                            manager = seniorCareSpeechManager.sisConversationManager,
                            onClose = { viewModel.dispatch(SeniorCareSpeechButtonUiViewAction.OnCloseSisConversationUI) },
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(
                                    start = SPEECH_UI_CONTENT_HORIZONTAL_PADDING,
                                    end = SPEECH_UI_CONTENT_HORIZONTAL_PADDING,
                                    bottom = content.speechButtonBottomOffset,
                                ),
                        )
                    }

                    // No speech UI is open: only the button and its indicators show.
                    null -> if (isVisible) {
                        SeniorCareSpeechButtonAndIndicators(
                            content = content,
                            voiceLevelMeterProvider = { amplitudeLevel.value },
                            isHandsfreeActive = isHandsfreeActive,
                            dispatch = viewModel::dispatch,
                        )
                    }
                }
            }
        }
    }
}
