package de.daldaro.core.mobile.speech.session

import de.daldaro.core.mobile.speech.session.PersistentHighLevelSpeechSession.PersistentSessionData
import kotlin.time.Duration

private fun PersistentSessionData.setDuration(duration: Duration): PersistentSessionData {
    // Returns a copy with only duration changed; the receiver stays unchanged.
    return copy(duration = duration)
}
