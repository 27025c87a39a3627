package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.core.shared.speech.session.SpeechSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Monitors the given SpeechSession for stop words in its partialResult and runs until the SpeechSession's
 * final result is available.
 * Stops the recording (stopListening) for each detected stop word.
 */
internal suspend fun CoroutineScope.watchSpeechSession(
    speechSession: SpeechSession,
    impl: HandsfreeManagerImpl,
) {
    // Launched in the receiver scope so stop-word detection runs alongside the await below,
    // stopping the recording once per detection.
    val stopWordJob = speechSession.partialResult.handsfreeStopWord()
        .filter { it }
        .onEach { impl.stopListening() }
        .launchIn(this)
    speechSession.finalResult.await()
    // Cancelled only once the final result exists, so stop words in late partial results still
    // trigger.
    stopWordJob.cancel()
}
