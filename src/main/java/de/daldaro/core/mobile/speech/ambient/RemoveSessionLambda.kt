/*
 * Returns a new list without every session whose id equals the given id, keeping the others in
 * order.
 */
package de.daldaro.core.mobile.speech.ambient

private class RemoveSessionLambda(
    private val sessionId: SessionId
) : suspend (List<DaldaroAmbientModeSession>) -> List<DaldaroAmbientModeSession> {
    override suspend fun invoke(old: List<DaldaroAmbientModeSession>) =
        old.filter { session -> session.id != sessionId }
}
