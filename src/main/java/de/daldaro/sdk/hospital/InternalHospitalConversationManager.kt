/*
 * Declares the contract for managing hospital conversation sessions: a caller creates a session to
 * obtain its SessionId, then passes that id to activate, edit, submit or remove it. State is
 * observed through sessions and activeSession as flows of Session snapshots, while recording is
 * driven separately by startListening and pauseListening.
 */
package de.daldaro.sdk.hospital

import de.daldaro.core.mobile.speech.ambient.SessionId
import de.daldaro.core.shared.forms.FormAiState
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import de.daldaro.sdk.api.hospital.HospitalConversationManager
import de.daldaro.sdk.hospital.datamodel.UserState
import de.daldaro.sdk.hospital.formai.HospitalFormAI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.time.Duration

interface InternalHospitalConversationManager {

    /**
     * All properties are read-only, so any change to a session reaches collectors as a new Session
     * value.
     */
    data class Session(
        val sessionId: SessionId,
        val patient: HospitalConversationManager.Patient?,

        // The selected form the users chose.
        val selectedForm: HospitalFormAI.HospitalFormIdentifier?,

        val recordingLength: Duration,
        val error: Throwable?,
        val isVerifying: Boolean,
        val isConsentConfirmed: Boolean,
        val speechResult: HighLevelSpeechSession.Result,
        val outputState: FormAiState<HospitalFormAI.OutputState>,
        val timestamps: HospitalConversationManager.Timestamps,
    )

    val sessions: Flow<List<Session>>

    suspend fun createSession(): SessionId

    suspend fun activateSession(sessionId: SessionId)

    suspend fun deactivateActiveSession()

    suspend fun removeSession(sessionId: SessionId)

    suspend fun submitSession(sessionId: SessionId)

    suspend fun setSelectedForm(sessionId: SessionId, selectedForm: HospitalFormAI.HospitalFormIdentifier?)

    suspend fun setUserState(sessionId: SessionId, update: UserState)

    suspend fun setIsConsentConfirmed(sessionId: SessionId, isConsentConfirmed: Boolean)

    suspend fun setIsVerifying(sessionId: SessionId, isVerifying: Boolean)

    /**
     * Unlike the other per-session operations this is not suspending, so it can be called outside
     * a coroutine.
     */
    fun manuallyRerunFormAi(sessionId: SessionId)

    /**
     * The element type is nullable, so collectors must handle having no Session.
     */
    val activeSession: Flow<Session?>

    enum class LiveFillingStrategy {
        ENABLED,
        DISABLED,
    }

    /**
     * Being a MutableStateFlow, callers change the strategy by assigning its value directly rather
     * than through a setter.
     */
    val liveFillingStrategy: MutableStateFlow<LiveFillingStrategy>

    val isRecording: Flow<Boolean>

    val amplitude: Flow<Int>

    suspend fun startListening()

    suspend fun pauseListening()

    suspend fun reset()

}
