package de.daldaro.core.mobile.speech.handsfree.seniorcare

import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI

/** Runs the auto-submit handling for this form AI on behalf of the given speech result. */
internal suspend fun SeniorCareFormAI.startAutoSubmit(
    speechAndFormAIForResult: SeniorCareHandsfreeManager.SpeechAndFormAIForResult,
) {
    // The receiver form AI is passed explicitly, along with a callback built from the speech
    // result.
    handleAutoSubmit(this) { speechAndFormAIForResult.submit() }
}
