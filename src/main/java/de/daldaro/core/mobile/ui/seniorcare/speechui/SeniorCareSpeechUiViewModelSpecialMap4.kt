package de.daldaro.core.mobile.ui.seniorcare.speechui

import de.daldaro.core.shared.speech.session.ProcessedResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [source] and forwards each value through a [SeniorCareSpeechUiViewModelSpecialMap42]
 * wrapping the downstream collector.
 */
class SeniorCareSpeechUiViewModelSpecialMap4(
    private val source: Flow<ProcessedResult>
) : Flow<ProcessedResult> {
    /**
     * This flow is cold: every collect call subscribes to source again and wraps the given
     * collector in a new SeniorCareSpeechUiViewModelSpecialMap42.
     */
    override suspend fun collect(collector: FlowCollector<ProcessedResult>) {
        source.collect(SeniorCareSpeechUiViewModelSpecialMap42(collector))
    }
}
