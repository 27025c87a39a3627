/*
 * Immutable snapshot of an ambient recording session: its id, how long the current recording has
 * run, when it last started, any error, and the speech result with form context.
 */
package de.daldaro.core.mobile.speech.ambient

import de.daldaro.core.shared.speech.session.HighLevelSpeechSession
import kotlin.time.Duration
import kotlin.time.Instant

public data class DaldaroAmbientModeState(
    public val sessionId: SessionId,
    public val lengthOfCurrentRecording: Duration,
    public val lastStarted: Instant?,
    public val error: Throwable?,
    public val result: HighLevelSpeechSession.Result,
    val formSessionContext: AmbientModeFormSessionContext,
)
