/*
 * Builds the user profile view model from SDK and core singletons. Handsfree changes requested by
 * the profile are forwarded to the SDK's vehicle inspection activate or deactivate calls. OS
 * permission prompts use the activity supplied by the caller at the moment they are needed.
 */
package de.daldaro.sdk.api.vehicleinspection

import android.app.Activity
import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.mobile.util.OSPermissionsUIRef
import de.daldaro.core.mobile.util.sharedCoroutineScope
import de.daldaro.sdk.DaldaroSDKImpl
import de.daldaro.sdk.vehicleinspection.VehicleInspectionImpl
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileUIManager
import de.daldaro.sdk.vehicleinspection.profile.VehicleInspectionUserProfileViewModel

/**
 * The view model runs on sharedCoroutineScope, not on a scope tied to the fragment that calls
 * this.
 */
internal fun createVehicleInspectionUserProfileViewModel(daldaroSDK: DaldaroSDKImpl, uiManager: VehicleInspectionUserProfileUIManager, activityProvider: () -> Activity): VehicleInspectionUserProfileViewModel {
    // Core singleton that supplies the managers below that are not taken from the SDK.
    val core = DaldaroCore.instance

    // vehicleInspection is cast to VehicleInspectionImpl twice to reach its handsfree and local
    // data managers; construction fails if it is another type.
    return VehicleInspectionUserProfileViewModel(
        uiManager = uiManager,
        inspectionHandsfreeManager = (daldaroSDK.vehicleInspection as VehicleInspectionImpl).inspectionHandsfreeManager,
        userLocalDataManager = (daldaroSDK.vehicleInspection as VehicleInspectionImpl).userLocalDataManager,
        handsfreeManager = core.handsfreeManager,
        onHandsfreeActivated = { allowed ->
            if(allowed) {
                // true turns handsfree on, false turns it off. These are suspend calls; the
                // callback is a suspend function.
                daldaroSDK.vehicleInspection.activateHandsfree()
            } else {
                daldaroSDK.vehicleInspection.deactivateHandsfree()
            }
        },
        userManager = daldaroSDK.userManager,
        consentManager = core.consentManager,
        recordingConsentManager = core.recordingConsentManager,
        userAnalytics = core.userAnalytics,
        osPermissionManagerUiRef = OSPermissionsUIRef { activityProvider() },
        intercom = core.intercom,
        connectivityManager = core.connectivityManager,
        deviceManager = core.deviceManager,
        devicePropertiesManager = core.devicePropertiesManager,
        telephonyManager = core.telephonyManager,
        scope = sharedCoroutineScope,
    )
}
