/*
 * True only when recording is requested and this session is the active one; a null active id gives
 * false.
 */
package de.daldaro.core.mobile.speech.ambient

private class ShouldRecordThisSessionFunction(
    private val sessionId: SessionId,
) : suspend (Boolean, SessionId?) -> Boolean {
    override suspend fun invoke(shouldRecord: Boolean, activeSessionId: SessionId?) =
        shouldRecord && activeSessionId == sessionId
}
