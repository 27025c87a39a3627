/*
 * Returns a new session list with the given session appended at the end, leaving the input list
 * unchanged.
 */
package de.daldaro.core.mobile.speech.ambient

private class CreateSessionLambda(
    private val newSession: DaldaroAmbientModeSession,
) : suspend (List<DaldaroAmbientModeSession>) -> List<DaldaroAmbientModeSession> {
    override suspend fun invoke(sessions: List<DaldaroAmbientModeSession>) =
        sessions + newSession
}
