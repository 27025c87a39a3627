/*
 * Hosts the vehicle inspection speech button in a Compose fragment. Construction checks that the
 * SDK runs in the vehicle inspection industry. It then builds a gates view model, and a speech
 * button view model that reads the gates UI state. The Compose overlay draws both, and hosts
 * control it through vehicleInspectionUIManager. Detaching cancels both view model scopes, so each
 * instance can be attached only once.
 */
package de.daldaro.sdk.api.vehicleinspection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.components.gate.SharedGatesViewModel
import de.daldaro.sdk.components.inspection.InspectionSpeechButtonUIOverlay
import de.daldaro.sdk.components.inspection.VehicleInspectionSpeechButtonUiViewModel
import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl
import kotlinx.coroutines.cancel

/**
 * The [Fragment] which provides access to the vehicle inspection UI.
 *
 * @constructor Only use the default constructor.
 */
class VehicleInspectionUI : Fragment() {

    private val daldaroCore = DaldaroCore.instance

    /**
     * Cast to DaldaroSDKImpl for the members read in init and onCreateView; construction fails if
     * the singleton is another type.
     */
    private val daldaroSDK = DaldaroSDK.getInstance() as DaldaroSDKImpl

    private val sharedGatesViewModel: SharedGatesViewModel
    private val viewModel: VehicleInspectionSpeechButtonUiViewModel

    /**
     * Hands out the speech button view model itself under the VehicleInspectionUIManager
     * interface, so host calls reach the same model the overlay renders.
     */
    val vehicleInspectionUIManager: VehicleInspectionUIManager
        get() = viewModel

    /**
     * Runs at construction after daldaroCore and daldaroSDK are set, because they are declared
     * above it; a wrong industry throws IllegalStateException before any view model exists.
     */
    init {
        if (daldaroSDK.industry != DaldaroSDKIndustry.VEHICLE_INSPECTION)
            error("VehicleInspectionUI can only be used with the VEHICLE_INSPECTION industry.")

        sharedGatesViewModel = SharedGatesViewModel(
            deviceManager = daldaroSDK.deviceManager,
            osPermissionManager = daldaroCore.osPermissionManager,
            modelManager = daldaroCore.localModelManager,
            connectivityManager = daldaroCore.connectivityManager,
            recordingConsentManager = daldaroCore.recordingConsentManager,
            consentManager = daldaroCore.consentManager,
            userManager = daldaroSDK.userManager,
            userAnalytics = daldaroCore.userAnalytics,
            userActionContext = daldaroCore.userActionContext,
        )

        // Must be built after sharedGatesViewModel, because it takes that model's uiState.
        viewModel = VehicleInspectionSpeechButtonUiViewModel(
            daldaroSDK.vehicleInspection as VehicleInspectionImpl,
            daldaroCore.userActionContext,
            daldaroCore.analytics,
            daldaroSDK.deviceManager,
            daldaroCore.devicePropertiesManager,
            daldaroCore.handsfreeManager,
            daldaroSDK.getSpeechButtonAmplitudeAnimationLevel,
            VehicleInspectionSpeechButtonUiViewModel.Params(sharedGatesViewModel.uiState),
        )
    }

    private var wasDetachedOnce = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment re-added after onDetach passes through onCreate again, so reuse fails here
        // with IllegalStateException.
        if (wasDetachedOnce) {
            error("${VehicleInspectionUI::class.simpleName} fragment was already detached once and can not be reused. Please create a new instance.")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // The theme follows the end-to-end test flag.
            val e2eTest = daldaroCore.e2eTestManager.isE2ETest.collectAsState().value
            AppTheme(e2eTest = e2eTest) {
                InspectionSpeechButtonUIOverlay(
                    model = viewModel,
                    gatesModel = sharedGatesViewModel,
                    impl = daldaroSDK.vehicleInspection as VehicleInspectionImpl,
                )
            }
        }
    }

    /**
     * These view models are constructed directly rather than through a ViewModelProvider, so their
     * scopes are cancelled here. Cancelled scopes cannot run new work, which is why the flag
     * blocks reuse in onCreate.
     */
    override fun onDetach() {
        super.onDetach()
        viewModel.viewModelScope.cancel()
        sharedGatesViewModel.viewModelScope.cancel()
        wasDetachedOnce = true
    }
}
