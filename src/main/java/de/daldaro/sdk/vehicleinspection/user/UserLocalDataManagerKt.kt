/*
 * Two extension functions subscribe to the user data flow and push its handsfree settings into a
 * speech manager on each emission. Each one starts its own collector in sharedCoroutineScope and
 * drops the returned Job, so the collector cannot be cancelled on its own, and calling a function
 * again adds a second collector.
 */
package de.daldaro.sdk.vehicleinspection.user

import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import de.daldaro.core.mobile.util.sharedCoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Keeps the properties of [handsfreeManager] in sync with respective properties of de.daldaro.sdk.vehicleinspection.user.UserLocalData.handsfreeSettings
 */
fun UserLocalDataManager.setHandsfreeManagerSettingsOnUpdate(
    handsfreeManager: HandsfreeManager
) {
    // The map has no filter for repeats, so every emission triggers setSettings, even if
    // handsfreeSettings is unchanged.
    this.userLocalData
        .map { it.handsfreeSettings }
        .onEach {
            // The second and fourth arguments are fixed. The third is false only when the feedback
            // mode is OFF, so any other mode gives true.
            handsfreeManager.setSettings(
                HandsfreeManager.Settings(
                    it.isHandsfreeModeActive,
                    true,
                    it
                        .resultAudioFeedbackMode != InspectionHandsfreeManager
                        .Settings
                        .ResultAudioFeedbackMode
                        .OFF,
                    false
                )
            )
        }
        .launchIn(sharedCoroutineScope)
}

/**
 * Keeps the properties of [inspectionHandsfreeManager] in sync with respective properties of de.daldaro.sdk.vehicleinspection.user.UserLocalData.handsfreeSettings
 */
fun UserLocalDataManager.setVehicleInspectionHandsfreeSettingsOnUpdate(
    inspectionHandsfreeManager: InspectionHandsfreeManager
) {
    this.userLocalData
        .onEach {
            // The feedback mode is passed on whole here, unlike the true/false reduction above.
            inspectionHandsfreeManager.setSettings(
                InspectionHandsfreeManager.Settings(
                    it.handsfreeSettings.resultAudioFeedbackMode
                )
            )
        }
        .launchIn(sharedCoroutineScope)
}
