/*
 * Gives speech UI components access to services held by the view model, namely connectivity state,
 * session analytics logging, a manual form-AI rerun and final-result text processing, with each
 * member delegating to those objects.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.shared.textprocessing.getTextProcessingPipeline
import de.daldaro.library.connectivity.isOnlineAsFlow
import de.daldaro.textprocessing.process
import kotlinx.coroutines.flow.Flow

class SeniorCareSpeechUiContextImpl(
    private val viewModel: SeniorCareSpeechUiViewModel,
    override val speechText: String,
) : SeniorCareSpeechUiContext {

    override val isOnline: Flow<Boolean> = viewModel.connectivityManager.isOnlineAsFlow()

    override suspend fun logUserAnalytics(event: String, properties: Map<String, Any>) {
        viewModel.seniorCareSpeechAndFormAI.logWithSession(event, properties)
    }

    override fun manuallyRerunFormAI() {
        viewModel.seniorCareSpeechAndFormAI.formAI.manuallyRerunFormAI()
    }

    /**
     * The pipeline is fetched again on every call using the device properties manager, not cached
     * in this object.
     */
    override suspend fun runFinalResultPipeline(text: String): String {
        val pipeline = viewModel.modelManager.getTextProcessingPipeline(
            viewModel.devicePropertiesManager,
        )
        return process(pipeline.finalResultPipeline, text)
    }
}
