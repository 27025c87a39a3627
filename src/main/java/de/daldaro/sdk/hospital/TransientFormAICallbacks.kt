/*
 * Bridges form-AI callbacks for one ambient session back to the manager. Discard is forwarded as
 * is. Submit reads the stored persisted session, the current ambient state and the session
 * timestamps, and checks that a patient and consent are set. It then passes the forms, the
 * transcription, the patient id, the recording length and the timestamps to the manager's submit
 * callback.
 */
package de.daldaro.sdk.hospital

import de.daldaro.core.mobile.speech.ambient.SessionId
import de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModeState
import de.daldaro.sdk.api.hospital.datamodel.DaldaroResult
import de.daldaro.sdk.hospital.datamodel.HospitalForm
import de.daldaro.sdk.hospital.formai.HospitalFormAICallbacks
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal class TransientFormAICallbacks(
    private val manager: InternalHospitalConversationManagerImpl,
    private val ambientSessionId: String,
    private val ambientSessionState: Flow<DaldaroAmbientModeState>,
) : HospitalFormAICallbacks {
    
    override suspend fun onDiscard() {
        manager.onDiscardCallback()
    }

    override suspend fun onSubmit(
        forms: List<HospitalForm>,
        transcription: String,
        formSessionStartedAt: Instant,
    ) {
        // Reads the datastore state at call time, so a session removed before submit makes the
        // lookup below throw IllegalStateException.
        val persistedSession = manager.sessionsDatastore.getState()
        val persistedSessionResult =
            persistedSession[SessionId(ambientSessionId)]
                ?: error("Persisted session with id ${SessionId(ambientSessionId)} not found")

        val patient =
            checkNotNull(persistedSessionResult.patient) { "Patient must be set before submitting" }
        // Takes only the current state, suspending until ambientSessionState emits once.
        val ambientSessionState = ambientSessionState.first()

        val audioDuration = ambientSessionState.lengthOfCurrentRecording
        val createdAt = persistedSessionResult.timestamps.createdAt
        val updatedAt = persistedSessionResult.timestamps.updatedAt
        // A missing consent timestamp throws IllegalStateException before anything reaches the
        // manager.
        val consentGrantedAt = checkNotNull(persistedSessionResult.timestamps.consentGrantedAt) {
            "Consent must be granted before submitting forms"
        }
        val timestamps = DaldaroResult.Timestamps(
            createdAt = createdAt,
            updatedAt = updatedAt,
            consentGrantedAt = consentGrantedAt,
        )

        manager.onSubmitCallback(
            forms,
            transcription,
            patient.id,
            audioDuration,
            timestamps,
        )
    }

}
