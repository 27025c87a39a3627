/*
 * Turns each speech session result into a post-processor result by a direct conversion, with no
 * extra processing.
 */
package de.daldaro.core.mobile.speech.asr.postprocessors.healthcare

import de.daldaro.core.mobile.speech.asr.postprocessors.SpeechPostProcessorResult
import de.daldaro.core.shared.speech.session.HighLevelSpeechSession

internal class NoopProcessor : Processor {
    override suspend fun invoke(result: HighLevelSpeechSession.Result): List<SpeechPostProcessorResult> {
        // Produces exactly one output per session result, in the same order. An empty session list
        // gives an empty list.
        return result.speechSessionResults.map { three ->
            SpeechPostProcessorResult.fromSpeechSessionResult(three)
        }
    }
}
