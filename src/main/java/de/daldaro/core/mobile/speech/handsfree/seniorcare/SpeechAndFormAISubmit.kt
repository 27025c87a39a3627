/*
 * Wraps a SpeechAndFormAIForResult so that invoking this action simply calls its submit.
 */
package de.daldaro.core.mobile.speech.handsfree.seniorcare

private class SpeechAndFormAISubmit(
    private val receiver: SeniorCareHandsfreeManager.SpeechAndFormAIForResult,
) {
    suspend operator fun invoke() = receiver.submit()
}
