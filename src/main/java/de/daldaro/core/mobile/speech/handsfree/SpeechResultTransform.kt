/*
 * For each text and speech session pair, waits for the session's final result and emits a
 * timestamped speech result, or an error result if waiting fails.
 */
package de.daldaro.core.mobile.speech.handsfree

import de.daldaro.core.shared.speech.session.SpeechSession
import de.daldaro.core.shared.util.rethrowCancellationException
import de.daldaro.core.shared.util.uuid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transform

fun SpeechResultTransform(
    transformFlow: Flow<Pair<String, SpeechSession>>,
    manager: HandsfreeManagerImpl,
): Flow<HandsfreeManager.HandsfreeResult> = transformFlow.transform { hypotheses ->
    val text = hypotheses.first
    val session = hypotheses.second
    try {
        // Suspends this collection until the session completes, so later pairs wait behind it.
        val finalResult = session.finalResult.await()
        // The timestamp is taken after the final result arrives, not when the text was received.
        val now = manager.clock.now()
        emit(
            HandsfreeManager.HandsfreeResult.HandsfreeSpeechResult(
                uuid(),
                text,
                finalResult,
                now
            )
        )
    } catch (e: Throwable) {
        e.rethrowCancellationException()
        emit(
            HandsfreeManager.HandsfreeResult.HandsfreeError(
                uuid(),
                "Error while processing speech result: $e"
            )
        )
    }
}
