/*
 * Implements SeniorCareSpeechUiContext with fixed, side-effect-free answers. isOnline emits the
 * constructor's online value, runFinalResultPipeline returns its input unchanged, and the rerun
 * and analytics calls do nothing.
 */
package de.daldaro.core.mobile.ui.hospital.speechui

import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class FakeHospitalSpeechUiContext(
    online: Boolean = true,
) : SeniorCareSpeechUiContext {
    /**
     * flowOf completes after its single value, so collectors never see a later change in
     * connectivity.
     */
    override val isOnline: Flow<Boolean> = flowOf(online)
    override val speechText: String = ""

    override fun manuallyRerunFormAI() = Unit
    override suspend fun runFinalResultPipeline(text: String): String = text
    override suspend fun logUserAnalytics(event: String, properties: Map<String, Any>) = Unit
}
