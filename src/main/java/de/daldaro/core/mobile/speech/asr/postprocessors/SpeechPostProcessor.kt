package de.daldaro.core.mobile.speech.asr.postprocessors

import de.daldaro.core.shared.speech.session.SpeechSession

/**
 * Turns ASR session results into a final token list and a topPerson list.
 */
interface SpeechPostProcessor {
    /**
     * @param speechSessions List of speech session result
     * @return List of results to given speech session
     */
    suspend fun processSessions(speechSessions: List<SpeechSession.Result>): List<SpeechPostProcessorResult>

    suspend fun processSingleSession(session: SpeechSession.Result): SpeechPostProcessorResult
}
