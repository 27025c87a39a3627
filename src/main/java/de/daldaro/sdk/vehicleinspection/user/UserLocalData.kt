/*
 * Holds the locally stored per-user settings, which so far are only the hands-free options, as
 * serializable data classes, and the nested settings class gives each of its fields a default.
 */
package de.daldaro.sdk.vehicleinspection.user

import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager
import kotlinx.serialization.Serializable

@Serializable
data class UserLocalData(
    val handsfreeSettings: HandsfreeSettings
) {

    @Serializable
    data class HandsfreeSettings(
        val isHandsfreeModeActive: Boolean = false,
        val resultAudioFeedbackMode: InspectionHandsfreeManager.Settings.ResultAudioFeedbackMode =
            InspectionHandsfreeManager.Settings.ResultAudioFeedbackMode.DETAILED
    )

    companion object {
        /**
         * Starting value, with hands-free mode off and DETAILED audio feedback.
         */
        val empty = UserLocalData(
            handsfreeSettings = HandsfreeSettings()
        )
    }
}
