/*
 * Decides for each controller identifier whether retry is offered. The speech UI reads the form
 * AI's flag, and a handsfree item asks the manager using its result id. Any other subtype,
 * including both text editor variants, yields false, and the answer is emitted downstream once per
 * identifier.
 */
package de.daldaro.core.mobile.speech.seniorcare

import de.daldaro.core.mobile.forms.seniorcare.SeniorCareSpeechAndFormAI
import de.daldaro.core.mobile.speech.handsfree.seniorcare.SeniorCareHandsfreeManager
import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting.SpeechControllerIdentifier
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each controller identifier to whether a failed speech session may be retried.
 */
internal class SeniorCareSpeechRetryCollector<T>(
    private val collector: FlowCollector<Boolean>,
    private val seniorCareSpeechAndFormAI: SeniorCareSpeechAndFormAI,
    private val seniorCareHandsfreeManager: SeniorCareHandsfreeManager
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not an identifier throws ClassCastException.
        val identifier = value as SpeechControllerIdentifier
        val supportsRetry = when (identifier) {
            is SpeechControllerIdentifier.SpeechUI -> {
                // The flag is read again on each emission, so a later identifier sees the flag's
                // value at that moment.
                seniorCareSpeechAndFormAI.supportsFailedSpeechSessionRetry
            }
            is SpeechControllerIdentifier.HandsfreeItem -> {
                seniorCareHandsfreeManager.supportsFailedSpeechSessionRetry(identifier.resultId)
            }
            else -> {
                false
            }
        }
        collector.emit(supportsRetry)
    }
}
