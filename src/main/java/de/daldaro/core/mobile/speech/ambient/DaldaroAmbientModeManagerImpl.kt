package de.daldaro.core.mobile.speech.ambient

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import okio.Path

private const val SESSIONS_DIR = "sessions"

/**
 * Each session gets its own directory, sessions/<id>, under the receiver path.
 */
private fun Path.getSessionDir(sessionId: SessionId): Path = getSessionsPath().resolve(sessionId.value)

internal fun Path.getSessionsPath(): Path = resolve(SESSIONS_DIR)

@OptIn(ExperimentalCoroutinesApi::class)
public class DaldaroAmbientModeManagerImpl {
    // Keeps a session together with the job that runs it.
    private class SpeechSessionWrapper(
        public val speechSession: DaldaroSpeechSession,
        public val speechSessionJob: Job,
    )

    // The whole map is replaced on each change so the StateFlow emits, and getSession and
    // speechSessionError recompute.
    private val speechSessions: MutableStateFlow<Map<SessionId, SpeechSessionWrapper>> =
        MutableStateFlow(emptyMap())

    private val currentSessionId: MutableStateFlow<SessionId?> = MutableStateFlow(null)

    // Follows the session of the current id, or emits null while there is none
    internal val currentSession =
        currentSessionId.flatMapLatest { sessionId ->
            if (sessionId == null) flowOf(null) else getSession(sessionId)
        }

    // Combines the error flows of all speech sessions
    internal val speechSessionError =
        speechSessions.flatMapLatest { sessions ->
            val errorFlows = sessions.values.map { it.speechSession.error }
            // combine over an empty list never emits, so with no sessions a single null is emitted
            // instead.
            val view =
                if (errorFlows.isEmpty()) flow { emit(null) } else combine(errorFlows) {
                    // Reports the last non-null error in map iteration order, or null when no
                    // session has an error.
                    list -> list.lastOrNull { it != null }
                }
            view
        }

    // Emits null while the id is not in the map, and re-emits on every change to the map.
    public fun getSession(sessionId: SessionId): Flow<DaldaroSpeechSession?> =
        speechSessions.map { sessions -> sessions[sessionId]?.speechSession }
}
