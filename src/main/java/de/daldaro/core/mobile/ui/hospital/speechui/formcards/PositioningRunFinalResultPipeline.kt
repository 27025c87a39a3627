/*
 * Wraps a SeniorCareSpeechUiContext so its final-result pipeline can be invoked like a function on
 * a transcript.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext

internal class PositioningRunFinalResultPipeline(
    private val speechUiContext: SeniorCareSpeechUiContext,
) {
    /**
     * A suspend function, so it must be called from a coroutine. The context's result is returned
     * unchanged.
     */
    suspend operator fun invoke(transcript: String): String = speechUiContext.runFinalResultPipeline(transcript)
}
