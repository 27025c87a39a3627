/*
 * Hosts the senior-care user profile screen in a Fragment whose Compose view renders
 * SeniorCareUserProfileScreen. That screen is driven by a view model assembled at construction
 * from SDK and core singletons. One UserProfileUIManagerImpl instance is handed to the view model
 * and also exposed as uiManager, so callers and the screen share it. The theme follows the
 * end-to-end test flag.
 */
package de.daldaro.sdk.api.seniorcare

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.util.OSPermissionsUIRef
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.seniorcare.profile.UserProfileUIManager
import de.daldaro.sdk.seniorcare.SeniorCareImpl
import de.daldaro.sdk.seniorcare.SeniorCareSpeechManagerImpl
import de.daldaro.sdk.seniorcare.profile.SeniorCareProfileScreenViewStateGenerator
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreen
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenViewModel
import de.daldaro.sdk.seniorcare.profile.UserProfileUIManagerImpl

class SeniorCareUserProfileFragment : Fragment() {

    private val daldaroSDK = DaldaroSDKImpl.instance
    /**
     * The cast needs the SDK's speech manager to be the concrete implementation; any other type
     * throws ClassCastException when the fragment is created.
     */
    private val seniorCareSpeechManager = daldaroSDK.seniorCare.seniorCareSpeechManager as SeniorCareSpeechManagerImpl
    private val uiManagerImpl = UserProfileUIManagerImpl()
    /**
     * Exposes only the interface type, backed by the same instance the view model receives.
     */
    val uiManager: UserProfileUIManager
        get() = uiManagerImpl
    private val e2eTestManager = DaldaroCore.instance.e2eTestManager
    private val seniorCareImpl = DaldaroSDK.getInstance().seniorCare as SeniorCareImpl
    /**
     * Built in a property initializer, so every singleton used here must exist when the fragment
     * is instantiated; the OSPermissionsUIRef lambda defers requireActivity() until it is invoked,
     * because no activity is attached yet.
     */
    private val viewModel = SeniorCareUserProfileScreenViewModel(
        uiManagerImpl,
        seniorCareImpl.onboardingManager,
        SeniorCareProfileScreenViewStateGenerator(),
        daldaroSDK.userManager,
        DaldaroCore.instance.consentManager,
        DaldaroCore.instance.recordingConsentManager,
        DaldaroCore.instance.userAnalytics,
        OSPermissionsUIRef { requireActivity() },
        DaldaroCore.instance.handsfreeManager,
        DaldaroCore.instance.intercom,
        DaldaroCore.instance.deviceManager,
        DaldaroCore.instance.connectivityManager,
        seniorCareSpeechManager,
        daldaroSDK.sdkDevicePropertiesManager,
        DaldaroCore.instance.telephonyManager,
        sharedCoroutineScope,
        seniorCareImpl.speechButtonVisibilityController
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Android saves and restores view state only for views that have an id.
        id = View.generateViewId()
        setContent { renderThemedContent() }
    }

    @Composable
    private fun renderThemedContent() {
        // Starts as false until the test flag flow emits, then the theme recomposes with the new
        // value.
        AppTheme(e2eTestManager.isE2ETest.collectAsState(initial = false).value) {
            renderProfileScreen()
        }
    }

    @Composable
    private fun renderProfileScreen() {
        SeniorCareUserProfileScreen(viewModel)
    }

}
