/*
 * Models the states of an SIS conversation about one resident as a serializable sealed hierarchy:
 * no session, data consent, recording result and error. Each of the four states has a SerialName,
 * so encoded data is tagged with that string rather than the class name. Result nests an
 * SISPrediction that holds the model output alongside its progress and error flags.
 */
package de.daldaro.core.mobile.speech.seniorcare.sis

import de.daldaro.core.shared.util.BaseError
import de.daldaro.modelinference.sis.SISExtractionModelOutputPrediction
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface SISConversationState {
    @SerialName("NO_SESSION_ACTIVE")
    @Serializable
    data object NoSessionActive : SISConversationState

    @SerialName("DATA_CONSENT")
    @Serializable
    data class DataConsent(
        val contractText: String,
        val residentName: String,
        val residentId: SISConversationManager.ResidentId,
        val isRecording: Boolean,
    ) : SISConversationState

    @SerialName("RESULT")
    @Serializable
    data class Result(
        val lengthOfCurrentRecordingInMillis: Long,
        val lastStartedTime: Instant?,
        val residentId: SISConversationManager.ResidentId,
        val recordingError: BaseError?,
        val sisPrediction: SISPrediction,
        val isRecording: Boolean,
        val isTranscriptionComplete: Boolean,
        val isSubmittedForPrediction: Boolean,
        val residentName: String,
    ) : SISConversationState {
        // Recorded length so far plus the time since the last start, if one is set.
        val elapsedTime
            get() =
                lengthOfCurrentRecordingInMillis.toDuration(DurationUnit.MILLISECONDS) +
                    (lastStartedTime?.let {
                        // The value is read from the wall clock on each access, so two reads can
                        // differ. For example, 5000 ms recorded plus a start 2 s ago gives 7 s.
                        Clock.System.now() - it
                    } ?: Duration.ZERO)
    }

    @SerialName("ERROR")
    @Serializable
    data class Error(
        val residentId: SISConversationManager.ResidentId,
        val error: BaseError,
    ) : SISConversationState

    /**
     * This is not a SISConversationState subtype. It is only embedded in Result.
     */
    @Serializable
    data class SISPrediction(
        val prediction: SISExtractionModelOutputPrediction?,
        val isPredicting: Boolean,
        val isOnline: Boolean,
        val error: BaseError?,
        val isEmptyTranscription: Boolean,
    )
}
