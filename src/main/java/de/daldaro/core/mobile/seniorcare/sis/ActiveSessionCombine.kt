package de.daldaro.core.mobile.seniorcare.sis

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform

/**
 * Combines six upstream flows and emits, for every combination, the output flow of the
 * session that belongs to the current ambient mode session, or null if there is none or
 * it is not visible to the current user.
 *
 * Closes over [owner] for the [SISConversationManagerImplV2.isVisibleToUser] predicate and
 * builds the output from [ActiveSessionTransform].
 */
internal class ActiveSessionCombine(
    private val flows: Array<Flow<Any?>>,
    private val owner: SISConversationManagerImplV2,
) : Flow<Flow<SISConversationManagerImplV2.OutputSession>?> {

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    override suspend fun collect(collector: FlowCollector<Flow<SISConversationManagerImplV2.OutputSession>?>) {
        // The order of flows must match indices 0 to 5 below; a mismatched order or type fails the
        // casts at runtime.
        combineTransform<Any?, Flow<SISConversationManagerImplV2.OutputSession>?>(*flows) { os ->
            val isAmbientModeAvailable = os[0] as Boolean
            val ambientModeState = os[1] as de.daldaro.core.mobile.speech.ambient.DaldaroAmbientModeState?
            val persistedSessions = os[2] as Map<SISConversationManager.ResidentId, SISConversationManagerImplV2.PersistedSession>
            val transientSessions = os[3] as Map<SISConversationManager.ResidentId, SISConversationManagerImplV2.TransientSession>
            val isLoggedIn = os[4] as Boolean
            val currentUser = os[5] as SISConversationManagerImplV2.User?

            // Null unless there is a visible persisted session with a transient counterpart
            // for the current ambient mode session.
            val mappedValue: Flow<SISConversationManagerImplV2.OutputSession>? =
                if (ambientModeState == null) {
                    null
                } else {
                    // If several persisted sessions share this ambient session id, the first in
                    // map iteration order wins.
                    val activeSession = persistedSessions.values
                        .firstOrNull { it.ambientModeSessionId == ambientModeState.sessionId }

                    // A session hidden from the current user yields null, as if there were no
                    // active session.
                    if (activeSession == null || !owner.isVisibleToUser(activeSession, currentUser)) {
                        null
                    } else {
                        // A persisted session without a transient counterpart also yields null.
                        transientSessions[activeSession.residentId]?.let { transientSession ->
                            owner.logger.d { "SIS active ambient session: $ambientModeState" }
                            // Emits nothing until all three inner flows have produced at least one
                            // value.
                            combine(
                                transientSession.formAI.outputState,
                                transientSession.isRecordingConsent,
                                transientSession.speechFinalResultFlow,
                                ActiveSessionTransform(
                                    ambientModeState = ambientModeState,
                                    activeSession = activeSession,
                                    isAmbientModeAvailable = isAmbientModeAvailable,
                                    isLoggedIn = isLoggedIn,
                                    owner = owner,
                                )
                            )
                        }
                    }
                }
            // Emits a newly built flow on every upstream change, even when the selected session is
            // unchanged.
            emit(mappedValue)
        }.collect(collector)
    }
}
