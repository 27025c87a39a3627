/*
 * Dispatches a retry request by the kind of speech controller that asked for it. The speech UI
 * retries through the form AI, a handsfree item retries its own result by id, and any other route
 * is only logged.
 */
package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI
import de.daldaro.core.mobile.speech.handsfree.seniorcare.SeniorCareHandsfreeManager
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting.SpeechControllerIdentifier

internal class SeniorCareSpeechRetryRequestHandler(
    private val seniorCareSpeechAndFormAI: SeniorCareSpeechAndFormAI,
    private val seniorCareHandsfreeManager: SeniorCareHandsfreeManager,
    private val manager: SeniorCareSpeechButtonControllerManager
) {
    suspend operator fun invoke(speechControllerIdentifier: SpeechControllerIdentifier) {
        // Unsupported routes log a warning and return normally rather than throwing.
        when (speechControllerIdentifier) {
            is SpeechControllerIdentifier.SpeechUI ->
                seniorCareSpeechAndFormAI.retryFailedSpeechSession()
            is SpeechControllerIdentifier.HandsfreeItem ->
                seniorCareHandsfreeManager.retryFailedSpeechSession(speechControllerIdentifier.resultId)
            else ->
                manager.logger.w { "Retry requested for route that does not support retry: $speechControllerIdentifier" }
        }
    }
}
