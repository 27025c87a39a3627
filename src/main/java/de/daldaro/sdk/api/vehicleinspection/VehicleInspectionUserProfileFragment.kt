/*
 * Shows the vehicle inspection user profile screen in a Compose fragment. Each fragment creates
 * one VehicleInspectionUserProfileUIManager, passes it to the view model factory and exposes it to
 * hosts as uiManager. The themed profile screen renders that view model.
 */
package de.daldaro.sdk.api.vehicleinspection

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
import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.api.DaldaroSDK
import de.daldaro.sdk.api.vehicleinspection.profile.UserProfileUIManager
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileScreen
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileUIManager

class VehicleInspectionUserProfileFragment : Fragment() {


    private val daldaroSDK = DaldaroSDK.getInstance() as DaldaroSDKImpl
    private val vehicleInspectionUserProfileUIManager = VehicleInspectionUserProfileUIManager()
    private val e2eTestManager = DaldaroCore.instance.e2eTestManager
    val uiManager: UserProfileUIManager get() = vehicleInspectionUserProfileUIManager

    /**
     * Created with the fragment instance, before any activity is attached. The activity is
     * therefore passed as a lambda, and requireActivity runs only when the lambda is called; it
     * throws if the fragment is not attached at that moment.
     */
    private val viewModel = createVehicleInspectionUserProfileViewModel(
        daldaroSDK,
        vehicleInspectionUserProfileUIManager,
    ) { requireActivity() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        id = View.generateViewId()
        setContent { createProfileContent(this@VehicleInspectionUserProfileFragment) }
    }

    @Composable
    private fun createProfileContent(profileFragment: VehicleInspectionUserProfileFragment) {
        // The theme follows the end-to-end test flag, false until the first value arrives.
        AppTheme(e2eTest = profileFragment.e2eTestManager.isE2ETest.collectAsState(false).value) {
            createProfileScreenContent(profileFragment)
        }
    }

    @Composable
    private fun createProfileScreenContent(profileFragment: VehicleInspectionUserProfileFragment) {
        // Reads viewModel through the passed fragment, which is this same instance, since
        // setContent passes this@VehicleInspectionUserProfileFragment.
        VehicleInspectionUserProfileScreen(
            viewModel = profileFragment.viewModel,
        )
    }
}
