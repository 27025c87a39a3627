/*
 * Builds and owns the two view models behind the senior-care speech button and renders them inside
 * the app theme. Construction reads the core and SDK singletons, runs the industry check, then
 * creates the shared gates view model first because its uiState feeds the speech button view
 * model's params. The composable, the public uiManager and the internal dispatch and state
 * accessors all go through the same viewModel instance. dispose cancels both view-model scopes;
 * the caller must invoke it once the UI is gone, as the fragment does in onDetach.
 */
package de.daldaro.sdk.api.seniorcare

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewModelScope
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.components.gate.SharedGatesViewModel
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUIOverlay
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewAction
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewModel
import de.daldaro.sdk.components.seniorcare.SeniorCareSpeechButtonUiViewState
import de.daldaro.sdk.seniorcare.SeniorCareImpl
import de.daldaro.sdk.seniorcare.SeniorCareSpeechManagerImpl
import de.daldaro.sdk.seniorcare.SeniorCareSpeechUIHelper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow

public class SeniorCareSpeechButtonUiContext {
    private val daldaroCore = DaldaroCore.instance
    private val daldaroSDK = DaldaroSDKImpl.instance
    /**
     * These initializers run before the init block, so this cast happens ahead of the industry
     * check; any seniorCare that is not a SeniorCareImpl throws ClassCastException here.
     */
    private val seniorCareImpl = daldaroSDK.seniorCare as SeniorCareImpl

    private val viewModel : SeniorCareSpeechButtonUiViewModel
    private val sharedGatesViewModel: SharedGatesViewModel

    init {
        SeniorCareSpeechUIHelper.checkIndustry()

        sharedGatesViewModel = SharedGatesViewModel(
            deviceManager = daldaroSDK.deviceManager,
            osPermissionManager = daldaroCore.osPermissionManager,
            modelManager = daldaroCore.localModelManager,
            connectivityManager = daldaroCore.connectivityManager,
            recordingConsentManager = daldaroCore.recordingConsentManager,
            consentManager = daldaroCore.consentManager,
            userManager = daldaroSDK.userManager,
            userAnalytics = daldaroCore.userAnalytics,
            userActionContext = daldaroCore.userActionContext
        )

        // Params wraps sharedGatesViewModel.uiState, which is why the gates model has to be
        // assigned above.
        viewModel = SeniorCareSpeechButtonUiViewModel(
            seniorCareSpeechManager = seniorCareImpl.seniorCareSpeechManager,
            handsfreeManager = daldaroCore.handsfreeManager,
            onboardingManager = seniorCareImpl.onboardingManager,
            devicePropertiesManager = daldaroSDK.sdkDevicePropertiesManager,
            getAmplitudeAnimationLevel = daldaroSDK.getSpeechButtonAmplitudeAnimationLevel,
            params = SeniorCareSpeechButtonUiViewModel.Params(sharedGatesViewModel.uiState),
            userActionContext = daldaroCore.userActionContext,
            speechButtonVisibilityController = seniorCareImpl.speechButtonVisibilityController,
        )
    }

    @Composable
    internal fun SpeechButtonUI(isVisible: Boolean = true) {
        // The theme is chosen from the e2e-test flag collected as Compose state, so a change in
        // that flag recomposes.
        AppTheme(daldaroCore.e2eTestManager.isE2ETest.collectAsState().value) {
            SeniorCareSpeechButtonUIOverlay(
                viewModel = viewModel,
                sharedGatesViewModel = sharedGatesViewModel,
                seniorCareSpeechManager = daldaroSDK.seniorCare.seniorCareSpeechManager as SeniorCareSpeechManagerImpl,
                speechUiCallbacks = seniorCareImpl.seniorCareSpeechUiCallbacks,
                devicePropertiesManager = daldaroCore.koin.get(),
                localModelManager = daldaroCore.localModelManager,
                connectivityManager = daldaroCore.connectivityManager,
                userActionContext = daldaroCore.userActionContext,
                isVisible = isVisible,
                seniorCareNamingConfigManager = daldaroSDK._seniorCare!!.seniorCareNamingConfigManager,
            )
        }
    }

    /**
     * Hands out the view model itself, so manager calls act on the same instance the overlay
     * receives.
     */
    public val uiManager: SeniorCareSpeechButtonUIManager
        get() = viewModel

    internal fun internalDispatch(action: SeniorCareSpeechButtonUiViewAction) {
        viewModel.dispatch(action)
    }

    internal fun internalGetUiState(): Flow<SeniorCareSpeechButtonUiViewState> {
        return viewModel.uiState
    }

    public fun dispose() {
        // Cancelling both scopes stops coroutines launched by either model; nothing here recreates
        // them, which is why the fragment refuses reuse after detach.
        viewModel.viewModelScope.cancel()
        sharedGatesViewModel.viewModelScope.cancel()
    }
}
