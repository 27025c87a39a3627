/*
 * Implements SeniorCareSpeechUiContext with constant data: analytics and form-AI reruns do
 * nothing, and the final result pipeline returns its text unchanged.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class FakeSeniorCareSpeechUiContext(
    isOnline: Boolean = true,
    override val speechText: String = "",
) : SeniorCareSpeechUiContext {
    override suspend fun logUserAnalytics(event: String, properties: Map<String, Any>) {
        // no op
    }

    /**
     * Emits the constructor value once and completes, so collectors never see connectivity change.
     */
    override val isOnline: Flow<Boolean> = flowOf(isOnline)

    override fun manuallyRerunFormAI() {
        // no op
    }

    override suspend fun runFinalResultPipeline(text: String): String {
        return text
    }
}
