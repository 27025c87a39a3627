/*
 * Adapts the handsfree speech view model to the speech UI context. It binds one result ID so that
 * analytics logging and manual form AI reruns target that result.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.shared.textprocessing.getTextProcessingPipeline
import de.daldaro.library.connectivity.isOnlineAsFlow
import de.daldaro.textprocessing.process

internal class UiContext(
    private val viewModel: SeniorCareHandsfreeSpeechUiViewModel,
    override val speechText: String,
    private val resultId: String
) : SeniorCareSpeechUiContext {
    override suspend fun runFinalResultPipeline(text: String): String {
        // Looks up the device's text processing pipeline on every call and runs its final-result
        // stage over the text.
        return process(
            viewModel.modelManager.getTextProcessingPipeline(viewModel.devicePropertiesManager)
                .finalResultPipeline,
            text,
        )

    }

    /**
     * Created once, when the context is constructed.
     */
    override val isOnline =
        viewModel.connectivityManager.isOnlineAsFlow()

    override suspend fun logUserAnalytics(event: String, properties: Map<String, Any>) {
        viewModel.seniorCareHandsfreeManager.logWithSession(
            resultId, event, properties
        )
    }

    override fun manuallyRerunFormAI() {
        viewModel.seniorCareHandsfreeManager.manuallyRerunFormAI(resultId)
    }
}
