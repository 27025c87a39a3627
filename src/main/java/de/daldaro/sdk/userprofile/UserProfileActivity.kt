/*
 * Hosts the SDK's user profile screen as a standalone Android activity and picks the Compose
 * screen and view model by the industry the SDK is configured for. The companion's launch starts
 * the activity from the application context. onCreate then builds an industry-specific UI manager
 * and view model from the SDK and core singletons, and collects the manager's close flow to finish
 * the activity. It sets Compose content themed by the end-to-end test flag, and the hospital
 * industry throws instead of showing a screen.
 */
package de.daldaro.sdk.userprofile

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.util.OSPermissionsUIRef
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.api.DaldaroSDKIndustry
import de.daldaro.sdk.api.DaldaroSDKInitContext
import de.daldaro.sdk.api.vehicleinspection.createVehicleInspectionUserProfileViewModel
import de.daldaro.sdk.seniorcare.SeniorCareImpl
import de.daldaro.sdk.seniorcare.SeniorCareSpeechManagerImpl
import de.daldaro.sdk.seniorcare.profile.SeniorCareProfileScreenViewStateGenerator
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreen
import de.daldaro.sdk.seniorcare.profile.SeniorCareUserProfileScreenViewModel
import de.daldaro.sdk.seniorcare.profile.UserProfileUIManagerImpl
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileScreen
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileUIManager

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class UserProfileActivity : AppCompatActivity() {

    companion object {

        /**
         * Starts from the application context rather than an activity, so FLAG_ACTIVITY_NEW_TASK
         * is needed; Android refuses startActivity from a non-activity context without it, which
         * is why the screen opens in its own task.
         */
        internal fun launch(initContext: DaldaroSDKInitContext) {
            val intent = Intent(initContext.application, UserProfileActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            initContext.application.startActivity(intent)
        }
    }

    /**
     * Both singletons are read when the activity object is constructed, so the SDK and core must
     * already be initialized before launch is called.
     */
    private val daldaroSDK = DaldaroSDKImpl.instance
    private val daldaroCore = DaldaroCore.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        // Passing null instead of savedInstanceState means no saved view or fragment state is
        // restored; after recreation the view model and content are built fresh below.
        super.onCreate(null)

        // The trailing let on this when makes it an expression, so the compiler requires a branch
        // for every DaldaroSDKIndustry value and a new value will not compile until it is handled
        // here.
        when (daldaroSDK.industry) {
            DaldaroSDKIndustry.SENIOR_CARE -> {
                val userProfileUIManager = UserProfileUIManagerImpl()
                val isE2ETest = daldaroCore.e2eTestManager.isE2ETest
                // These casts assume the concrete SeniorCare implementations; any other
                // implementation behind these properties throws ClassCastException here.
                val handsfreeSpeechManager = daldaroSDK.seniorCare.seniorCareSpeechManager as SeniorCareSpeechManagerImpl
                val seniorCareImpl = daldaroSDK.seniorCare as SeniorCareImpl
                val onboardingManager = seniorCareImpl.onboardingManager
                val userManager = daldaroSDK.userManager
                val seniorCareProfileScreenViewStateGenerator = SeniorCareProfileScreenViewStateGenerator()
                val consentManager = daldaroCore.consentManager
                val sdkDevicePropertiesManager = daldaroSDK.sdkDevicePropertiesManager
                val recordingConsentManager = daldaroCore.recordingConsentManager
                val userAnalytics = daldaroCore.userAnalytics
                val handsfreeManager = daldaroCore.handsfreeManager
                // Hands the view model a reference that yields this activity, for OS permission UI
                // that needs an activity rather than the application.
                val osPermissionsUIRef = OSPermissionsUIRef { this }
                val intercomManager = daldaroCore.intercom
                val connectivityManager = daldaroCore.connectivityManager
                val telephonyManager = daldaroCore.telephonyManager
                val deviceManager = daldaroCore.deviceManager
                // The view model gets the shared scope, not the activity's lifecycleScope.
                val defaultScope = sharedCoroutineScope
                val speechButtonVisibilityController = seniorCareImpl.speechButtonVisibilityController
                val userProfileScreenViewModel = SeniorCareUserProfileScreenViewModel(
                    uiManager = userProfileUIManager,
                    onboardingManager = onboardingManager,
                    seniorCareProfileScreenViewStateGenerator = seniorCareProfileScreenViewStateGenerator,
                    userManager = userManager,
                    consentManager = consentManager,
                    recordingConsentManager = recordingConsentManager,
                    userAnalytics = userAnalytics,
                    osPermissionManagerUiRef = osPermissionsUIRef,
                    handsfreeManager = handsfreeManager,
                    intercom = intercomManager,
                    deviceManager = deviceManager,
                    connectivityManager = connectivityManager,
                    seniorCareSpeechManager = handsfreeSpeechManager,
                    sdkDevicePropertiesManager = sdkDevicePropertiesManager,
                    telephonyManager = telephonyManager,
                    scope = defaultScope,
                    speechButtonVisibilityController = speechButtonVisibilityController,
                )

                // Each emission of close finishes the activity; because collection runs in
                // lifecycleScope, it stops once the activity is destroyed.
                userProfileUIManager.close.onEach {
                    this.finish()
                }.launchIn(lifecycleScope)

                setContent {
                    enableEdgeToEdge()
                    // collectAsState(false) yields false until the flow emits, so the first frame
                    // uses the non-test theme.
                    val isE2EEnabled by isE2ETest.collectAsState(false)
                    AppTheme(isE2EEnabled) {
                        Scaffold { innerPadding ->
                            SeniorCareUserProfileScreen(userProfileScreenViewModel, modifier = Modifier.padding(innerPadding))
                        }
                    }
                }
            }
            DaldaroSDKIndustry.VEHICLE_INSPECTION -> {
                val isE2ETest = daldaroCore.e2eTestManager.isE2ETest
                val userProfileUIManager = VehicleInspectionUserProfileUIManager()
                // The trailing lambda returns this activity, passed the same way the permissions
                // reference is in the senior care branch.
                val viewModel = createVehicleInspectionUserProfileViewModel(
                    daldaroSDK,
                    userProfileUIManager,
                    { this },
                )
                userProfileUIManager.close.onEach {
                    this.finish()
                }.launchIn(lifecycleScope)
                setContent {
                    enableEdgeToEdge()
                    val isE2EEnabled by isE2ETest.collectAsState(false)
                    AppTheme(isE2EEnabled) {
                        Scaffold { innerPadding ->
                            VehicleInspectionUserProfileScreen(viewModel, modifier = Modifier.padding(innerPadding))
                        }
                    }
                }
            }
            DaldaroSDKIndustry.HOSPITAL -> {
                // error throws IllegalStateException, so launching the profile while the SDK is
                // set to this industry crashes in onCreate.
                error("Not implemented")
            }
        }.let { }
    }
}
