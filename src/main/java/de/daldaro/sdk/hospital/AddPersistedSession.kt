package de.daldaro.sdk.hospital

import de.daldaro.core.mobile.speech.ambient.SessionId
import de.daldaro.sdk.api.hospital.HospitalConversationManager
import de.daldaro.sdk.hospital.InternalHospitalConversationManagerImpl.PersistedSession
import de.daldaro.sdk.hospital.formai.HospitalFormConfig
import de.daldaro.sdk.hospital.formai.toHospitalFormIdentifier

/** Adds a new [PersistedSession] for [ambientSessionId], keyed by its [SessionId]. */
internal fun addPersistedSession(
    sessions: Map<SessionId, PersistedSession>,
    ambientSessionId: String,
    patient: HospitalConversationManager.Patient,
    genericFormId: String?,
): Map<SessionId, PersistedSession> =
    sessions +
        (SessionId(ambientSessionId) to
            PersistedSession(
                ambientSessionId = SessionId(ambientSessionId),
                patient = patient,
                formIdentifier = genericFormId?.let { HospitalFormConfig.GenericForms.GenericFormId(it).toHospitalFormIdentifier() },
                isConsentConfirmed = false,
                isVerifying = false,
                timestamps = PersistedSession.Timestamps(),
            ))
