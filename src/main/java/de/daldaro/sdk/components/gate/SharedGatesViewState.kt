/*
 * Holds the pass or fail inputs of several access gates and derives two flags from them: whether a
 * gate backdrop shows and whether every gate is passed. The companion's initial value is a
 * starting state where nothing blocks.
 */
package de.daldaro.sdk.components.gate

import de.daldaro.core.mobile.util.OSPermissionStatus
import de.daldaro.core.viewmodel.ViewState

/** State of the gates that block UI above protected content. */
data class SharedGatesViewState(
    val isDeviceRegistered: Boolean,
    val areDeviceCredentialsValid: Boolean,
    val microphonePermissionStatus: OSPermissionStatus,
    val isModelUpdateRequired: Boolean,
    val isOnline: Boolean,
    val recordingContractText: String,
    val speakerId: SpeakerIdOrInitial,
    val hasRecordingContract: Boolean,
    val hasUserAnalyticsContract: Boolean,
    val userAnalyticsContractText: String,
) : ViewState {
    /**
     * True as soon as any one gate fails. A speaker still Initial does not count as failing, so
     * only an observed Value with a null id raises the backdrop, and isOnline takes no part.
     */
    val isGateBackdropVisible: Boolean =
        !isDeviceRegistered ||
            !areDeviceCredentialsValid ||
            microphonePermissionStatus != OSPermissionStatus.GRANTED ||
            isModelUpdateRequired ||
            (speakerId is SpeakerIdOrInitial.Value && speakerId.speakerId == null) ||
            !hasRecordingContract ||
            !hasUserAnalyticsContract

    /**
     * This is not the plain negation of the backdrop flag: with speakerId Initial and every other
     * gate passing, both this and isGateBackdropVisible are false.
     */
    val areAllGatesPassed: Boolean =
        isDeviceRegistered &&
            areDeviceCredentialsValid &&
            microphonePermissionStatus == OSPermissionStatus.GRANTED &&
            !isModelUpdateRequired &&
            (speakerId is SpeakerIdOrInitial.Value && speakerId.speakerId != null) &&
            hasRecordingContract &&
            hasUserAnalyticsContract

    companion object {
        val initial: SharedGatesViewState = SharedGatesViewState(
            isDeviceRegistered = true,
            areDeviceCredentialsValid = true,
            microphonePermissionStatus = OSPermissionStatus.GRANTED,
            isModelUpdateRequired = false,
            isOnline = true,
            recordingContractText = "",
            speakerId = SpeakerIdOrInitial.Initial,
            hasRecordingContract = true,
            hasUserAnalyticsContract = true,
            userAnalyticsContractText = "",
        )
    }
}
