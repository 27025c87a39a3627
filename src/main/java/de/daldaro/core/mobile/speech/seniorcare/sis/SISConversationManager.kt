package de.daldaro.core.mobile.speech.seniorcare.sis

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * Sessions are addressed by ResidentId. Being an inline value class, it serializes with
 * kotlinx.serialization as its plain string value.
 */
interface SISConversationManager {

    suspend fun reset()

    //region Listening control

    suspend fun startListening()

    suspend fun pauseListening()

    //endregion

    //region Sessions

    suspend fun activateSession(residentId: ResidentId)

    suspend fun discardSession(residentId: ResidentId)

    //endregion

    //region Submission

    suspend fun submitSession(residentId: ResidentId)

    /**
     * Takes the same resident id as submitSession and is its counterpart.
     */
    suspend fun unsubmitSession(residentId: ResidentId)

    //endregion

    //region Retry

    suspend fun retrySpeechPrediction(residentId: ResidentId)

    suspend fun retryRetryableFormPrediction(residentId: ResidentId)

    //endregion

    //region Data consent

    suspend fun startDataConsentRecording(residentId: ResidentId)

    /**
     * Pairs with startDataConsentRecording for the same resident id.
     */
    suspend fun submitDataConsentRecording(residentId: ResidentId)

    //endregion

    @Serializable
    @JvmInline
    value class ResidentId(val value: String)

    /** Returns the resident ids of all sessions. */
    val sessions: Flow<List<ResidentId>>

    /**
     * Returns the state of the currently active session.
     */
    val activeSessionState: Flow<SISConversationState>

    /**
     * Returns the amplitude.
     */
    val amplitude: Flow<Int>

    //region Misc

    @Deprecated("Remove this when adding SIS Editor")
    suspend fun setSubmitFlag(residentId: ResidentId)

    //endregion
}
